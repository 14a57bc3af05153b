/*
 * Inflates the pay-transfer result fragment layout and builds its binding, including two nested
 * bindings for the order-detail card and the QR bank block. Every lookup uses a helper that throws
 * on a missing id, and several views are looked up only for that check. Lookups inside the nested
 * blocks search only those subtrees, so both blocks can reuse ids such as line1 and
 * tv_order_no_title.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.R
import app.binding.AmountBinding
import app.binding.CardHolderBinding
import app.binding.FragmentPayTransferResultBinding

private typealias ResultBindingInflate = (LayoutInflater, ViewGroup?, Boolean) -> FragmentPayTransferResultBinding

/**
 * 加载 fragment_pay_transfer_result 布局，按布局顺序检查必需的子视图。
 */
object PayTransferResultInflater {
    val INFLATOR: ResultBindingInflate = field@{ layout, group, count ->
        val viewGroup = group
        // The parent is passed so layout params are resolved, but the view is attached below only
        // when the third argument is true; asking to attach with a null parent throws
        // NullPointerException.
        val startIm = layout.inflate(R.layout.fragment_pay_transfer_result, viewGroup, false)
        if (count) viewGroup!!.addView(startIm)

        // Arguments are evaluated in order, so the first missing view in this order decides the
        // exception message.
        return@field FragmentPayTransferResultBinding(
            startIm as RelativeLayout,
            startIm.requiredView<WellarenButton>(R.id.btn_continue),
            startIm.requiredView<WellarenButton>(R.id.btn_pay_again),
            startIm.requiredView<WellarenImageView>(R.id.iv_status),
            run {
                startIm.requiredView<LinearLayout>(R.id.layout_action)
                startIm.requiredView<LinearLayout>(R.id.layout_associate)
                startIm.requiredView<View>(R.id.layout_customer_support)
                // Only this last lookup is the block's value, so layout_pay_transfer becomes the
                // card root; the three lookups before it are checks only.
                startIm.requiredView<View>(R.id.layout_pay_transfer)
            }.let { cardImage ->
                cardImage.requiredView<View>(R.id.line1)
                cardImage.requiredView<View>(R.id.line2)
                cardImage.requiredView<View>(R.id.line3)
                val orderAmount = cardImage.requiredView<WellarenTextView>(R.id.tv_order_amount)
                val orderNo = cardImage.requiredView<WellarenTextView>(R.id.tv_order_no)
                cardImage.requiredView<WellarenTextView>(R.id.tv_order_no_title)
                // The card root must be a LinearLayout; tv_order_no_title and the three line views
                // are checked but not bound.
                CardHolderBinding(cardImage as LinearLayout, orderAmount, orderNo, cardImage.requiredView<WellarenTextView>(R.id.tv_pay_transfer_refund), cardImage.requiredView<WellarenTextView>(R.id.tv_transfer_amount), cardImage.requiredView<WellarenTextView>(R.id.tv_transfer_remain), cardImage.requiredView<WellarenTextView>(R.id.tv_transfer_remain_amount))
            },
            startIm.requiredView<View>(R.id.layout_qr_bank).let { qrImage ->
                qrImage.requiredView<View>(R.id.line1)
                qrImage.requiredView<View>(R.id.line2)
                qrImage.requiredView<WellarenTextView>(R.id.tv_order_no_title)
                val transactionAmount = qrImage.requiredView<WellarenTextView>(R.id.tv_transaction_amount)
                val transactionId = qrImage.requiredView<WellarenTextView>(R.id.tv_transaction_id)
                val actualAmount = qrImage.requiredView<WellarenTextView>(R.id.tv_transfer_actual_amount)
                qrImage.requiredView<WellarenTextView>(R.id.tv_transfer_actual_title)
                // As with the card, the QR block must be a LinearLayout, and its title and line
                // views are only checked.
                AmountBinding(qrImage as LinearLayout, transactionAmount, transactionId, actualAmount)
            },
            startIm.requiredView<WellarenTextView>(R.id.tv_pay_transfer_status),
            startIm.requiredView<WellarenTextView>(R.id.tv_transfer_description)
        )
    }
}

private inline fun <reified T : View> View.requiredView(id: Int): T {
    val found: View? = ViewBindings.findChildViewById(this, id)
    return found as T? ?: throw NullPointerException(
        "Missing required view with ID: ".plus(
            resources.getResourceName(
                id
            )
        )
    )
}
