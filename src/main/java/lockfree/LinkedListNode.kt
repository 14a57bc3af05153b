package lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Doubly linked node whose links are changed through atomic field updaters. _next may hold the
 * CLOSED marker instead of a node.
 */
public abstract class LinkedListNode(prev: LinkedListSegment?) {
    private companion object {
        val nextUpdater = AtomicReferenceFieldUpdater
            .newUpdater(LinkedListNode::class.java, Any::class.java, "_next")
        val prevUpdater = AtomicReferenceFieldUpdater
            .newUpdater(LinkedListNode::class.java, Any::class.java, "_prev")
    }

    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    abstract val isRemoved: Boolean

    // Null for the last node and once the list is closed
    val next: LinkedListNode?
        get() = nextUpdater.get(this).let { next ->
            if (next === AppMethodViewHolder.CLOSED) null
            else next as LinkedListNode?
        }

    fun clearPrev() {
        // lazySet is an ordered write that other threads may see later than a plain volatile
        // write.
        prevUpdater.lazySet(this, null)
    }

    fun unlink() {
        // The last node, or one after close, is left in place.
        if (next == null) return
        while (true) {
            // Nearest node on the left that is not removed
            var prev = prevUpdater.get(this) as LinkedListNode?
            while (prev != null && prev.isRemoved) prev = prevUpdater.get(prev) as LinkedListNode?
            // Nearest node on the right that is not removed, or the last node
            var next = this.next!!
            // Stops at the last node even if that node is removed.
            while (next.isRemoved) next = next.next ?: break
            // Point next back at prev, unless its back link was already cleared
            while (true) {
                val nextPrev = prevUpdater.get(next) as LinkedListNode?
                val update = if (nextPrev == null) null else prev
                // Retries until no other thread changed next's back link between the read and the
                // write.
                if (prevUpdater.compareAndSet(next, nextPrev, update)) break
            }
            if (prev != null) {
                // A plain write, so a neighbour removed concurrently is caught by the check below.
                nextUpdater.set(prev, next)
            }
            // Start over if a neighbour was removed in the meantime
            if (next.isRemoved && next.next != null ||
                prev != null && prev.isRemoved
            ) {
                continue
            }
            return
        }
    }
}
