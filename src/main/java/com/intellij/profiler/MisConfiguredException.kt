/*
 * Base class for execution errors caused by wrong setup. The message ends with an HTML link, and
 * activating that link runs fixAction for the stored project.
 */
package com.intellij.profiler

import com.intellij.execution.ExecutionException
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import org.jetbrains.annotations.Nls
import javax.swing.event.HyperlinkEvent
import javax.swing.event.HyperlinkListener

abstract class MisConfiguredException(private val project: Project, @Nls override val userFriendlyMessage: String,
                                      @Nls override val fixActionName: String = profilerMessage("ui.configure")) :
  ExecutionException(createMessage(userFriendlyMessage, fixActionName)), HyperlinkListener, WithUserFriendlyMessage, WithFixAction {

  override fun hyperlinkUpdate(e: HyperlinkEvent) {
    // Only activation runs the fix, and hover events are ignored.
    if (e.eventType == HyperlinkEvent.EventType.ACTIVATED) {
      fixAction(project)
    }
  }

  companion object {
    @NlsSafe
    private fun createMessage(@Nls message: String, @Nls action: String): String {
      // The href is empty, so the link does nothing on its own and only the listener's activation
      // handling gives it an effect.
      return "$message<br><a href=\"\">$action</a>"
    }
  }
}
