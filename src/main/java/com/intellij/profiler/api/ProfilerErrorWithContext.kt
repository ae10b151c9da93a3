/*
 * A profiler error whose reason is HTML and that carries notification actions to offer alongside
 * it.
 */
package com.intellij.profiler.api

import com.intellij.notification.NotificationAction
import org.jetbrains.annotations.Nls

class ProfilerErrorWithContext(@Nls val reasonHtml: String, val actions: Array<NotificationAction>) : ProfilerError(reasonHtml), TroubleshootedError {
}
