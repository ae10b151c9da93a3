// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project

object Messages {
  fun showErrorDialog(project: Project?, message: String, title: String) = System.err.println("$title: $message")
}
