/*
 * Two-argument fold step chosen by pathMark, called with the running result and one element: mark
 * 0 builds a comma-separated description of the elements, and any other mark merges the element
 * into a context.
 */
package app.coroutines.context

class ContextFolder(
    private val pathMark: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? = when (pathMark) {
        0 -> {
            val t0 = p0 as String
            val t1 = p1 as ContextElement
            // An empty accumulator means this is the first element, so no separator is added:
            // folding A and then B gives "A" and then "A, B".
            if (t0.length == 0) {
                t1.toString()
            } else {
                "$t0, $t1"
            }
        }
        else -> {
            // Adds the element to the accumulated context, keeping the interceptor element last
            val t0 = p0 as Context2
            val t1 = p1 as ContextElement
            var element: Context2 = t1
            // The element's own key is removed first, so an element whose key is already present
            // replaces the old one instead of appearing twice.
            val contextMinusKey = t0.minusKey(t1.getKey())

            if (contextMinusKey !== EmptyContext) {
                val interceptor = contextMinusKey.get(InterceptorKey) as InterceptorElement?
                if (interceptor == null) {
                    element = JoinedContext(t1, contextMinusKey)
                } else {
                    // Any interceptor is taken out and then passed as the first argument of the
                    // outer JoinedContext, so its position doesn't depend on the order in which
                    // elements were added.
                    val temp = contextMinusKey.minusKey(InterceptorKey)
                    if (temp === EmptyContext) {
                        element = JoinedContext(interceptor, element)
                    } else {
                        element = JoinedContext(interceptor, JoinedContext(t1, temp))
                    }
                }
            }
            element
        }
    }
}
