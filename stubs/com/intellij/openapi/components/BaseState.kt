// Stand-in for the host IDE's API.
package com.intellij.openapi.components

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

abstract class BaseState {
  protected fun <T : Enum<T>> enum(default: T): ReadWriteProperty<Any?, T> = property(default)

  /**
   * No modification count, unlike the platform's.
   */
  protected fun <T> property(initial: T): ReadWriteProperty<Any?, T> = Delegates.observable(initial) { _, _, _ -> }
}
