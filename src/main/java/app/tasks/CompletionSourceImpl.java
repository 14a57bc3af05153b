/*
 * A Loader subclass whose constructor just passes its int on to Loader.
 */
package app.tasks;

import app.versions.Loader;

public final class CompletionSourceImpl extends Loader {
    public CompletionSourceImpl(int i) {
        super(i);
    }
}
