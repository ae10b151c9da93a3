// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.openapi.util

annotation class NlsSafe

object NlsContexts {
  annotation class TabTitle
}
