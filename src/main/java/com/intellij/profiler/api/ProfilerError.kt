package com.intellij.profiler.api

import org.jetbrains.annotations.Nls

/**
 * @param reason human friendly reason of the error
 */
open class ProfilerError(@Nls open val reason: String) : ProfilerState(false)
