// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.ui

import com.intellij.openapi.project.Project
import javax.swing.SwingUtilities

object AppUIUtil {
  fun invokeLaterIfProjectAlive(project: Project, runnable: () -> Unit) = SwingUtilities.invokeLater {
    if (!project.isDisposed) runnable()
  }
}
