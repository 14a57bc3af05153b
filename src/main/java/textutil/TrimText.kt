package textutil

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Shows the parts of the string array [arrayRes] as one text: the leading parts as they are and
 * the last one as a link, [underline]d when asked. A tap on the link runs [onLinkClick] on it.
 */
fun TextView.trimText(arrayRes: Int, underline: Boolean, onLinkClick: TermLink.() -> Unit) {
    val parts = resources.getStringArray(arrayRes)
    val text = SpannableStringBuilder(parts.dropLast(1).joinToString("").trimStart())
    val start = text.length
    text.append(parts.lastOrNull().orEmpty().trim())
    val link = TermLink(this)
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            // A link that is loading takes no second tap.
            if (!link.isLoading) link.onLinkClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
        }
    }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}

/** The tapped link of a [trimText] text. */
class TermLink(private val view: TextView) {
    var isLoading = false
        private set

    /** While loading the link is dimmed and takes no tap. */
    fun showLoading(show: Boolean) {
        isLoading = show
        view.alpha = if (show) 0.5f else 1f
    }
}
