package com.intellij.profiler.ui.threadview

/**
 * Declares no members; ValueMetric uses it with Float.
 */
interface ThreadMetric<T>
