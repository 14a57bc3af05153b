/*
 * Builds a PayTransferBinding from fragment_payment_pay_transfer by inflating the layout,
 * optionally attaching it, then resolving views by ID and passing them to the binding's
 * constructor. Every lookup goes through requireChild, so a missing ID fails at once with a
 * NullPointerException naming the resource instead of leaving a null field for later. The two
 * amount rows, layout_content and layout_money, each hold their own iv_copy, tv_content and
 * tv_title; these are looked up inside their row and wrapped in an AmountBinding. BINDING_INFLATER
 * is a shared instance for any place that expects a (LayoutInflater, ViewGroup?, Boolean) inflater
 * function.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.AmountBinding
import app.binding.PayTransferBinding
import app.payment.R
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenTextView

/* Typed ViewBinding inflater for fragment_payment_pay_transfer. */
class PayTransferBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PayTransferBinding {

    /**
     * The inflater holds no state, so one shared instance can serve every call.
     */
    companion object {
        val BINDING_INFLATER = PayTransferBindingInflater()
    }

    /* Looks up a child view, failing with the resource name of the missing ID. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PayTransferBinding {

        // The layout is always inflated with attachToParent false and added by hand below, so root
        // is the layout's own top view and never the parent, which inflate would return if asked
        // to attach.
        val root = inflater.inflate(R.layout.fragment_payment_pay_transfer, parent, false)
        if (attachToParent) {
            // A caller passing true must also pass a non-null parent, or the !! throws a
            // NullPointerException.
            parent!!.addView(root)
        }
        val guideline = root.requireChild<Guideline>(R.id.guideline)
        val guideline81 = root.requireChild<Guideline>(R.id.guideline_81)
        val ivAccountNumberInCopy = root.requireChild<AppCompatImageView>(R.id.iv_accountNumberCopy)
        val ivArrowInfo = root.requireChild<AppCompatImageView>(R.id.iv_arrowInfo)
        val ivArrowTooltip = root.requireChild<AppCompatImageView>(R.id.iv_arrowTooltip)
        val ivExpandable = root.requireChild<AppCompatImageView>(R.id.iv_expandable)
        val ivWellaren = root.requireChild<AppCompatImageView>(R.id.ivWellaren)
        val ivQrPay = root.requireChild<AppCompatImageView>(R.id.iv_qr_pay)
        val ivTransferIcon = root.requireChild<AppCompatImageView>(R.id.iv_transfer_icon)
        val layoutAccountInfo = root.requireChild<LinearLayout>(R.id.layout_accountInfo)
        // Taken as a plain View first so its children can be searched before it is cast to
        // RelativeLayout for AmountBinding.
        val layoutContent = root.requireChild<View>(R.id.layout_content)
        // Searched within layoutContent rather than root because layout_money has children with
        // the same IDs, and a search from root could pick the other row's view.
        val vIvCopy = layoutContent.requireChild<AppCompatImageView>(R.id.iv_copy)
        val vTvContent = layoutContent.requireChild<WellarenTextView>(R.id.tv_content)
        val vTvTitle = layoutContent.requireChild<WellarenTextView>(R.id.tv_title)
        // The cast throws a ClassCastException if the row's top view is not a RelativeLayout.
        val layoutContentBinding = AmountBinding(layoutContent as RelativeLayout, vIvCopy, vTvContent, vTvTitle, 3)
        val layoutFrame = root.requireChild<ConstraintLayout>(R.id.layout_frame)
        val layoutMoney = root.requireChild<View>(R.id.layout_money)
        // The same three IDs as the first row, resolved inside layout_money so they bind to the
        // second row's views.
        val vIvCopy2 = layoutMoney.requireChild<AppCompatImageView>(R.id.iv_copy)
        val vTvContent2 = layoutMoney.requireChild<WellarenTextView>(R.id.tv_content)
        val vTvTitle2 = layoutMoney.requireChild<WellarenTextView>(R.id.tv_title)
        val layoutMoneyBinding = AmountBinding(layoutMoney as RelativeLayout, vIvCopy2, vTvContent2, vTvTitle2, 3)
        val layoutMultiFunction = root.requireChild<RelativeLayout>(R.id.layout_multi_function)
        val layoutOrderInfo = root.requireChild<LinearLayout>(R.id.layout_order_info)
        val layoutSaveQr = root.requireChild<LinearLayout>(R.id.layoutSaveQr)
        val layoutShareDownload = root.requireChild<ConstraintLayout>(R.id.layout_share_download)
        val layoutShareQr = root.requireChild<LinearLayout>(R.id.layoutShareQr)
        val layoutTooltip = root.requireChild<ConstraintLayout>(R.id.layout_tooltip)
        val layoutTransfer = root.requireChild<LinearLayout>(R.id.layout_transfer)
        val layoutTransferInfo = root.requireChild<RelativeLayout>(R.id.layout_transferInfo)
        val layoutTransferTitle = root.requireChild<LinearLayout>(R.id.layout_transfer_title)
        val rvTransferApps = root.requireChild<RecyclerView>(R.id.rv_transfer_apps)
        val tooltip = root.requireChild<WellarenTextView>(R.id.tooltip)
        val tvAccountName = root.requireChild<WellarenTextView>(R.id.tv_accountName)
        val tvAccountNumber = root.requireChild<WellarenTextView>(R.id.tv_accountNumber)
        val tvAmountMoney = root.requireChild<WellarenTextView>(R.id.tv_amountMoney)
        val tvInlineMessage = root.requireChild<WellarenTextView>(R.id.tv_inline_message)
        val tvOrderCode = root.requireChild<WellarenTextView>(R.id.tv_orderCode)
        val tvOrderInfoState = root.requireChild<WellarenTextView>(R.id.tv_order_info_state)
        val tvStateDetail = root.requireChild<WellarenTextView>(R.id.tv_stateDetail)
        val tvTitleInfo = root.requireChild<WellarenTextView>(R.id.tv_titleInfo)
        val tvTransferDetail = root.requireChild<WellarenTextView>(R.id.tv_transferDetail)
        val tvTransferGuide = root.requireChild<WellarenTextView>(R.id.tv_transfer_guide)
        val viewDivider = root.requireChild<View>(R.id.view_divider)
        // Arguments are positional and must follow PayTransferBinding's constructor order; root is
        // cast to LinearLayout, so the layout's top view has to be one.
        return PayTransferBinding(
            root as LinearLayout, ivAccountNumberInCopy,
            ivArrowInfo, ivExpandable,
            ivWellaren, ivQrPay,
            ivTransferIcon, layoutContentBinding,
            layoutFrame, layoutMoneyBinding,
            layoutOrderInfo, layoutSaveQr,
            layoutShareQr, layoutTooltip,
            layoutTransfer, layoutTransferInfo,
            layoutTransferTitle, rvTransferApps,
            tooltip, tvAccountName,
            tvAccountNumber, tvAmountMoney,
            tvInlineMessage, tvOrderCode,
            tvOrderInfoState, tvStateDetail,
            tvTitleInfo, tvTransferGuide
        )
    }
}
