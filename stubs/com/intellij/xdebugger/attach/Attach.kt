// Stand-in for the host IDE's API.
package com.intellij.xdebugger.attach

import com.intellij.openapi.project.Project

interface XAttachHost

interface XAttachHostProvider<T : XAttachHost>

interface XAttachDebuggerProvider {
  /**
   * Platform's version takes ProcessInfo instead.
   */
  fun isAttachmentPossible(process: ProcessHandle): Boolean

  fun attach(project: Project, process: ProcessHandle)
}
