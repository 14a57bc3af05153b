/*
 * Stateless object written in place of DefaultRandom. Reading it back yields the shared
 * RandomSource.DEFAULT, not a new instance.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandomProxy implements Serializable {

    private static final long serialVersionUID = 0L;

    public static final DefaultRandomProxy INSTANCE = new DefaultRandomProxy();

    private Object readResolve() {
        return RandomSource.DEFAULT;
    }
}
