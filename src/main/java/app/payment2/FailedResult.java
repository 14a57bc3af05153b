/*
 * Stateless failure result, shared through the single instance field; isCached reports false.
 */
package app.payment2;

import mvi.ActionMarker;

public final class FailedResult extends ImageResult implements ActionMarker {
    public static final FailedResult instance = new FailedResult();

    @Override
    public boolean isCached() {
        return false;
    }
}
