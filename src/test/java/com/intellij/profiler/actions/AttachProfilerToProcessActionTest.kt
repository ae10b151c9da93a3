/*
 * Checks the attach action with a provider registered on the extension point and with none.
 */
package com.intellij.profiler.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.profiler.api.XLocalAttachProfilerProvider
import kotlin.test.*

class AttachProfilerToProcessActionTest {
  // The extension list is one mutable list held by a companion object, so clearing it after each
  // test keeps registrations from leaking into the next.
  private val providers = XLocalAttachProfilerProvider.EP_NAME.extensionList

  @AfterTest
  fun unregister() = providers.clear()

  @Test
  fun `attaches the process that a registered provider accepts`() {
    val action = AttachProfilerToProcessAction()
    val attached = mutableListOf<ProcessHandle>()
    providers += object : XLocalAttachProfilerProvider {
      // Only this JVM's own process is accepted, so exactly one attach is expected.
      override fun isAttachmentPossible(process: ProcessHandle) = process == ProcessHandle.current()
      override fun attach(project: Project, process: ProcessHandle) {
        attached += process
      }
    }
    action.actionPerformed(AnActionEvent(Project()))
    assertEquals(listOf(ProcessHandle.current()), attached)
    assertEquals("Attach Profiler to Process...", action.templatePresentation.text)
  }

  @Test
  fun `attaches nothing with no provider`() {
    AttachProfilerToProcessAction().actionPerformed(AnActionEvent(Project()))
  }
}
