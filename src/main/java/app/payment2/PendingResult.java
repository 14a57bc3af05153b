/*
 * Stateless waiting result, shared through the single instance field; isCached reports false.
 */
package app.payment2;

import mvi.ActionMarker;

public final class PendingResult extends ImageResult implements ActionMarker {
    public static final PendingResult instance = new PendingResult();

    @Override
    public boolean isCached() {
        return false;
    }
}
