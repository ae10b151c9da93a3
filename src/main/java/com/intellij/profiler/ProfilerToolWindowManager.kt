/*
 * Keeps a project's profiler tabs. Each dump panel wraps its ProfilerData in a
 * MainCallTreeDataComponent. The manager, taken from the project's services, appends one Content
 * per added panel and then runs that panel's onComplete. allTabs copies the list into a new array
 * on each read, so callers get a snapshot.
 */
package com.intellij.profiler

import com.intellij.openapi.project.Project
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.api.ProfilerDumpDescriptor
import com.intellij.profiler.api.ProfilerDumpParserProvider
import com.intellij.profiler.ui.MainCallTreeDataComponent
import com.intellij.ui.content.Content
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

abstract class AbstractProfilerToolWindowPanel(val tabName: String) : JPanel(BorderLayout())

class ProfilerDumpPanel(project: Project, data: ProfilerData, tabName: String, dump: ProfilerDumpDescriptor?,
                        parserProvider: ProfilerDumpParserProvider?, val onComplete: Runnable?) : AbstractProfilerToolWindowPanel(tabName) {
  val topLevelComponent: JComponent = MainCallTreeDataComponent(data).also { add(it) }
}

class ProfilerProcessPanel(tabName: String, val content: JComponent) : AbstractProfilerToolWindowPanel(tabName)

class ProfilerToolWindowManager(project: Project) {
  private val tabs = mutableListOf<Content>()
  val allTabs: Array<Content> get() = tabs.toTypedArray()

  fun addProfilerDumpTab(panel: ProfilerDumpPanel) {
    tabs += Content(panel, panel.tabName)
    // This runs after the tab is appended, so the callback already sees it. Nothing checks for
    // duplicates, so opening one dump twice gives two tabs.
    panel.onComplete?.run()
  }

  companion object {
    fun getInstance(project: Project): ProfilerToolWindowManager = project.getService(ProfilerToolWindowManager::class.java)
  }
}
