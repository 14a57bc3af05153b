@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chars

/**
 * A range of values of type `Char`.
 * 
 * @property start the minimum value in the range.
 * @property endInclusive the maximum value in the range.
 */
public class CharRange(override val start: Char, override val endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    /**
     * All empty ranges are equal whatever their bounds, so 'b'..'a' equals EMPTY.
     */
    override fun equals(other: Any?): Boolean = other is CharRange &&
            (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    /**
     * Empty ranges share -1 to stay consistent with equals. For example, 'a'..'c' gives 31*97+99 =
     * 3106.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.code + endInclusive.code

    override fun toString(): String = "$start..$endInclusive"

    override fun isEmpty(): Boolean = start > endInclusive

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
