package vn.wellaren.paymentsdk.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.TransactionDetailBinding
import app.payment.flow.PaymentResultBindingFactory
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.widget.PyCircularLoadingView

/**
 * View binding of fragment_payment_result (built by PaymentResultBindingFactory): the status icon
 * and text, the amount, the message, the redirect countdown, the continue button and the invoice
 * panel.
 */
class FragmentPaymentResultBinding(
    private val rootView: LinearLayout,
    val confirmButton: WellarenButton,
    val logoView: WellarenImageView,
    invoice: TransactionDetailBinding,
    val titleView: WellarenTextView,
    val tvRedirect: WellarenTextView,
    val amountView: WellarenTextView,
    val noteView: WellarenTextView
) : ViewBinding {

    /** The invoice panel under the names the result screen reads. */
    val panel = Panel(invoice)

    override fun getRoot(): LinearLayout = rootView

    /** layout_invoice: its title row, link, QR code, share and download buttons. */
    class Panel(binding: TransactionDetailBinding) {
        val root: LinearLayout = binding.rootView
        val ivArrow = binding.iconStart as AppCompatImageView
        val ivQrCode = binding.iconEnd as AppCompatImageView
        val layoutInvoiceInfo = binding.contentStart as LinearLayout
        val layoutInvoiceTitle: RelativeLayout = binding.startRow
        val layoutQrCode: RelativeLayout = binding.endRow
        val layoutDownload = binding.contentEnd as LinearLayout
        val layoutShare = binding.horizontalDivider as LinearLayout
        val progressCircular = binding.loadingIndicator as PyCircularLoadingView
        val tvRetry: WellarenTextView = binding.primaryLabel
        val tvInvoiceUrl: AppCompatTextView = binding.primaryValue
        val btnOpenLink: WellarenTextView = binding.helperLabel
        val btnCopyLink: WellarenTextView = binding.secondaryValue
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaymentResultBinding =
            PaymentResultBindingFactory(inflater, parent, attachToParent)
    }
}
