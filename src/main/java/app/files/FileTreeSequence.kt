package app.files

import app.filters.FilePredicate
import app.sequences.FilteringIterator
import app.sequences.GeneratorIterator
import app.sequences.TransformingIterator
import java.io.File

/**
 * Sequence whose behaviour depends on [kind]:
 * 0 walks a directory tree bottom-up, 1 and 3 apply an operation to another sequence,
 * 2 generates values from a seed, 4 transforms the values of another sequence.
 */
class FileTreeSequence : Sequence<Any?> {
    val kind: Int
    val source: Any
    val operation: Any

    /** Bottom-up walk of the tree under [start]. */
    constructor(start: File) {
        kind = 0
        source = start
        operation = BottomUpDirection.BOTTOM_UP
    }

    constructor(walk: FileTreeSequence, predicate: FilePredicate) {
        kind = 1
        source = walk
        operation = predicate
    }

    /**
     * kind is stored as given, so the caller picks between the kinds the class doc lists.
     */
    constructor(sequence: Sequence<Any?>, transformer: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        source = sequence
        operation = transformer
    }

    constructor(getInitialValue: () -> Any?, getNextValue: (Any) -> Any?) {
        kind = 2
        source = getInitialValue
        operation = getNextValue
    }

    /**
     * Any kind other than 0 to 3, including 4, gets the transforming iterator.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileTreeWalker(this)
        1 -> FilteringIterator(this)
        2 -> GeneratorIterator(this)
        3 -> FilteringIterator(this, 0)
        else -> TransformingIterator(this)
    }
}
