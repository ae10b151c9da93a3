// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.notification

import com.intellij.openapi.actionSystem.AnAction

abstract class NotificationAction(text: String) : AnAction(text)
