/*
 * Image error state holding a message and a flag for whether it is recoverable; isCached always
 * reports false.
 */
package app.payment2;

import mvi.ActionMarker;

public final class ErrorResult extends ImageResult implements ActionMarker {
    public final boolean recoverable;
    public final String message;

    public ErrorResult(String message, boolean recoverable) {
        this.recoverable = recoverable;
        this.message = message;
    }

    @Override
    public boolean isCached() {
        return false;
    }
}
