// Stand-in for the host IDE's API.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project
import javax.swing.Icon

class Presentation(var text: String?) {
  var icon: Icon? = null
}

/**
 * Only a project; the platform's also carries DataContext.
 */
class AnActionEvent(val project: Project?)

abstract class AnAction(text: String? = null) {
  val templatePresentation = Presentation(text)

  abstract fun actionPerformed(e: AnActionEvent)
}

abstract class ActionGroup : AnAction() {
  var isPopup = false

  abstract fun getChildren(e: AnActionEvent?): Array<AnAction>
}
