/*
 * Lists VoucherInfo rows in a RecyclerView and styles each row by whether the voucher is enabled
 * and whether its code equals selectedCode, which is fixed for the adapter's lifetime. Callers
 * fill the list through items, and nothing here calls a notify method, so whoever changes the list
 * must do so. Each bind attaches a fresh VoucherClickListener to the apply label, and onItemClick
 * handles taps that a holder reports.
 */
package voucher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.DrawableResources
import app.payment.LayoutResources
import app.payment.StringIds
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.ext.visible
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.paymentsdk.data.model.VoucherInfo

internal class VoucherAdapter(
    val selectedCode: String,
    val onItemSelected: (VoucherInfo) -> Unit,
    val onItemDetail: (VoucherInfo) -> Unit,
    val onItemDeselect: (VoucherInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; items exposes this same mutable instance.
     */
    val vouchers = mutableListOf<VoucherInfo>()

    override fun getItemCount(): Int = vouchers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val voucherViewHolder = holder as VoucherViewHolder
        val item = vouchers[position]

        // A null isEnable counts as disabled.
        val enable = item.isEnable == true
        // The disable reason is shown only for disabled vouchers with a non-empty errorMessage.
        val disableHasReason = !enable && item.errorMessage.isNullOrEmpty().not()

        // The discount label and the formatted amount are joined with one space, and a null amount
        // is formatted as zero.
        voucherViewHolder.amountText.text = "${holder.itemView.resources.getString(StringIds.text_promotion_discount)} ${
            CurrencyUtils.format(
                holder.itemView.resources,
                item.amount.orZero()
            )
        }"
        voucherViewHolder.contentText.text = item.fullName

        if (enable) {
            // An enabled row whose code matches selectedCode offers to unselect and gets the
            // stroked container and ticket-edge backgrounds; a null code never equals the non-null
            // selectedCode.
            if (selectedCode == item.code) {
                voucherViewHolder.applyText.text =
                    holder.itemView.resources.getString(StringIds.text_action_unselected)
                voucherViewHolder.voucherContainer.setBackgroundResource(DrawableResources.py_bg_container_stroke)
                voucherViewHolder.ticketTop.setBackgroundResource(DrawableResources.py_top_half_circle_stroke)
                voucherViewHolder.ticketBottom.setBackgroundResource(DrawableResources.py_bottom_half_circle_storke)
            } else {
                voucherViewHolder.applyText.text =
                    holder.itemView.resources.getString(StringIds.text_action_apply)
                voucherViewHolder.voucherContainer.setBackgroundResource(DrawableResources.py_bg_container)
                voucherViewHolder.ticketTop.setBackgroundResource(DrawableResources.py_top_half_circle)
                voucherViewHolder.ticketBottom.setBackgroundResource(DrawableResources.py_bottom_half_circle)
            }
            // Holders are recycled, so both branches set every background, text, alpha and
            // visibility they touch; skipping one would let an earlier row's styling show on this
            // one.
            voucherViewHolder.disableReasonLayout.gone()

            voucherViewHolder.voucherIconContainer.alpha = 1f
            voucherViewHolder.amountText.alpha = 1f
            voucherViewHolder.contentText.alpha = 1f
            voucherViewHolder.applyText.alpha = 1f
        } else {
            // A disabled row always shows the apply label and the unstroked container and top,
            // even if its code equals selectedCode.
            voucherViewHolder.applyText.text =
                holder.itemView.resources.getString(StringIds.text_action_apply)
            voucherViewHolder.voucherContainer.setBackgroundResource(DrawableResources.py_bg_container)
            voucherViewHolder.ticketTop.setBackgroundResource(DrawableResources.py_top_half_circle)

            if (disableHasReason) {
                voucherViewHolder.ticketBottom.setBackgroundResource(DrawableResources.py_bottom_half_circle_disable)
                voucherViewHolder.disableReasonLayout.visible()
                voucherViewHolder.disableReasonText.text = item.errorMessage
            } else {
                voucherViewHolder.ticketBottom.setBackgroundResource(DrawableResources.py_bottom_half_circle)
                voucherViewHolder.disableReasonLayout.gone()
            }

            // Half opacity marks the row as disabled, and the enabled branch restores 1f.
            voucherViewHolder.voucherIconContainer.alpha = 0.5f
            voucherViewHolder.amountText.alpha = 0.5f
            voucherViewHolder.contentText.alpha = 0.5f
            voucherViewHolder.applyText.alpha = 0.5f
        }

        // click listener
        voucherViewHolder.applyText.setOnClickListener(
            VoucherClickListener(
                enable,
                this@VoucherAdapter,
                item
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType is not consulted.
        return VoucherViewHolder(
            this,
            LayoutInflater.from(parent.context)
            .inflate(LayoutResources.item_payment_voucher, parent, false)
        )
    }

    /** A tap on an enabled row opens its detail; vouchers the user typed in have none. */
    fun onItemClick(holder: VoucherViewHolder) {
        // NO_POSITION occurs while a row is being removed or the list is being laid out again; the
        // tap is then ignored rather than indexing the list with -1.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = vouchers[position]
        if (item.isEnable == true && !item.isUserInputVoucher) onItemSelected(item)
    }

    val items: MutableList<VoucherInfo>
        get() = vouchers
}
