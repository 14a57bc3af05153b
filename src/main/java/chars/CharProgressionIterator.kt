/*
 * Walks the codes of chars from first toward last by step and stops once it has returned a value
 * equal to last's code.
 */
package chars

class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    val end: Int = last.code

    var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    var nextValue: Int = if (hasRemaining) first.code else last.code

    override fun hasNext(): Boolean = hasRemaining

    override fun next(): Char {
        val value = nextValue
        if (value == end) {
            // On an empty progression nextValue already equals end while hasRemaining is false, so
            // the first next() throws.
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else {
            nextValue += step
        }
        return value.toChar()
    }
}
