/*
 * Copies ProfilerData into a JTree once, at construction. Under a hidden root there is one node
 * per thread, labelled with its name and root value. Below that there is one node per call,
 * labelled with the call, its value and, for a diff node, the baseline value.
 */
package com.intellij.profiler.ui

import com.intellij.profiler.MainCallTreeNode
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.model.diff.DiffCallTreeNode
import java.awt.BorderLayout
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode

/** Shows each thread's call tree of [data]: the frame, its value and, in a diff, the baseline value. */
class MainCallTreeDataComponent(private val data: ProfilerData) : JPanel(BorderLayout()) {
  val isDiff get() = data.isDiff

  val tree = JTree(DefaultMutableTreeNode().apply { data.trees.forEach { (thread, root) -> add(treeNode(thread.name, root)) } })

  init {
    tree.isRootVisible = false
    add(JScrollPane(tree))
  }

  fun getProfilerData() = data

  private fun treeNode(name: Any, node: MainCallTreeNode<*>): DefaultMutableTreeNode {
    val baseline = (node as? DiffCallTreeNode<*>)?.let { " (baseline ${it.baselineValue})" } ?: ""
    // A child is labelled by its own toString, giving text such as both 5 (baseline 2).
    return DefaultMutableTreeNode("$name ${node.value}$baseline").apply { node.children.forEach { add(treeNode(it, it)) } }
  }
}
