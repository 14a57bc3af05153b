/*
 * Shows installment periods in a RecyclerView, one row per PeriodWithFee, with the month count and
 * monthly fee. A check icon marks the host fragment's selected period. Rows are PeriodViewHolder
 * instances that keep a reference to this adapter so their clicks reach the fragment.
 */
package payment.installment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import payment.R
import installment.InstallmentFragment
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.paymentsdk.data.model.PeriodWithFee

class PeriodAdapter(
    val host: InstallmentFragment,
    val items: ArrayList<PeriodWithFee>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PeriodViewHolder.
        holder as PeriodViewHolder

        holder.apply {
            val item = items[position]
            val feeAmount = CurrencyUtils.format(itemView.context.resources, item.fee?.installmentFeeInfo?.bankInstallmentPeriodAmount.orZero())
            val fragment = adapter.host
            periodText.text = "${item.period.period} ${fragment.getString(R.string.text_installment_months)} - $feeAmount/${fragment.getString(R.string.text_installment_month)}"
            // The check follows equality with the fragment's selectedPeriod, and a change in that
            // selection shows only after rows are bound again.
            checkIcon.visibility = if (adapter.host.selectedPeriod == item) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_period, parent, false)
        return PeriodViewHolder(this, view)
    }
}
