/*
 * Static helpers over the bit containers used by the segment classes. setMatrixPattern calls h on
 * nested square rings and a few cells near two corners. encodeBits packs input bits into words of
 * a chosen size, hands them to an encoder built for a constant chosen by that size, and re-emits
 * them after leading padding. stuffBits re-chunks bits so that no emitted word is all zeros or all
 * ones.
 */
package barcode.encoder.segments;

public abstract class CodewordUtils {
    public static final int[] EMPTY_INTS = new int[0];

    public static void setMatrixPattern(rf.b_2 matrix, int center, int size) {
        // Rings have half-width 0, 2, 4 and so on, below size, and each side is touched from
        // center-offset to center+offset. Size 5 gives rings 0, 2 and 4, the first being the
        // single cell (center, center).
        for (int offset = 0; offset < size; offset += 2) {
            int low = center - offset;
            int pos = low;
            while (pos <= center + offset) {
                matrix.h(pos, low);
                matrix.h(pos, center + offset);
                matrix.h(low, pos);
                matrix.h(center + offset, pos);
                pos++;
            }
        }
        // Then six single cells at distance size from the center: three around (center-size,
        // center-size) and three with first coordinate center+size.
        int corner = center - size;
        matrix.h(corner, corner);
        int next = corner + 1;
        matrix.h(next, corner);
        matrix.h(corner, next);
        int far = center + size;
        matrix.h(far, corner);
        matrix.h(far, next);
        matrix.h(far, far - 1);
    }

    public static rf.a_2 encodeBits(int totalBits, int wordSize, rf.a_2 bitArray) {
        tf.a_2 field;
        // This is integer division, so trailing bits that do not fill a whole word are not packed;
        // e.g. b = 10 with wordSize 4 gives 2 data words.
        int dataWords = bitArray.b / wordSize;
        if (wordSize == 4) {
            field = tf.a_2.k;
        } else if (wordSize == 6) {
            field = tf.a_2.j;
        } else if (wordSize == 8) {
            field = tf.a_2.n;
        } else if (wordSize == 10) {
            field = tf.a_2.i;
        } else if (wordSize == 12) {
            field = tf.a_2.h;
        } else {
            throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        rh.c_2 encoder = new rh.c_2(field);
        int totalWords = totalBits / wordSize;
        // words must hold every packed word, so dataWords may not exceed totalWords or the packing
        // loop throws ArrayIndexOutOfBoundsException.
        int[] words = new int[totalWords];
        int wordCount = bitArray.b / wordSize;
        for (int word = 0; word < wordCount; word++) {
            int value = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                // Bits fill each word most-significant first.
                value |= bitArray.d((word * wordSize) + bit) ? 1 << ((wordSize - bit) - 1) : 0;
            }
            words[word] = value;
        }
        // The encoder receives the array together with the number of slots beyond the data words.
        encoder.m(totalWords - dataWords, words);
        // totalBits 26 with wordSize 4 gives 6 words and 2 padding positions, passed as value 0 of
        // width 2 ahead of the words.
        int padding = totalBits % wordSize;
        rf.a_2 result = new rf.a_2();
        result.b(0, padding);
        for (int index = 0; index < totalWords; index++) {
            result.b(words[index], wordSize);
        }
        return result;
    }

    public static rf.a_2 stuffBits(rf.a_2 bitArray, int wordSize) {
        rf.a_2 result = new rf.a_2();
        int size = bitArray.b;
        // mask covers every bit of a word except the lowest: wordSize 4 gives 1110.
        int mask = (1 << wordSize) - 2;
        for (int start = 0; start < size; start += wordSize) {
            int word = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                int position = start + bit;
                // Positions past the end count as set, so a last partial window is filled with
                // ones.
                if (position >= size || bitArray.d(position)) {
                    word |= 1 << ((wordSize - 1) - bit);
                }
            }
            int masked = word & mask;
            // If the upper bits are all set, the word goes out with its low bit clear; if they are
            // all clear, it goes out with its low bit set. start-- makes the next window begin at
            // the low bit just read, so that bit is consumed again. With wordSize 4, window 1111
            // emits 1110 and window 0000 emits 0001, each advancing only 3 positions.
            if (masked == mask) {
                result.b(masked, wordSize);
                start--;
            } else if (masked == 0) {
                result.b(word | 1, wordSize);
                start--;
            } else {
                result.b(word, wordSize);
            }
        }
        return result;
    }
}
