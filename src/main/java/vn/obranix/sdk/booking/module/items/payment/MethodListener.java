/*
 * Callback that MethodView uses to report a newly checked payment method.
 */
package vn.obranix.sdk.booking.module.items.payment;

import vn.obranix.sdk.booking.Const;

interface MethodListener {
    void onCheckedChange(Const.PaymentMethod payMethod);
}
