/*
 * Maps each type to one value read from the fragment, computed afresh on every invoke call: 0
 * gives the host PayTransferActivity's component.value, 1 and any other unlisted type give an
 * HTML-parsed title string (hide and show variants), 2 gives a three-column grid spacing
 * decoration, and 3 gives the PaymentProgressArgs stored under "py_progress_extra". Type 0 casts
 * the activity without a check, so it throws when the fragment is detached or hosted by another
 * activity.
 */
package app.pay.ui

import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import app.payment.R
import app.payment.transfer.PaymentProgressArgs
import app.payment.transfer.PayTransferFragment as PaymentProgressFragment
import app.ui.widget.GridSpacingDecoration
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

/* Supplies one of several lazily computed values of the fragment, chosen by type. */
class PayFragmentValueProvider(val fragment: PaymentProgressFragment, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                return (fragment.activity as PayTransferActivity).component.value
            }
            1 -> return HtmlCompat.fromHtml(
                fragment.getString(R.string.text_qr_pay_title_hide),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            2 -> {
                val spanCount1 = 3
                val dimension = fragment.resources.getDimensionPixelSize(R.dimen.py_bankItemSpacing)
                return GridSpacingDecoration(spanCount1, dimension, false)
            }
            3 -> {
                val arguments = fragment.arguments
                return if (arguments != null) {
                    // The result is null both when there are no arguments and when nothing of that
                    // class is stored under the key.
                    BundleCompat.getParcelable(arguments, "py_progress_extra", PaymentProgressArgs::class.java)
                } else
                    null
            }
            else -> return HtmlCompat.fromHtml(
                fragment.getString(R.string.text_qr_pay_title_show),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
