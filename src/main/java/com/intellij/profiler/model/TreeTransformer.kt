package com.intellij.profiler.model

/** What one node maps to: a single node, or a chain of nodes, each the parent of the next. */
sealed class Transformation<out T> {
  abstract val list: List<T>

  class Single<out T>(val value: T) : Transformation<T>() {
    override val list get() = listOf(value)
  }

  class ListOf<out T>(override val list: List<T>) : Transformation<T>()
}

interface TreeTransformer<Node> {
  fun preConditionChecker(node: Node): Boolean

  fun children(node: Node): List<Node>

  fun transform(node: Node): Transformation<*>

  fun postProcess(alreadyMappedParent: Node, node: Node)

  /** Maps the tree under [root], which must pass [preConditionChecker], and returns the new root. */
  fun transformTree(root: Node): Node {
    require(preConditionChecker(root)) { "Not a starting node: $root" }
    return mapNode(root, null)
  }

  private fun mapNode(node: Node, mappedParent: Node?): Node {
    @Suppress("UNCHECKED_CAST")
    val mapped = transform(node).list as List<Node>
    var last = mappedParent
    for (next in mapped) {
      last?.let { postProcess(it, next) }
      last = next
    }
    // Children go under the chain's last node: x mapped to [x1, x2] puts y under x2.
    children(node).forEach { mapNode(it, last) }
    return mapped.first()
  }
}
