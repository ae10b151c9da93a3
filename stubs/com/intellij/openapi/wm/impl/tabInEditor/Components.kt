// Stand-in for the host IDE's API.
package com.intellij.openapi.wm.impl.tabInEditor

import com.intellij.ui.content.Content

fun <T> findComponentOfType(content: Content, cls: Class<T>): T? = content.component.takeIf(cls::isInstance)?.let(cls::cast)
