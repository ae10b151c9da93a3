/*
 * Defines an action that shows registered attach profiler providers in a popup so the profiler can
 * attach to a process, and it stays available during indexing.
 */
package com.intellij.profiler.actions

import com.intellij.openapi.project.DumbAware
import com.intellij.profiler.profilerMessage
import com.intellij.profiler.api.XLocalAttachProfilerProvider
import com.intellij.xdebugger.attach.XAttachHost
import com.intellij.xdebugger.attach.XAttachHostProvider
import com.intellij.xdebugger.impl.actions.AttachToProcessActionBase

/**
 * Passes the base class its text, description, a null third argument, a supplier of the profiler
 * providers and the popup title.
 */
class AttachProfilerToProcessAction :
    AttachToProcessActionBase(
        profilerMessage("attach.profiler.action"),
        profilerMessage("attach.profiler.action.description"),
        null,
        { XLocalAttachProfilerProvider.getAttachProfilerProviders() },
        profilerMessage("attach.profiler.action.popup.title"),
    ), DumbAware {

  override fun getAvailableHosts(): List<XAttachHostProvider<XAttachHost>> {
    // This action offers no attach hosts of its own
    return emptyList()
  }
}
