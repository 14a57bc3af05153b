package app.pay.ui

import app.payment.transfer.PayTransferFragment

/**
 * Each call pushes one true value into clickSubject.
 */
class EmitRefreshSignal(val fragment: PayTransferFragment) : () -> Unit {

    override fun invoke() {
        fragment.clickSubject.onNext(true)
    }
}

/**
 * Asks whether to leave the bank transfer before it is confirmed (the transfer screen shows it on a
 * FailedResult): "close" leaves through the activity's back press without the screen's handler,
 * "cancel" stays.
 */
class PaymentAlertDialog(activity: android.app.Activity, themeResId: Int) :
    androidx.appcompat.app.AlertDialog(activity, themeResId) {
    init {
        setMessage(activity.getString(app.payment.StringIds.text_qr_pay_close_confirm))
        setButton(BUTTON_POSITIVE, activity.getString(vn.wellaren.core.R.string.py_text_close)) { _, _ ->
            (activity as? vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity)?.backPressHandler = null
            activity.onBackPressed()
        }
        setButton(BUTTON_NEGATIVE, activity.getString(app.payment.StringIds.text_payment_status_cancel)) { _, _ -> }
    }
}
