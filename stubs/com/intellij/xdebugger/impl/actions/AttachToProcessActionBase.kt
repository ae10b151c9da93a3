// Stand-in for the host IDE's API.
package com.intellij.xdebugger.impl.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.xdebugger.attach.XAttachDebuggerProvider
import com.intellij.xdebugger.attach.XAttachHost
import com.intellij.xdebugger.attach.XAttachHostProvider
import javax.swing.Icon

abstract class AttachToProcessActionBase(text: String, description: String, icon: Icon?,
                                         private val providers: () -> List<XAttachDebuggerProvider>, popupTitle: String) : AnAction(text) {
  open fun getAvailableHosts(): List<XAttachHostProvider<XAttachHost>> = emptyList()

  /** Of the local processes that a provider accepts, as the popup lists them, attaches the first: the popup's pick. */
  override fun actionPerformed(e: AnActionEvent) {
    val current = providers()
    for (process in ProcessHandle.allProcesses()) {
      current.firstOrNull { it.isAttachmentPossible(process) }?.let { return it.attach(e.project!!, process) }
    }
  }
}
