package com.intellij.profiler.model.diff

import com.intellij.profiler.MainCallTreeNode
import com.intellij.profiler.api.BaseCallStackElement

/** A call of two snapshots: [value] is the current one's, [baselineValue] the baseline's. */
class DiffCallTreeNode<E : BaseCallStackElement>(call: E?, value: Long, val baselineValue: Long, depth: Int) : MainCallTreeNode<E>(call, value, depth)
