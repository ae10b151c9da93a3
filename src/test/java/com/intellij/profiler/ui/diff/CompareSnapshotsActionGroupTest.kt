/*
 * Tests the compare group. Its children name the other dump tabs in order, and a child adds a diff
 * tab once the Swing queue drains. A component in no tab is rejected. The last test checks how
 * often a fraction rule reads widths.
 */
package com.intellij.profiler.ui.diff

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.profiler.ProfilerDumpPanel
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.ValueCallStackElement
import com.intellij.profiler.api.BaseCallStackElement
import com.intellij.profiler.api.Fraction
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.api.dumpOf
import com.intellij.profiler.model.CommonTransformationsProxyCallTreeNode
import com.intellij.profiler.model.NativeThread
import com.intellij.profiler.model.diff.DiffCallTreeNode
import com.intellij.profiler.ui.MainCallTreeDataComponent
import org.junit.jupiter.api.io.TempDir
import java.io.File
import javax.swing.SwingUtilities
import kotlin.test.*

class CompareSnapshotsActionGroupTest {
  private val project = Project()
  private val windows = ProfilerToolWindowManager.getInstance(project)

  private fun component(tab: Int) = (windows.allTabs[tab].component as ProfilerDumpPanel).topLevelComponent as MainCallTreeDataComponent

  private fun children(tab: Int) = CompareSnapshotsActionGroup(project, component(tab)).getChildren(null)

  @Test
  fun `a child compares the tab with a baseline into a diff tab`(@TempDir dir: File) {
    listOf("base" to "m;both 2\nm;gone 4", "cur" to "m;both 5\nm;new 1", "other" to "m 1").forEach { dumpOf(project, dir, it.first, it.second).open() }
    // For cur, the children are every other tab in order, leaving cur itself out.
    assertEquals(listOf("base", "other"), children(1).map { it.templatePresentation.text })
    children(1)[0].actionPerformed(AnActionEvent(project))
    // The diff tab appears only after this empty invokeAndWait has let earlier Swing event tasks
    // run.
    SwingUtilities.invokeAndWait {}
    assertEquals("cur vs base", windows.allTabs[3].displayName)
    assertTrue(component(3).isDiff)
    val m = component(3).getProfilerData().trees.getValue(NativeThread("m")).children.single()
    // Under call m, both is 5 against 2 and new has no baseline, so 0. gone has no current, so 0
    // against 4, and it is listed after the current's children.
    assertEquals(listOf("both 5 2", "new 1 0", "gone 0 4"), m.children.map { "$it ${it.value} ${(it as DiffCallTreeNode).baselineValue}" })
    // The diff tab is not offered as a baseline for base.
    assertEquals(listOf("cur", "other"), children(0).map { it.templatePresentation.text })
  }

  @Test
  fun `a component in no tab throws`() {
    assertFailsWith<IllegalArgumentException> { CompareSnapshotsActionGroup(project, MainCallTreeDataComponent(ProfilerData(emptyMap()))).getChildren(null) }
  }

  @Test
  fun `the fraction rule reads the root width once`() {
    val widths = mutableListOf<Long>()
    val rule = object : DifferentialFlameGraphFractionRule() {
      override fun shouldBeVisible(node: DiffCallTreeNode<*>) = true
      override fun getWidth(node: DiffCallTreeNode<*>) = node.value.also { widths += it }
      override fun getWidth(node: CommonTransformationsProxyCallTreeNode<*>) = 0L
    }
    val root = DiffCallTreeNode<BaseCallStackElement>(null, 10, 0, 0)
    val child = DiffCallTreeNode<BaseCallStackElement>(ValueCallStackElement("a"), 4, 0, 1).also(root::addChild)
    // Fraction keeps 4/10 unreduced: the child's width over the root's.
    repeat(2) { assertEquals(Fraction(4, 10), rule.getFraction(child, root)) }
    rule.getFraction(root, child)
    // Each child-to-root call reads the child's 4 and then the root's 10. The swapped call adds
    // only 4, for five reads in all.
    assertEquals(listOf(4L, 10L, 4L, 10L, 4L), widths)
  }
}
