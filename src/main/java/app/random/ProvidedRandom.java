/*
 * Random source backed by a java.util.Random that subclasses supply through getRandom, which is
 * called afresh on every draw.
 */
package app.random;

import java.util.Random;

public abstract class ProvidedRandom extends RandomSource {

    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextBits(final int bitCount) {
        final int rand = getRandom().nextInt();
        // Keeps the top bitCount bits of a 32-bit draw. The mask is all ones for bitCount 1 to 32
        // and zero for 0, because Java treats a shift by 32 as a shift by 0. For example, bitCount
        // 3 with rand 0xE0000000 gives 7.
        return (-bitCount >> 31) & (rand >>> (32 - bitCount));
    }

    @SuppressWarnings("unused")
    public final int nextBounded(int maxExclusive) {
        // Random.nextInt(bound) throws IllegalArgumentException when maxExclusive is zero or
        // negative.
        return getRandom().nextInt(maxExclusive);
    }
}
