// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.openapi.extensions

class ExtensionPointName<T>(val name: String) {
  val extensionList = mutableListOf<T>()
}
