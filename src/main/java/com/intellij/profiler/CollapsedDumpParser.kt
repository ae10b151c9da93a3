package com.intellij.profiler

import com.intellij.profiler.model.NativeThread

/**
 * @param firstFrameIsThreadNameValidator returns true if the specified string duplicates the thread name
 */
fun simpleCollapsedDumpParser(firstFrameIsThreadNameValidator: (String) -> Boolean = { false }) =
  CollapsedDumpParser(DummyCallTreeBuilder(), { NativeThread.fromName(it) }, { ValueCallStackElement(it) }, firstFrameIsThreadNameValidator)
