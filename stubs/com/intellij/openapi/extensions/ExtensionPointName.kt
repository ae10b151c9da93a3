// Stand-in for the host IDE's API.
package com.intellij.openapi.extensions

class ExtensionPointName<T>(val name: String) {
  /**
   * Mutable here for tests; IntelliJ fills it from plugin registration.
   */
  val extensionList = mutableListOf<T>()
}
