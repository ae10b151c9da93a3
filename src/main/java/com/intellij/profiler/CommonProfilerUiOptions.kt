/*
 * Keeps the profiler's persisted UI settings as a BaseState. It has one delegated property per
 * view or feature, and each starts from a new default instance.
 */
package com.intellij.profiler

import com.intellij.openapi.components.BaseState
import com.intellij.openapi.util.NlsContexts

class CommonProfilerUiOptions : BaseState() {
  /**
   * Each constant's display name is read through profilerMessage when the enum class is first
   * initialized.
   */
  enum class TabNameFormat(@NlsContexts.TabTitle val formatName: String) {
    DEFAULT(profilerMessage("ui.tab.format.default")),
    ABSOLUTE_TIME(profilerMessage("ui.tab.format.absolute.time")),
    SHORT_TIME(profilerMessage("ui.tab.format.short.time"));
  }

  /**
   * Kept through the enum delegate and starts as DEFAULT until another format is set.
   */
  var tabNameFormat: TabNameFormat by enum(TabNameFormat.DEFAULT)

  var callTreeState: CallTreeState by property(CallTreeState())

  var flameGraphState: FlameGraphState by property(FlameGraphState())

  var timelineState: TimelineState by property(TimelineState())

  var snapshotOptions: SnapshotOptions by property(SnapshotOptions())

  var processOptions: ProcessOptions by property(ProcessOptions())

  var threadListOptions: ThreadListOptions by property(ThreadListOptions())

  var runToolbarWidgetOptions: RunToolbarWidgetOptions by property(RunToolbarWidgetOptions())

  var profileDuringDebugOptions: ProfileDuringDebugOptions by property(ProfileDuringDebugOptions())
}
