// Stand-in for the host IDE's API.
package com.intellij.ui

import com.intellij.openapi.project.Project
import javax.swing.SwingUtilities

object AppUIUtil {
  fun invokeLaterIfProjectAlive(project: Project, runnable: () -> Unit) = SwingUtilities.invokeLater {
    if (!project.isDisposed) runnable()
  }
}
