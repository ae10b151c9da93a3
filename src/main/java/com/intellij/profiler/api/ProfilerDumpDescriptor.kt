package com.intellij.profiler.api

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.profiler.actions.ImportProfilerResultAction
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmOverloads

/**
 * The counter starts at 1, so a new descriptor already counts as opened once. AtomicInteger
 * compares by identity, so equal descriptors need the same counter; copy() shares it.
 */
data class ProfilerDumpDescriptor(
  private val project: Project,
  @NlsSafe val name: String,
  val time: Date,
  val file: File,
  val parserProvider: ProfilerDumpParserProvider?,
  private val openCounter: AtomicInteger = AtomicInteger(1),
) {
  /**
   * This [onComplete] callback is invoked after the dump had been opened
   */
  @JvmOverloads
  fun open(onComplete: Runnable? = null) {
    ImportProfilerResultAction.importProfilerDump(project, this, onComplete)
  }

  /**
   * True when nothing holds the dump open any more.
   */
  internal fun isClosed() = openCounter.get() <= 0

  /**
   * Increments the number of holders keeping the dump open.
   */
  fun markOpened() {
    openCounter.incrementAndGet()
  }

  /**
   * Decrements the number of holders, never going below zero.
   */
  fun release() {
    // The atomic update keeps the count at zero when releases outnumber opens, even under
    // concurrent calls.
    openCounter.updateAndGet {
      if (it > 0) it - 1 else 0
    }
  }

  fun remove() {
    ProfilerDumpManager.getInstance(project).removeDump(this)
  }

  companion object {
    /**
     * Creates a descriptor for the file, using its last modified time.
     */
    fun fromFile(file: File, project: Project, name: String): ProfilerDumpDescriptor {
      // Throws IOException if the file attributes cannot be read.
      val time = Files.readAttributes(file.toPath(), BasicFileAttributes::class.java).lastModifiedTime()
      return ProfilerDumpDescriptor(
        project = project,
        name = name,
        time = Date(time.toMillis()),
        file = file,
        parserProvider = null,
      )
    }
  }
}
