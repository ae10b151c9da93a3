/*
 * A project's registered dumps, each kept once in insertion order. dumps returns a copy, and add
 * and remove report whether the set changed.
 */
package com.intellij.profiler.api

import com.intellij.openapi.project.Project

class ProfilerDumpManager(project: Project) {
  private val openDumps = LinkedHashSet<ProfilerDumpDescriptor>()
  val dumps get() = openDumps.toList()

  fun addDump(dump: ProfilerDumpDescriptor) = openDumps.add(dump)

  fun removeDump(dump: ProfilerDumpDescriptor) = openDumps.remove(dump)

  companion object {
    fun getInstance(project: Project): ProfilerDumpManager = project.getService(ProfilerDumpManager::class.java)
  }
}
