// Stand-in for the host IDE's API.
package com.intellij.openapi.util

annotation class NlsSafe

object NlsContexts {
  annotation class TabTitle
}
