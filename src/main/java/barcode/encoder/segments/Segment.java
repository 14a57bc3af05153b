/*
 * Base of a singly linked chain in which each segment points to the one added before it; EMPTY,
 * with no predecessor and width 0, starts chains.
 */
package barcode.encoder.segments;

public abstract class Segment {
    public static final FixedValueSegment EMPTY = new FixedValueSegment(null, 0, 0);
    public final Segment previous;

    public Segment(Segment segment) {
        this.previous = segment;
    }

    public abstract void write(rf.a_2 bitArray, byte[] data);
}
