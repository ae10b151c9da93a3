// Stand-in for the host IDE's API.
package com.intellij.openapi.project

import com.intellij.openapi.actionSystem.AnAction

class Project {
  /**
   * Settable here; platform's Project only reports disposal.
   */
  var isDisposed = false
  private val services = HashMap<Class<*>, Any>()

  @Synchronized
  fun <T : Any> getService(cls: Class<T>): T = cls.cast(services.getOrPut(cls) { cls.getConstructor(Project::class.java).newInstance(this) })
}

interface DumbAware

abstract class DumbAwareAction(text: String) : AnAction(text), DumbAware
