/*
 * Lets each frame of a MainCallTreeNode tree be replaced by a list of frames from the given
 * function. Only a root is accepted as input, transform builds fresh nodes that keep the original
 * value, and postProcess attaches each new node under its already mapped parent.
 */
package com.intellij.profiler

import com.intellij.profiler.api.BaseCallStackElement
import com.intellij.profiler.model.Transformation
import com.intellij.profiler.model.TreeTransformer

internal class CallTreeTransformer(
    private val transformer: (BaseCallStackElement) -> Transformation<BaseCallStackElement>
) : TreeTransformer<MainCallTreeNode<BaseCallStackElement>> {
    override fun preConditionChecker(node: MainCallTreeNode<BaseCallStackElement>) = node.parent == null && node.depth == 0

    override fun children(node: MainCallTreeNode<BaseCallStackElement>) = node.children

    /**
     * A node without a call is copied as one call-less node. Otherwise each returned frame becomes
     * a node whose depth grows by its index, so three frames from a node at depth 2 get depths 2,
     * 3 and 4.
     */
    override fun transform(node: MainCallTreeNode<BaseCallStackElement>) = if (node.callOrNull == null)
        Transformation.Single(MainCallTreeNode(null, node.value, node.depth))
    else
        Transformation.ListOf(transformer(node.callOrNull).list.mapIndexed { i, r -> MainCallTreeNode(r, node.value, node.depth + i) })

    override fun postProcess(alreadyMappedParent: MainCallTreeNode<BaseCallStackElement>, node: MainCallTreeNode<BaseCallStackElement>) {
        alreadyMappedParent.addChild(node)
    }
}
