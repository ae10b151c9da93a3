// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.openapi.wm.impl.tabInEditor

import com.intellij.ui.content.Content

fun <T> findComponentOfType(content: Content, cls: Class<T>): T? = content.component.takeIf(cls::isInstance)?.let(cls::cast)
