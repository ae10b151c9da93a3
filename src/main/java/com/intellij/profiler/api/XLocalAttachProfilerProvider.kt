package com.intellij.profiler.api

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.xdebugger.attach.XAttachDebuggerProvider

/** Attaches the profiler to a local process; the host registers these on [EP_NAME]. */
interface XLocalAttachProfilerProvider : XAttachDebuggerProvider {
  companion object {
    val EP_NAME = ExtensionPointName<XLocalAttachProfilerProvider>("com.intellij.profiler.attachProfilerProvider")

    /**
     * Reads the extension point on every call, so later registrations are included.
     */
    fun getAttachProfilerProviders(): List<XLocalAttachProfilerProvider> = EP_NAME.extensionList
  }
}
