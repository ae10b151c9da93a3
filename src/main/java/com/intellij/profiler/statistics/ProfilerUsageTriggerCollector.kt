package com.intellij.profiler.statistics

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnActionEvent

/** Writes usage events to the log; the usage-statistics service is not part of this plug-in. */
object ProfilerUsageTriggerCollector {
  enum class SnapshotActionFusDescriptor { PROFILER_COMPARE_WITH_BASELINE, PROFILER_CREATE_DIFF }

  fun logSnapshotInteraction(descriptor: SnapshotActionFusDescriptor, e: AnActionEvent) {
    // Prints the descriptor name to standard error only.
    System.err.println("usage: snapshot ${descriptor.name}")
  }
}

abstract class FusAwareActionGroup(private val descriptor: ProfilerUsageTriggerCollector.SnapshotActionFusDescriptor) : ActionGroup() {
  /**
   * Logs only; it runs none of the group's children.
   */
  override fun actionPerformed(e: AnActionEvent) = ProfilerUsageTriggerCollector.logSnapshotInteraction(descriptor, e)
}
