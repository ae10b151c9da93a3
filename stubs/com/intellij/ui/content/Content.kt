// Stand-in for the host IDE's API.
package com.intellij.ui.content

import javax.swing.JComponent

class Content(val component: JComponent, val displayName: String)
