// Stand-in for the host IDE's API.
package com.intellij.icons

import java.awt.image.BufferedImage
import javax.swing.Icon
import javax.swing.ImageIcon

object AllIcons {
  object Actions {
    /**
     * A blank 16×16 image here; IntelliJ loads the real diff icon.
     */
    val Diff: Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB))
  }
}
