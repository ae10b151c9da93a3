/*
 * Parses with the dump's own parser, or with the collapsed-stack one when the dump names none. A
 * failure's reason goes to an error dialog titled with the dump's name. On success the dump is
 * registered with ProfilerDumpManager, then its panel becomes a tab, and adding the tab runs
 * onComplete. A failed parse registers nothing, adds no tab and skips onComplete.
 */
package com.intellij.profiler.actions

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.profiler.ProfilerDumpPanel
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.api.Failure
import com.intellij.profiler.api.ProfilerDumpDescriptor
import com.intellij.profiler.api.ProfilerDumpManager
import com.intellij.profiler.api.ProfilerDumpParserProvider
import com.intellij.profiler.api.Success

object ImportProfilerResultAction {
  /** Parses [dump] into a new tab, then runs [onComplete]; a failure is shown as an error instead. */
  fun importProfilerDump(project: Project, dump: ProfilerDumpDescriptor, onComplete: Runnable?) {
    when (val result = (dump.parserProvider ?: ProfilerDumpParserProvider.COLLAPSED).parse(dump.file)) {
      is Failure -> Messages.showErrorDialog(project, result.reason, dump.name)
      is Success -> {
        ProfilerDumpManager.getInstance(project).addDump(dump)
        ProfilerToolWindowManager.getInstance(project)
          .addProfilerDumpTab(ProfilerDumpPanel(project, result.data, dump.name, dump, dump.parserProvider, onComplete))
      }
    }
  }
}
