// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.ui.content

import javax.swing.JComponent

class Content(val component: JComponent, val displayName: String)
