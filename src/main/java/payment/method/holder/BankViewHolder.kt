package payment.method.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import app.payment.mask.ClickDispatcher
import vn.wellaren.core.widget.WellarenImageView

/** Grid cell showing one bank logo and its promotion badge. */
internal class BankViewHolder(
    val adapter: BankAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * These views are looked up once per holder and reused on every rebind.
     */
    val logo: WellarenImageView = view.findViewById(IdResources.iv_bank)
    val promotionBadge: AppCompatImageView = view.findViewById(IdResources.iv_promotion)

    /**
     * Here the adapter is passed before the holder, the reverse of TokenViewHolder.
     */
    init {
        // 23 picks this holder's click action inside ClickDispatcher.
        view.setOnClickListener(ClickDispatcher(23, adapter, this))
    }
}
