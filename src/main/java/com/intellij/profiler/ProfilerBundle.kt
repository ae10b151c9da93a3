/*
 * Reads the key's pattern from the messages.ProfilerBundle resource bundle and fills its
 * placeholders with MessageFormat. An unknown key throws MissingResourceException.
 */
package com.intellij.profiler

import org.jetbrains.annotations.Nls
import org.jetbrains.annotations.PropertyKey
import java.text.MessageFormat
import java.util.ResourceBundle

private const val BUNDLE = "messages.ProfilerBundle"

@Nls
fun profilerMessage(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String =
  MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), *params)
