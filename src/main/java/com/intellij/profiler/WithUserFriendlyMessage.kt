/*
 * Error contracts: a localized message for the user, or a named action to run on a project.
 */
package com.intellij.profiler

import com.intellij.openapi.project.Project
import org.jetbrains.annotations.Nls

interface WithUserFriendlyMessage {
  @get:Nls
  val userFriendlyMessage: String
}

interface WithFixAction {
  @get:Nls
  val fixActionName: String

  fun fixAction(project: Project)
}
