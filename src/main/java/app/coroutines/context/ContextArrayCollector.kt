/*
 * Fold step that stores each visited element at the shared index and then advances that index, so
 * elements fill the array in fold order.
 */
package app.coroutines.context

import kotlin.jvm.internal.Ref

class ContextArrayCollector(
    private val array: Array<Context2>,
    private val index: Ref.IntRef
) : (Unit, ContextElement) -> Unit {
    override fun invoke(unused: Unit, element: ContextElement) {
        val i = index.element++
        array[i] = element
    }
}
