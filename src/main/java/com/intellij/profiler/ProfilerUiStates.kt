/*
 * Eight BaseState subclasses that add no properties of their own; each is a distinct type of
 * state.
 */
package com.intellij.profiler

import com.intellij.openapi.components.BaseState

class CallTreeState : BaseState()

class FlameGraphState : BaseState()

class TimelineState : BaseState()

class SnapshotOptions : BaseState()

class ProcessOptions : BaseState()

class ThreadListOptions : BaseState()

class RunToolbarWidgetOptions : BaseState()

class ProfileDuringDebugOptions : BaseState()
