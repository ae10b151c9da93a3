/*
 * Exception whose single message serves as both exception text and user-friendly message.
 */
package com.intellij.profiler.api

import com.intellij.profiler.WithUserFriendlyMessage
import org.jetbrains.annotations.Nls

data class AttachFailedException(@Nls override val userFriendlyMessage: String) : Exception(userFriendlyMessage), WithUserFriendlyMessage
