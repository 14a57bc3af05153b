/*
 * Default random source whose three generation methods forward to the shared RandomSource.backend,
 * which is read at each call. Serialization writes a DefaultRandomProxy in its place and never
 * writes this object's own state.
 */
package app.random;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class DefaultRandom extends RandomSource implements Serializable {

    @Override
    public final int nextInt2() {
        return backend.nextInt2();
    }

    @Override
    public final int nextBits(final int bitCount) {
        return backend.nextBits(bitCount);
    }

    @Override
    public final int nextIntRange(final int fromInclusive, final int untilExclusive) {
        return backend.nextIntRange(fromInclusive, untilExclusive);
    }

    private void readObject(final ObjectInputStream inputStream) throws InvalidObjectException {
        // Rejects any stream that tries to rebuild a DefaultRandom directly, so the only way back
        // is through the proxy's readResolve.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private Object writeReplace() {
        return DefaultRandomProxy.INSTANCE;
    }
}
