/*
 * Stateless empty result, shared through the single instance field; isCached reports false.
 */
package app.payment2;

import mvi.ActionMarker;

public final class NoneResult extends ImageResult implements ActionMarker {
    public static final NoneResult instance = new NoneResult();

    @Override
    public boolean isCached() {
        return false;
    }
}
