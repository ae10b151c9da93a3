// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.xdebugger.attach

import com.intellij.openapi.project.Project

interface XAttachHost

interface XAttachHostProvider<T : XAttachHost>

interface XAttachDebuggerProvider {
  fun isAttachmentPossible(process: ProcessHandle): Boolean

  fun attach(project: Project, process: ProcessHandle)
}
