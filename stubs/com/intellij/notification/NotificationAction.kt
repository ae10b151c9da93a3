// Stand-in for the host IDE's API.
package com.intellij.notification

import com.intellij.openapi.actionSystem.AnAction

abstract class NotificationAction(text: String) : AnAction(text)
