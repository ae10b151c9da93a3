/*
 * Tests the collapsed-stack parser and the tree transformer's chaining of an expanded frame.
 */
package com.intellij.profiler

import com.intellij.profiler.model.NativeThread
import com.intellij.profiler.model.Transformation
import kotlin.test.*

class CollapsedDumpParserTest {
  private fun MainCallTreeNode<*>.text() = "$this $value $depth"

  @Test
  fun `parses a tree per thread with summed values, heaviest first`() {
    // The predicate accepts t1, so that frame names the thread and is dropped from the stack. t2
    // still names its thread but also stays as a depth-1 call, and the blank line is skipped.
    val trees = simpleCollapsedDumpParser { it == "t1" }.parse(listOf("t1;a;b 2", "t1;a;c 5", "", "t2;x 1", "t1;a;b 1"))
    assertEquals(listOf("t1", "t2"), trees.keys.map { it.name })
    val a = trees.getValue(NativeThread("t1")).children.single()
    assertEquals(listOf("root 8 0", "a 8 1", "c 5 2", "b 3 2"), listOf(a.parent!!, a, *a.children.toTypedArray()).map { it.text() })
    assertIs<Array<*>>(a._children)
    assertEquals("t2 1 1", trees.getValue(NativeThread("t2")).children.single().text())
  }

  @Test
  fun `a line without a count is an error naming it`() {
    val error = assertFailsWith<IllegalArgumentException> { simpleCollapsedDumpParser().parse(listOf("a;b 1", "a;b x")) }
    assertContains(error.message!!, "a;b x")
  }

  @Test
  fun `a transform chains an expanded frame and keeps the children under its last node`() {
    val root = simpleCollapsedDumpParser().parse(listOf("x;y 4")).values.single()
    val transformer = CallTreeTransformer {
      if ("$it" == "x") Transformation.ListOf(listOf(ValueCallStackElement("x1"), ValueCallStackElement("x2"))) else Transformation.Single(it)
    }
    val x1 = transformer.transformTree(root).children.single()
    val y = x1.children.single().children.single()
    // x1 hangs from the root and x2 from x1. y moves under x2, the chain's last node.
    assertEquals(listOf("root 4 0", "x1 4 1", "x2 4 2"), listOf(x1.parent!!, x1, y.parent!!).map { it.text() })
    assertEquals("y 4", "$y ${y.value}")
    assertFailsWith<IllegalArgumentException> { transformer.transformTree(root.children.single()) }
  }
}
