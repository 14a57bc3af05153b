/*
 * Compares Comparable values in either direction and shares two instances that reversed() maps
 * onto each other.
 */
package comparators

// Natural order for 0, reverse natural order otherwise
class ComparableOrder(private val order: Int) : Comparator<Comparable<Any>> {

    companion object {
        @JvmField
        val ASCENDING = ComparableOrder(0)

        @JvmField
        val DESCENDING = ComparableOrder(1)
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (order) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    /**
     * Returns the shared opposite instance, so any nonzero order, such as 7, reverses to
     * ASCENDING.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

}
