/*
 * Lists saved-card tokens one per row, with no padding cells. Each row shows the bank title, the
 * masked number, a logo or placeholder, and a check mark if it is the selected row.
 */
package payment.method.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.DrawableResources
import app.payment.LayoutResources
import vn.wellaren.paymentsdk.data.model.PaymentToken

/**
 * Saved-card tokens as `(token, logo?)` pairs.
 *
 * [onTokenClick] / [onTokenLongClick] receive the token of a clicked or
 * long-pressed row.
 */
internal class TokenAdapter(
    val onTokenClick: (PaymentToken) -> Unit,
    val onTokenLongClick: (PaymentToken) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tokens: ArrayList<Pair<PaymentToken?, Bitmap?>> = arrayListOf()

    /** First = selected position, second = focused (highlighted). */
    var selection: Pair<Int, Boolean> = Pair(-1, false)

    override fun getItemCount(): Int = tokens.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TokenViewHolder
        // Position must be below tokens.size. The token itself may be null, which leaves the title
        // and number empty.
        val (token, logo) = tokens[position]
        h.token = token
        // The title falls back from the bank's name to the bank code, then to an empty string.
        h.bankTitle.text = token?.bank?.bankName ?: token?.bankCode.orEmpty()
        h.bankNumber.text = token?.maskedCardNumber
        if (logo != null) {
            h.logo.setImageBitmap(logo)
        } else {
            h.logo.setImageResource(DrawableResources.ic_placeholder_wrapped)
        }
        // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout whether
        // checked or not.
        h.checkIcon.visibility = if (position == selection.first && selection.second) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutResources.item_token_stylized, parent, false)
        return TokenViewHolder(this, view)
    }
}
