/*
 * Holds the views of one voucher row, looked up by id once when the holder is built, so the
 * amount, content, apply label, disable reason and ticket edges can be set without repeated
 * lookups.
 */
package voucher

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import payment.R
import vn.wellaren.core.widget.WellarenTextView

internal class VoucherViewHolder(val owner: VoucherAdapter, view: View) : RecyclerView.ViewHolder(view) {

    val voucherContainer: ConstraintLayout = view.findViewById(R.id.voucher_container)
    val voucherIconContainer: ConstraintLayout = view.findViewById(R.id.voucher_icon_container)
    val disableReasonLayout: RelativeLayout = view.findViewById(R.id.layout_disable_voucher_reason)
    val amountText: WellarenTextView = view.findViewById(R.id.tv_voucher_amount)
    val contentText: WellarenTextView = view.findViewById(R.id.tv_voucher_content)
    val applyText: WellarenTextView = view.findViewById(R.id.tv_voucher_apply)
    val disableReasonText: WellarenTextView = view.findViewById(R.id.tv_voucher_disable_reason)
    val ticketTop: View = view.findViewById(R.id.view_voucher_ticket_top)
    val ticketBottom: View = view.findViewById(R.id.view_voucher_ticket_bottom)

    init {
        // A click anywhere on the row passes this holder to the owning adapter's onItemClick.
        view.setOnClickListener { owner.onItemClick(this) }
    }
}
