/*
 * Diffs two snapshots. For each thread found in either one, the two call trees merge into
 * DiffCallTreeNodes that hold current and baseline values. Every child list is then compacted into
 * an array. The combiner decides which frames count as the same call.
 */
package com.intellij.profiler.diff

import com.intellij.openapi.project.Project
import com.intellij.profiler.AbstractProfilerToolWindowPanel
import com.intellij.profiler.MainCallTreeNode
import com.intellij.profiler.api.BaseCallStackElement
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.model.diff.DiffCallTreeNode

private typealias Tree = MainCallTreeNode<BaseCallStackElement>

/** Tells which frames of two snapshots are one call. */
fun interface ProfilerCallStackElementsCombiner {
  fun isSameCall(baseline: BaseCallStackElement, current: BaseCallStackElement): Boolean

  companion object {
    /** The frames of every panel here are one call when they are equal. */
    fun find(panel: AbstractProfilerToolWindowPanel) = ProfilerCallStackElementsCombiner { a, b -> a == b }
  }
}

class ProfilerSnapshotComparator(project: Project, private val combiner: ProfilerCallStackElementsCombiner) {
  fun compare(baseline: ProfilerData, current: ProfilerData) = ProfilerData(
    (current.trees.keys + baseline.trees.keys).associateWith { merge(baseline.trees[it], current.trees[it]).apply { compactChildren() } },
    isDiff = true)

  private fun merge(baseline: Tree?, current: Tree?): Tree {
    // Callers always pass at least one tree; both being null would throw here.
    val either = current ?: baseline!!
    val node = DiffCallTreeNode(either.callOrNull, current?.value ?: 0, baseline?.value ?: 0, either.depth)
    val pairs = current?.children.orEmpty().map { c -> baseline?.children?.firstOrNull { combiner.isSameCall(it.getCall(), c.getCall()) } to c }
    // Each current child took the first matching baseline child. Baseline children that no current
    // child took, checked by identity, follow with a current value of 0. So in the tests, both 5/2
    // and new 1/0 come before gone 0/4.
    val unmatched = baseline?.children.orEmpty().filter { b -> pairs.none { it.first === b } }
    (pairs + unmatched.map { it to null }).forEach { (b, c) -> node.addChild(merge(b, c)) }
    return node
  }
}
