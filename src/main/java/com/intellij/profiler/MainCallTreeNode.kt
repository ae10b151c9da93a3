/*
 * Concrete node of the profiler call tree, holding an optional frame, an accumulated sample value,
 * a depth and a parent. A node with no frame acts as the root, which root() creates with value 0
 * at depth 0.
 */
package com.intellij.profiler

import com.intellij.profiler.api.BaseCallStackElement
import com.intellij.profiler.model.CallTreeNodeWithCompactChildren
import com.intellij.profiler.model.CallWithValue

open class MainCallTreeNode<ElementType : BaseCallStackElement>(internal val callOrNull: ElementType?,
                                                                override var value: Long,
                                                                override var depth: Int,
                                                                override var parent: MainCallTreeNode<ElementType>? = null)
  : CallTreeNodeWithCompactChildren<ElementType, MainCallTreeNode<ElementType>>(), CallWithValue<ElementType> {
  companion object {
    fun <T : BaseCallStackElement> root() = MainCallTreeNode<T>(null, 0, 0)
  }

  /**
   * Nodes without a frame report no data, so readers of getData see only real frames.
   */
  override fun getData(): CallWithValue<ElementType>? = if (callOrNull != null) this else null

  /**
   * Throws on a node without a frame, so callers must first make sure callOrNull is set.
   */
  override fun getCall() = callOrNull!!

  override fun compactChildren() {
    super.compactChildren()
    (_children as? Array<MainCallTreeNode<ElementType>>)?.let {
      // After the base compaction, children are sorted by descending value, so a child with 50
      // samples comes before one with 10. If _children is not an array, nothing is sorted.
      it.sortByDescending { node -> node.value }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun typedEmptyArray() = emptyArray<MainCallTreeNode<*>>() as Array<MainCallTreeNode<ElementType>>

  override fun toString(): String {
    return callOrNull?.toString() ?: "root"
  }
}
