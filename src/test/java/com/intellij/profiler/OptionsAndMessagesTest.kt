/*
 * Tests the Configure link of a misconfiguration error, the UI options holder, and DefaultMetric's
 * title and unit.
 */
package com.intellij.profiler

import com.intellij.openapi.project.Project
import com.intellij.profiler.CommonProfilerUiOptions.TabNameFormat
import com.intellij.profiler.api.DefaultMetric
import javax.swing.event.HyperlinkEvent
import javax.swing.event.HyperlinkEvent.EventType
import kotlin.test.*

class OptionsAndMessagesTest {
  @Test
  fun `the fix link runs the fix action on a click only`() {
    var fixes = 0
    val error = object : MisConfiguredException(Project(), "No agent") {
      override fun fixAction(project: Project) {
        fixes++
      }
    }
    assertEquals("No agent<br><a href=\"\">Configure</a>", error.message)
    // Entering, clicking and leaving the link send three events, but only ACTIVATED calls
    // fixAction, so the count ends at 1.
    listOf(EventType.ENTERED, EventType.ACTIVATED, EventType.EXITED).forEach { error.hyperlinkUpdate(HyperlinkEvent(this, it, null)) }
    assertEquals(1, fixes)
  }

  @Test
  fun `options keep what is set, each in its own state`() {
    val options = CommonProfilerUiOptions()
    assertEquals(TabNameFormat.DEFAULT, options.tabNameFormat)
    options.tabNameFormat = TabNameFormat.SHORT_TIME
    assertEquals("Short time", options.tabNameFormat.formatName)
    // Each options object creates its own call-tree state instead of sharing one.
    assertNotSame(options.callTreeState, CommonProfilerUiOptions().callTreeState)
    val state = FlameGraphState()
    options.flameGraphState = state
    // The setter keeps the given instance itself, not a copy.
    assertSame(state, options.flameGraphState)
  }

  @Test
  fun `a metric title shows a unit only when there is one`() {
    assertEquals("Time (ms)", DefaultMetric("Time", "ms").columnTitle)
    // An empty unit and a missing unit both leave the bare name, and formatUnit then gives null
    // for the empty one.
    assertEquals(listOf("Count", "Count"), listOf(DefaultMetric("Count", ""), DefaultMetric("Count")).map { it.columnTitle })
    assertEquals("ms", DefaultMetric("Time", "ms").formatUnit(1))
    assertNull(DefaultMetric("Count", "").formatUnit(1))
  }
}
