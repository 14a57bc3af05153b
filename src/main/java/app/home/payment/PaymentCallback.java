/*
 * Callback type for payment that adds no members to BaseCallback.
 */
package app.home.payment;

import mvi.BaseCallback;

public interface PaymentCallback extends BaseCallback {}
