/*
 * Finds one period row's text and check views and forwards a click to the host fragment's
 * onPeriodItemClick, passing the item at the row's current adapter position.
 */
package payment.installment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import payment.R
import vn.wellaren.core.widget.WellarenTextView

class PeriodViewHolder(val adapter: PeriodAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val periodText: WellarenTextView = view.findViewById(R.id.textView_periods)
    val checkIcon: AppCompatImageView = view.findViewById(R.id.iv_check)

    init {
        view.setOnClickListener {
            val position = adapterPosition
            // A click on a row with no adapter position, such as a removed row, is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val period = adapter.items[position]
            adapter.host.onPeriodItemClick.invoke(period)
        }
    }
}
