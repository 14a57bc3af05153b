package toast

import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes

/**
 * A short message of the payment result screen shown over its [view], with an icon telling
 * success from a warning.
 */
class BubbleToast(val view: View) {

    /** The icon of the message shown last. */
    @DrawableRes
    var iconResId: Int = 0
        private set

    companion object {
        @JvmStatic
        fun show(toast: BubbleToast, @DrawableRes iconResId: Int, message: String) {
            toast.iconResId = iconResId
            Toast.makeText(toast.view.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
