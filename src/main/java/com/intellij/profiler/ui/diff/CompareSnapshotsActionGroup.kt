/*
 * Builds a popup menu for comparing the call tree in one profiler tab against another call tree
 * tab in the project's profiler tool window. getChildren finds the panel that owns the current
 * component, then makes one action per eligible tab. Choosing an action logs a usage event and
 * calls compareWith, which compares the two snapshots and opens the result as a new dump tab. Both
 * steps find tab contents through getCallTreeComponentOrNull.
 */
package com.intellij.profiler.ui.diff

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.impl.tabInEditor.findComponentOfType
import com.intellij.profiler.AbstractProfilerToolWindowPanel
import com.intellij.profiler.ProfilerDumpPanel
import com.intellij.profiler.ProfilerProcessPanel
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.diff.ProfilerCallStackElementsCombiner
import com.intellij.profiler.diff.ProfilerSnapshotComparator
import com.intellij.profiler.profilerMessage
import com.intellij.profiler.statistics.FusAwareActionGroup
import com.intellij.profiler.statistics.ProfilerUsageTriggerCollector
import com.intellij.profiler.ui.MainCallTreeDataComponent
import com.intellij.ui.AppUIUtil
import com.intellij.ui.content.Content

class CompareSnapshotsActionGroup(private val project: Project,
                                  private val currentComponent: MainCallTreeDataComponent,
) : FusAwareActionGroup(ProfilerUsageTriggerCollector.SnapshotActionFusDescriptor.PROFILER_COMPARE_WITH_BASELINE), DumbAware {

  init {
    templatePresentation.text = profilerMessage("ui.diff.compare.action.text")
    templatePresentation.icon = AllIcons.Actions.Diff
    // Shows the per-tab actions as a nested submenu rather than inline.
    isPopup = true
  }

  override fun getChildren(e: AnActionEvent?): Array<AnAction> {
    val allTabs = ProfilerToolWindowManager.getInstance(project).allTabs

    // The owning panel supplies the diff tab's name and the call stack combiner. If no tab holds
    // the current component, requireNotNull throws IllegalArgumentException and no menu is built.
    val (profilerPanel, _) = requireNotNull(allTabs.mapNotNull(::getCallTreeComponentOrNull)
                               .firstOrNull { (_, component) -> component === currentComponent }) {
                             "Couldn't find tab related to passed component (project: $project) (component: $currentComponent)"
                           }

    return getMatchingComponents(allTabs)
      .map { (tabName, component) ->
        object : DumbAwareAction(tabName) {
          override fun actionPerformed(e: AnActionEvent) {
            ProfilerUsageTriggerCollector.logSnapshotInteraction(ProfilerUsageTriggerCollector.SnapshotActionFusDescriptor.PROFILER_CREATE_DIFF, e)
            // Each action captures its own tab name and component, so later tab renames do not
            // change the chosen baseline.
            compareWith(tabName, component, profilerPanel)
          }
        }
      }.toTypedArray()
  }

  private fun getCallTreeComponentOrNull(contentTab: Content): Pair<AbstractProfilerToolWindowPanel, MainCallTreeDataComponent>? {
    val profilerPanel = findComponentOfType(contentTab, AbstractProfilerToolWindowPanel::class.java) ?: return null

    // Only dump panels (through topLevelComponent) and process panels (through content) can yield
    // a call tree. Any other panel, or a non-call-tree component, gives null and the tab is
    // skipped.
    val component = when (profilerPanel) {
      is ProfilerDumpPanel -> profilerPanel.topLevelComponent as? MainCallTreeDataComponent
      is ProfilerProcessPanel -> profilerPanel.content as? MainCallTreeDataComponent
      else -> null
    } ?: return null

    return profilerPanel to component
  }

  private fun getMatchingComponents(allTabs: Array<Content>): List<Pair<String, MainCallTreeDataComponent>> = allTabs.asSequence()
    .mapNotNull { contentTab ->
      val component = getCallTreeComponentOrNull(contentTab)?.second ?: return@mapNotNull null

      // Drops diff results and the current tree itself. With two plain snapshot tabs and one diff
      // tab open, the menu offers exactly one baseline.
      if (component.isDiff || component == currentComponent)
        return@mapNotNull null

      return@mapNotNull contentTab.displayName to component
    }.toList()

  internal fun compareWith(baselineName: String, baselineComponent: MainCallTreeDataComponent, profilerPanel: AbstractProfilerToolWindowPanel) {
    // The comparison runs later on the UI thread and is skipped if the project is no longer alive.
    AppUIUtil.invokeLaterIfProjectAlive(project) {
      val diffName = profilerMessage("ui.diff.tab.name", profilerPanel.tabName, baselineName)
      // The baseline data goes first and the current data second. The new tab's name combines the
      // current panel's tab name with the baseline's name.
      ProfilerToolWindowManager.getInstance(project).addProfilerDumpTab(
        ProfilerDumpPanel(project,
          ProfilerSnapshotComparator(project, ProfilerCallStackElementsCombiner.find(profilerPanel))
            .compare(
              baselineComponent.getProfilerData(),
              currentComponent.getProfilerData()
            ),
          diffName, null, null, null))
    }
  }
}
