/*
 * A measured value shown as a column, with an optional unit and an optional per-thread float
 * metric.
 */
package com.intellij.profiler.api

import com.intellij.profiler.ui.threadview.ThreadMetric
import org.jetbrains.annotations.Nls

interface ValueMetric {
  @get:Nls
  val name: String

  @get:Nls
  val unit: String?

  val columnTitle: String

  val threadMetric: ThreadMetric<Float>?

  fun formatUnit(value: Long): String?
}
