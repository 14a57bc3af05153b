/*
 * Holds the views of one token row and wires its click and long-press handlers once, at creation.
 * The adapter fills token and the views on each bind.
 */
package payment.method.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import app.payment.mask.ClickDispatcher
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.PaymentToken

internal class TokenViewHolder(
    val adapter: TokenAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /** The bound [PaymentToken], if any. */
    var token: PaymentToken? = null

    val logo: WellarenImageView = view.findViewById(IdResources.imageView_token_logo)
    val bankTitle: WellarenTextView = view.findViewById(IdResources.textView_bank_title)
    val bankNumber: WellarenTextView = view.findViewById(IdResources.textView_bank_number)
    val checkIcon: WellarenImageView = view.findViewById(IdResources.imageView_simplified_check)

    init {
        // 24 picks this holder's click action inside ClickDispatcher.
        view.setOnClickListener(ClickDispatcher(24, this, adapter))
        // The long-click listener returns true, which consumes the press, so a long press does not
        // also fire the click listener.
        view.setOnLongClickListener(TokenLongClickListener(this, adapter))
    }
}
