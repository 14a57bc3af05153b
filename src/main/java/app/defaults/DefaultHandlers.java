/*
 * Holds two shared static instances, each built with the argument 3, for callers to reuse.
 */
package app.defaults;

import media.codec.CodecHelper;
import app.core.MultiDispatcher;

public abstract class DefaultHandlers {
    public static final MultiDispatcher defaultConsumer = new MultiDispatcher(3);
    public static final CodecHelper defaultErrorAction = new CodecHelper(3);
}
