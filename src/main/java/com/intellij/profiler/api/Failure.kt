package com.intellij.profiler.api

import org.jetbrains.annotations.Nls

/**
 * @param reason human friendly reason of the failure
 */
data class Failure(@Nls val reason: String) : ProfilerDumpFileParsingResult()
