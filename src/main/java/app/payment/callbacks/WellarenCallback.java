/*
 * Marker interface that adds no members to BaseCallback and gives a narrower type.
 */
package app.payment.callbacks;

import mvi.BaseCallback;

public interface WellarenCallback extends BaseCallback {
}
