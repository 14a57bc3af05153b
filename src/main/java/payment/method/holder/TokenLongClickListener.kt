package payment.method.holder

import android.view.View

/**
 * Long-press listener for a token row: passes the bound token to the
 * adapter's long-click callback and always consumes the event.
 */
internal class TokenLongClickListener(
    private val holder: TokenViewHolder,
    private val adapter: TokenAdapter,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // An unbound holder skips the callback. Returning true still consumes the press, so no
        // click follows the long press.
        holder.token?.let { adapter.onTokenLongClick(it) }
        return true
    }
}
