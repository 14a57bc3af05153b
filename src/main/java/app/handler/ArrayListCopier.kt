/*
 * Copies any list into a new ArrayList that holds the same elements in the same order.
 */
package app.handler

internal object ArrayListCopier : Function1<List<Any>, Any> {
    override operator fun invoke(list: List<Any>): Any = arrayListOf<Any>().apply { addAll(list) }
}
