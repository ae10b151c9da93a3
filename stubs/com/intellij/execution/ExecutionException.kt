// Stand-in for the host IDE's API.
package com.intellij.execution

open class ExecutionException(message: String) : Exception(message)
