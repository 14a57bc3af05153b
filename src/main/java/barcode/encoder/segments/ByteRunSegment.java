/*
 * Chain segment that emits a run of raw bytes from the data array, starting at start and spanning
 * length positions, preceded by length headers.
 */
package barcode.encoder.segments;

public final class ByteRunSegment extends Segment {
    public final short length;
    public final short start;

    public ByteRunSegment(Segment segment, int start, int length) {
        super(segment);
        this.start = (short) start;
        // The short casts keep only the low 16 bits of each argument.
        this.length = (short) length;
    }

    @Override // barcode.encoder.segments.Segment
    public final void write(rf.a_2 bitArray, byte[] data) {
        for (int index = 0; index < this.length; index++) {
            // Pairs below are (value, width) as passed to b. Headers come before byte 0 and, for
            // runs of 32 to 62, again before byte 31. Length 40 gives (31,5),(31,5) and later
            // (31,5),(9,5). Length 70 gives (31,5),(39,16) once. Length 10 gives (31,5),(10,5).
            if (index == 0 || (index == 31 && this.length <= 62)) {
                bitArray.b(31, 5);
                int total = this.length;
                if (total > 62) {
                    bitArray.b(total - 31, 16);
                } else if (index == 0) {
                    bitArray.b(Math.min(total, 31), 5);
                } else {
                    bitArray.b(total - 31, 5);
                }
            }
            bitArray.b(data[this.start + index], 8);
        }
    }

    @Override
    public final String toString() {
        short first = this.start;
        // The range is inclusive, e.g. start 5 and length 3 print <5::7>.
        return "<" + ((int) first) + "::" + ((first + this.length) - 1) + ">";
    }
}
