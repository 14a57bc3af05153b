/*
 * Stateless skipped result, shared through the single instance field; isCached reports false.
 */
package app.payment2;

import mvi.ActionMarker;

public final class SkippedResult extends ImageResult implements ActionMarker {
    public static final SkippedResult instance = new SkippedResult();

    @Override
    public boolean isCached() {
        return false;
    }
}
