package com.intellij.profiler.api

import com.intellij.profiler.MainCallTreeNode
import com.intellij.profiler.model.NativeThread
import com.intellij.profiler.simpleCollapsedDumpParser
import java.io.File

/** A call tree root per thread; [isDiff] when it compares two snapshots. */
class ProfilerData(val trees: Map<NativeThread, MainCallTreeNode<BaseCallStackElement>>, val isDiff: Boolean = false)

sealed class ProfilerDumpFileParsingResult

data class Success(val data: ProfilerData) : ProfilerDumpFileParsingResult()

fun interface ProfilerDumpParserProvider {
  fun parse(file: File): ProfilerDumpFileParsingResult

  companion object {
    /** Reads collapsed stacks; used for a descriptor that names no parser. */
    val COLLAPSED = ProfilerDumpParserProvider { file ->
      try {
        // Reads the whole file into memory before parsing.
        Success(ProfilerData(simpleCollapsedDumpParser().parse(file.readLines())))
      }
      catch (e: Exception) {
        // Any exception, such as a line with no count, becomes a Failure; toString stands in for a
        // null message.
        Failure(e.message ?: e.toString())
      }
    }
  }
}
