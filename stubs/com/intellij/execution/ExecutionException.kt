// Stand-in for the host IDE's API, which is not shipped.
package com.intellij.execution

open class ExecutionException(message: String) : Exception(message)
