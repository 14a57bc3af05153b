/*
 * Base for random integer generators. Subclasses supply full 32-bit draws and top-bit draws, and
 * nextIntRange builds uniform values in a half-open range from them. The static backend is a
 * ProvidedRandom chosen once by Android SDK level, and DEFAULT forwards to it.
 */
package app.random;

import platform.AndroidBuild;
import random.ThreadLocalRandomSource;

public abstract class RandomSource {

    public abstract int nextInt2();

    public abstract int nextBits(int bitCount);

    public static final ProvidedRandom backend;
    public static final DefaultRandom DEFAULT = new DefaultRandom();

    public int nextIntRange(final int fromInclusive, final int untilExclusive) {
        if (untilExclusive <= fromInclusive) {
            throw new IllegalArgumentException("Random range is empty: [" + fromInclusive + ", " + untilExclusive + ").");
        }
        final int rangeInt = untilExclusive - fromInclusive;
        // True when the span fits in 31 bits, or when it is exactly 2^31 and has wrapped to
        // Integer.MIN_VALUE.
        if (rangeInt > 0 || rangeInt == Integer.MIN_VALUE) {
            if (((-rangeInt) & rangeInt) == rangeInt) {
                // For a power-of-two span the bit count is the exponent: span 8 gives 31 - 28 = 3,
                // and nextBits(3) is uniform over 0..7.
                final int bitCount = 31 - Integer.numberOfLeadingZeros(rangeInt);
                final int rand = nextBits(bitCount);
                return fromInclusive + rand;
            } else {
                int rand;
                int biasRand;
                do {
                    biasRand = nextInt2() >>> 1;
                    rand = biasRand % rangeInt;
                } while (biasRand - rand + (rangeInt - 1) < 0);
                return fromInclusive + rand;
            }
        } else {
            // For a span above 2^31, whole draws are kept only when they fall inside the range.
            // That range covers more than half of all ints, so fewer than two draws are needed on
            // average.
            int rand;
            do {
                rand = nextInt2();
            } while (!(fromInclusive <= rand && rand < untilExclusive));
            return rand;
        }
    }

    static {
        // A null sdkInt or level 34 and above selects ThreadLocalRandomSource. DEFAULT is created
        // before this block runs, but it reads backend only when its methods are called.
        final Integer sdkInt = AndroidBuild.sdkInt;
        if (sdkInt != null && sdkInt.intValue() < 34) {
            backend = new LegacyRandom();
        } else {
            backend = new ThreadLocalRandomSource();
        }
    }
}
