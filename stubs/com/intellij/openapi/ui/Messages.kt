// Stand-in for the host IDE's API.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project

object Messages {
  /**
   * Prints to standard error; IntelliJ shows a modal dialog.
   */
  fun showErrorDialog(project: Project?, message: String, title: String) = System.err.println("$title: $message")
}
