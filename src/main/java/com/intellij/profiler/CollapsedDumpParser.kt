package com.intellij.profiler

import com.intellij.profiler.api.BaseCallStackElement
import com.intellij.profiler.model.NativeThread

/**
 * @param firstFrameIsThreadNameValidator returns true if the specified string duplicates the thread name
 */
fun simpleCollapsedDumpParser(firstFrameIsThreadNameValidator: (String) -> Boolean = { false }) =
  CollapsedDumpParser(DummyCallTreeBuilder(), { NativeThread.fromName(it) }, { ValueCallStackElement(it) }, firstFrameIsThreadNameValidator)

/** A frame that is known by its value alone. */
data class ValueCallStackElement<T>(val value: T) : BaseCallStackElement() {
  override fun toString() = value.toString()
}

/** Adds stacks, outermost frame first, to a tree, merging equal frames under one parent. */
class DummyCallTreeBuilder {
  fun addStack(root: MainCallTreeNode<BaseCallStackElement>, stack: List<BaseCallStackElement>, count: Long) {
    var node = root
    root.value += count
    for (frame in stack) {
      node = node.children.firstOrNull { it.callOrNull == frame } ?: MainCallTreeNode(frame, 0, node.depth + 1).also(node::addChild)
      node.value += count
    }
  }
}

/** Reads lines of `frame;frame;...;frame count` into one compacted call tree per thread, the first frame naming the thread. */
class CollapsedDumpParser<T>(private val builder: DummyCallTreeBuilder,
                             private val threadFactory: (String) -> T,
                             private val elementFactory: (String) -> BaseCallStackElement,
                             private val firstFrameIsThreadNameValidator: (String) -> Boolean) {
  fun parse(lines: Iterable<String>): Map<T, MainCallTreeNode<BaseCallStackElement>> {
    val roots = LinkedHashMap<T, MainCallTreeNode<BaseCallStackElement>>()
    for (line in lines.filter { it.isNotBlank() }) {
      val count = requireNotNull(line.substringAfterLast(' ', "").toLongOrNull()) { "No sample count in line: $line" }
      val frames = line.substringBeforeLast(' ').split(';')
      val stack = if (firstFrameIsThreadNameValidator(frames[0])) frames.drop(1) else frames
      builder.addStack(roots.getOrPut(threadFactory(frames[0])) { MainCallTreeNode.root() }, stack.map(elementFactory), count)
    }
    roots.values.forEach { it.compactChildren() }
    return roots
  }
}
