/*
 * A thread known only by its name; equal names give equal map keys.
 */
package com.intellij.profiler.model

data class NativeThread(val name: String) {
  companion object {
    fun fromName(name: String) = NativeThread(name)
  }
}
