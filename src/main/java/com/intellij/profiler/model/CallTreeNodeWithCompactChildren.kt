package com.intellij.profiler.model

import com.intellij.profiler.api.BaseCallStackElement

interface CallWithValue<E : BaseCallStackElement> {
  val value: Long

  fun getCall(): E
}

/** A call tree node whose children are held in a list while the tree grows, and in an array once compacted. */
abstract class CallTreeNodeWithCompactChildren<E : BaseCallStackElement, Node : CallTreeNodeWithCompactChildren<E, Node>> {
  abstract var parent: Node?
  abstract val depth: Int
  /**
   * Null with no children, a MutableList while growing, an Array after compactChildren.
   */
  var _children: Any? = null
    private set

  @Suppress("UNCHECKED_CAST")
  val children: List<Node>
    get() = (_children as? Array<Node>)?.asList() ?: _children as? List<Node> ?: emptyList()

  abstract fun getData(): CallWithValue<E>?

  abstract fun typedEmptyArray(): Array<Node>

  @Suppress("UNCHECKED_CAST")
  fun addChild(child: Node) {
    // After compaction the array is copied into a new list, so adding still works.
    child.parent = this as Node
    (_children as? MutableList<Node> ?: children.toMutableList().also { _children = it }).add(child)
  }

  open fun compactChildren() {
    val list = children.ifEmpty { return }
    // typedEmptyArray gives the runtime element type the array needs; a leaf keeps null.
    _children = typedEmptyArray() + list
    list.forEach { it.compactChildren() }
  }
}

/** Stands for [baseNode] in a transformed view of its tree. */
class CommonTransformationsProxyCallTreeNode<Node : CallTreeNodeWithCompactChildren<*, Node>>(val baseNode: Node)
