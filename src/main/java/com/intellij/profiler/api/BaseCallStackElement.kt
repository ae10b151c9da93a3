/*
 * Base type of the frames that call trees hold and diffs compare.
 */
package com.intellij.profiler.api

abstract class BaseCallStackElement
