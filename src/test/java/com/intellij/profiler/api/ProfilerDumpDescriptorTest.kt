/*
 * Tests dump descriptors: opening adds tabs and registers dumps, a malformed file opens nothing,
 * the holder count stops at zero, and remove unregisters. dumpOf writes the text into the
 * temporary folder first.
 */
package com.intellij.profiler.api

import com.intellij.openapi.project.Project
import com.intellij.profiler.ProfilerDumpPanel
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.model.NativeThread
import com.intellij.profiler.ui.MainCallTreeDataComponent
import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.test.*

internal fun dumpOf(project: Project, dir: File, name: String, text: String) =
  ProfilerDumpDescriptor.fromFile(File(dir, name).apply { writeText(text) }, project, name)

class ProfilerDumpDescriptorTest {
  private val project = Project()
  private val manager = ProfilerDumpManager.getInstance(project)
  private val tabs get() = ProfilerToolWindowManager.getInstance(project).allTabs

  @TempDir
  lateinit var dir: File

  @Test
  fun `opening dumps adds their tabs in order`() {
    var completed = 0
    val dumps = listOf("one" to "m;a 2", "two" to "m;b 3").map { dumpOf(project, dir, it.first, it.second).apply { open { completed++ } } }
    dumps[0].open()
    // Reopening dumps[0] without a callback adds a second "one" tab. Only the two given callbacks
    // count, and the manager still lists each dump once.
    assertEquals(listOf("one", "two", "one"), tabs.map { it.displayName })
    assertEquals(2, completed)
    assertEquals(dumps, manager.dumps)
    val component = (tabs[1].component as ProfilerDumpPanel).topLevelComponent as MainCallTreeDataComponent
    assertFalse(component.isDiff)
    // m names the thread but also stays as the first call, so b sits two levels under the root.
    assertEquals("b", component.getProfilerData().trees.getValue(NativeThread("m")).children.single().children.single().toString())
  }

  @Test
  fun `a bad file opens no tab`() {
    dumpOf(project, dir, "bad", "m;a").open { fail() }
    assertTrue(tabs.isEmpty() && manager.dumps.isEmpty())
  }

  @Test
  fun `the holder count never goes below zero`() {
    val dump = dumpOf(project, dir, "d", "m 1")
    dump.markOpened()
    // The count goes to 1, then stays at 0 for the three releases instead of going below it, so
    // one markOpened reopens the dump.
    repeat(3) { dump.release() }
    assertTrue(dump.isClosed())
    dump.markOpened()
    assertFalse(dump.isClosed())
  }

  @Test
  fun `remove drops the dump`() {
    val dump = dumpOf(project, dir, "d", "m 1").apply { open() }
    dump.remove()
    assertTrue(manager.dumps.isEmpty())
  }
}
