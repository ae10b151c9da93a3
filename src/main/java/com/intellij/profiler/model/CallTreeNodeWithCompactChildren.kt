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
  private var storage: Any? = null

  @Suppress("UNCHECKED_CAST")
  val children: List<Node>
    get() = (storage as? Array<Node>)?.asList() ?: storage as? List<Node> ?: emptyList()

  abstract fun getData(): CallWithValue<E>?

  abstract fun typedEmptyArray(): Array<Node>

  fun get_children() = storage

  @Suppress("UNCHECKED_CAST")
  fun addChild(child: Node) {
    child.parent = this as Node
    (storage as? MutableList<Node> ?: children.toMutableList().also { storage = it }).add(child)
  }

  open fun compactChildren() {
    val list = children.ifEmpty { return }
    storage = typedEmptyArray() + list
    list.forEach { it.compactChildren() }
  }
}

/** Stands for [baseNode] in a transformed view of its tree. */
class CommonTransformationsProxyCallTreeNode<Node : CallTreeNodeWithCompactChildren<*, Node>>(val baseNode: Node)
