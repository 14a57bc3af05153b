/*
 * Immutable step of a cost search. Each state holds the newest segment of a backward-linked chain,
 * the current mode, the length of the open byte run and the bit total so far. Every method returns
 * a new state and leaves the old one intact, so alternative paths can be compared. addByte extends
 * the run and endRun turns it into a ByteRunSegment. switchMode and appendCountHeader add
 * FixedValueSegment entries taken from the c_2 arrays, and isCheaperThan decides which of two
 * states to keep.
 */
package barcode.encoder.segments;

import barcode.encoder.segments.c_2;

public final class EncodingState {
    /**
     * Start point: EMPTY segment, mode 0, no open run and 0 bits.
     */
    public static final EncodingState INITIAL_STATE;
    public final int bits;
    public final int count;
    public final int mode;
    public final Segment segment;

    static {
        Segment segment = Segment.EMPTY;
        INITIAL_STATE = new EncodingState(segment, 0, 0, 0);
    }

    public EncodingState(Segment segment, int mode, int count, int bits) {
        this.segment = segment;
        this.mode = mode;
        this.count = count;
        this.bits = bits;
    }

    public final EncodingState addByte(int index) {
        int[][] transitions;
        Segment segment = this.segment;
        int mode = this.mode;
        int bits = this.bits;
        // In modes 4 and 2 a byte first needs the entry c_2.c[mode][0], whose upper bits give its
        // width and whose low 16 bits give its value; the state then moves to mode 0.
        if (mode == 4 || mode == 2) {
            transitions = c_2.c;
            int transition = transitions[mode][0];
            int transitionBits = transition >> 16;
            FixedValueSegment fixedValueSegment = new FixedValueSegment(segment, transition & 65535, transitionBits);
            bits += transitionBits;
            segment = fixedValueSegment;
            mode = 0;
        }
        int count = this.count;
        // Bits added per byte: 18 for the 1st and 32nd byte, 9 for the 63rd and 8 otherwise. These
        // match the header totals of 10, 20 and 21 bits that ByteRunSegment emits for runs of up
        // to 31 bytes, up to 62 bytes and longer.
        int cost = count != 0 ? count != 31 ? count != 62 ? 8 : 9 : 18 : 18;
        EncodingState encodingState = new EncodingState(segment, mode, count + 1, bits + cost);
        // A run is closed once it reaches 2078 bytes. index is the position of the byte just
        // added, so index + 1 ends the range; e.g. index 2077 makes a run starting at 0.
        return encodingState.count == 2078 ? encodingState.endRun(index + 1) : encodingState;
    }

    /**
     * Closes the open run as the count bytes ending just before index; e.g. index 12 with count 4
     * covers positions 8 to 11. bits stay the same since addByte already counted them, and with
     * count 0 the same state is returned.
     */
    public final EncodingState endRun(int index) {
        int count = this.count;
        if (count == 0) {
            return this;
        }
        ByteRunSegment byteRunSegment = new ByteRunSegment(this.segment, index - count, count);
        return new EncodingState(byteRunSegment, this.mode, 0, this.bits);
    }

    /**
     * Returns true when this state, moved to the other's mode and charged for the other's open-run
     * overhead, costs no more than the other; a tie counts as cheaper.
     */
    public final boolean isCheaperThan(EncodingState encodingState) {
        int[][] transitions = c_2.c;
        int mode = this.mode;
        int cost = (transitions[mode][encodingState.mode] >> 16) + this.bits;
        int count = this.count;
        int otherCount = encodingState.count;
        // A shorter open run is charged the overhead gap to the other's run, which is 10, 20 or 21
        // bits by length; e.g. counts 0 and 40 add 20. A longer run facing a nonempty other adds
        // 10.
        if (count < otherCount) {
            int otherCost = otherCount > 62 ? 21 : otherCount > 31 ? 20 : otherCount > 0 ? 10 : 0;
            int ownCost = count > 62 ? 21 : count > 31 ? 20 : count > 0 ? 10 : 0;
            cost += otherCost - ownCost;
        } else if (count > otherCount && otherCount > 0) {
            cost += 10;
        }
        return cost <= encodingState.bits;
    }

    /**
     * Moves to newMode, adding the c_2.c transition only when the mode changes, then appends value
     * as 4 bits in mode 2 and 5 bits otherwise. count is set to 0 without making a ByteRunSegment,
     * so the bytes of an open run are dropped from the chain unless endRun was called first.
     */
    public final EncodingState switchMode(int newMode, int value) {
        Segment segment;
        Segment current = this.segment;
        int bits = this.bits;
        int mode = this.mode;
        if (newMode != mode) {
            int[][] transitions = c_2.c;
            int transition = transitions[mode][newMode];
            int transitionBits = transition >> 16;
            FixedValueSegment fixedValueSegment = new FixedValueSegment(current, transition & 65535, transitionBits);
            bits += transitionBits;
            segment = fixedValueSegment;
        } else {
            segment = current;
        }
        int width = newMode == 2 ? 4 : 5;
        return new EncodingState(new FixedValueSegment(segment, value, width), newMode, 0, bits + width);
    }

    /**
     * Keeps the current mode and appends two entries: first c_2.e[mode][targetMode] at the mode's
     * width (4 in mode 2, else 5), then value at 5 bits. Both widths are added to bits.
     */
    public final EncodingState appendCountHeader(int targetMode, int value) {
        int mode = this.mode;
        int width = mode == 2 ? 4 : 5;
        int header = c_2.e[mode][targetMode];
        return new EncodingState(new FixedValueSegment(new FixedValueSegment(this.segment, header, width), value, 5), mode, 0, this.bits + width + 5);
    }

    @Override
    public final String toString() {
        // The mode label comes from c_2.b, and bytes= shows the open run length.
        Object[] args = {c_2.b[this.mode], Integer.valueOf(this.bits), Integer.valueOf(this.count)};
        return String.format("%s bits=%d bytes=%d", args);
    }
}
