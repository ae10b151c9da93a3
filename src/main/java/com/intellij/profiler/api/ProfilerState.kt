/*
 * A running flag open to subclassing, plus an empty marker interface for errors.
 */
package com.intellij.profiler.api

open class ProfilerState(val isRunning: Boolean)

interface TroubleshootedError
