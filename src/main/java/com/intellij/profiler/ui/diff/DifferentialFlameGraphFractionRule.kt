package com.intellij.profiler.ui.diff

import com.intellij.profiler.api.Fraction
import com.intellij.profiler.model.CommonTransformationsProxyCallTreeNode
import com.intellij.profiler.model.diff.DiffCallTreeNode

/**
 * Computes flame graph fractions for diff nodes, measuring the first node against the second,
 * which is usually an ancestor or the root.
 */
abstract class DifferentialFlameGraphFractionRule {

  /**
   * Cached value of root node: supposed to calculate only once across iterations.
   */
  protected var cachedRootValue : Long? = null

  /**
   * The root's width is read once and reused for every later fraction this instance computes.
   */
  open fun getFraction(firstNode: DiffCallTreeNode<*>, secondNode: DiffCallTreeNode<*>): Fraction {
    // Only the second node's width may come from the cached root value

    return Fraction(getWidth(firstNode), getMaybeCachedValue(secondNode) { getWidth(it) })
  }

  open fun getFraction(firstNode: CommonTransformationsProxyCallTreeNode<*>, secondNode: CommonTransformationsProxyCallTreeNode<*>): Fraction {
    // Only the second node's width may come from the cached root value

    return Fraction(getWidth(firstNode), getMaybeCachedValue(secondNode) { getWidth(it) })
  }


  /**
   * Tries to use cached value, if passed node is root.
   */
  protected inline fun getMaybeCachedValue(node: DiffCallTreeNode<*>, getValue: (DiffCallTreeNode<*>) -> Long = { getWidth(it) }): Long {
    // A node without a parent is the root; only its width is memoized, so one rule instance must
    // not be shared across different trees.
    return if (node.parent == null) {
      cachedRootValue ?: getValue(node).also { cachedRootValue = it }
    } else {
      getValue(node)
    }
  }

  protected inline fun getMaybeCachedValue(node: CommonTransformationsProxyCallTreeNode<*>, getValue: (CommonTransformationsProxyCallTreeNode<*>) -> Long = { getWidth(it) }): Long {
    // Proxy nodes are checked for root status through their base node, and share the same cache as
    // plain diff nodes.
    return if (node.baseNode.parent == null) {
      cachedRootValue ?: getValue(node).also { cachedRootValue = it }
    } else {
      getValue(node)
    }
  }

  abstract fun shouldBeVisible(node: DiffCallTreeNode<*>): Boolean

  protected abstract fun getWidth(node: DiffCallTreeNode<*>): Long

  protected abstract fun getWidth(node: CommonTransformationsProxyCallTreeNode<*>): Long
}
