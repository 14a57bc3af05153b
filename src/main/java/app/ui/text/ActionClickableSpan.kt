package app.ui.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable text span that runs the given action when tapped and draws its text in the given
 * colour with no underline.
 */
class ActionClickableSpan(
    private val textColor: Int,
    private val action: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) = action()
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        ds.setUnderlineText(false)
    }
}
