package payment.select

import app.payment.StringIds
import vn.wellaren.core.R
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.paymentsdk.data.model.PaymentToken

/**
 * A long press on a saved card of a row: once the user confirms, the owner is asked to remove it
 * (as the method screen's rows do).
 */
internal class TokenRemoveListener(
    private val adapter: PaymentMethodAdapter,
    private val holder: PaymentMethodViewHolder,
) : (PaymentToken) -> Unit {
    override fun invoke(token: PaymentToken) {
        WellarenAlertDialog.Builder(holder.itemView.context)
            .setTitle(StringIds.text_payment_sdk_title)
            .setMessage(StringIds.text_token_confirm_remove)
            .setConfirmMode(true)
            .setPositiveButtonTitle(StringIds.py_text_button_agree)
            .setPositiveButtonListener { adapter.onRemoveAction(holder, token) }
            .setNegativeButtonTitle(R.string.py_text_close)
            .create()
            .show()
    }
}
