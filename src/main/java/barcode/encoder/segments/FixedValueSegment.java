/*
 * Chain segment carrying one value and the width it is emitted with; both are passed unchanged to
 * b when written.
 */
package barcode.encoder.segments;

public final class FixedValueSegment extends Segment {
    public final short bitCount;
    public final short value;

    public FixedValueSegment(Segment segment, int value, int bitCount) {
        super(segment);
        // The short casts keep only the low 16 bits of each argument.
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override // barcode.encoder.segments.Segment
    public final void write(rf.a_2 bitArray, byte[] data) {
        bitArray.b(this.value, this.bitCount);
    }

    @Override
    public final String toString() {
        short width = this.bitCount;
        // Setting the bit at position width before converting keeps leading zeros, and substring
        // then drops that marker bit: value 5 with width 5 prints <00101>, and width 0 prints <>.
        return "<" + Integer.toBinaryString((this.value & ((1 << width) - 1)) | (1 << width)).substring(1) + ">";
    }
}
