/*
 * A metric described only by a name and an optional unit, with no thread metric.
 */
package com.intellij.profiler.api

import com.intellij.profiler.ui.threadview.ThreadMetric
import org.jetbrains.annotations.Nls

internal class DefaultMetric(
  @Nls override val name: String,
  @Nls override val unit: String? = null
) : ValueMetric {

  /**
   * For example, name "Time" with unit "ms" gives "Time (ms)", and a null or empty unit gives just
   * the name.
   */
  override val columnTitle: String = name + if (unit.isNullOrEmpty()) "" else " (${unit})"

  override val threadMetric: ThreadMetric<Float>? = null

  /**
   * Ignores the value and returns the unit, or null when the unit is empty.
   */
  override fun formatUnit(value: Long): String? = if (unit.isNullOrEmpty()) null else unit
}
