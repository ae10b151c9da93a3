// The host's part: opens the dumps named in args as tabs, compares the last tab with another, prints every tab.
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.profiler.ProfilerDumpPanel
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.api.ProfilerDumpDescriptor
import com.intellij.profiler.ui.MainCallTreeDataComponent
import com.intellij.profiler.ui.diff.CompareSnapshotsActionGroup
import java.io.File
import javax.swing.SwingUtilities
import javax.swing.tree.DefaultMutableTreeNode

/**
 * Casts a tab's component to a dump panel and its top component to the call-tree view. A tab
 * holding any other panel type makes these casts throw ClassCastException.
 */
fun main(args: Array<String>) {
  val project = Project()
  val windows = ProfilerToolWindowManager.getInstance(project)
  val component = { panel: Any -> (panel as ProfilerDumpPanel).topLevelComponent as MainCallTreeDataComponent }
  for (file in args.map(::File)) {
    ProfilerDumpDescriptor.fromFile(file, project, file.name).open { println("opened ${file.name}") }
  }
  if (windows.allTabs.size >= 2) {
    val event = AnActionEvent(project)
    val group = CompareSnapshotsActionGroup(project, component(windows.allTabs.last().component))
    group.actionPerformed(event)
    // The group's test shows its children listing the other tabs in order, so this call takes the
    // first tab as the baseline.
    group.getChildren(event).first().actionPerformed(event)
  }
  // This returns only after tasks queued earlier on the Swing event thread have run, so any tab
  // that the comparison adds through that queue is printed too.
  SwingUtilities.invokeAndWait {}
  for (tab in windows.allTabs) {
    println("== ${tab.displayName}")
    val root = component(tab.component).tree.model.root as DefaultMutableTreeNode
    // drop(1) skips the hidden root. Level minus one leaves thread nodes unindented and adds two
    // spaces for each call level below.
    root.preorderEnumeration().toList().drop(1).forEach { println("  ".repeat((it as DefaultMutableTreeNode).level - 1) + it) }
  }
}
