package app.ui.text

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A window-insets listener that pads a view by the system-bar insets: left and right are always
 * applied, while top and bottom are applied only when enabled and otherwise keep the view's
 * current padding.
 */
class SystemBarsPaddingListener(
    private val applyTop: Boolean,
    private val applyBottom: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val paddingTop = if (applyTop) systemBars.top else v.paddingTop
        val paddingBottom = if (applyBottom) systemBars.bottom else v.paddingBottom
        v.setPadding(systemBars.left, paddingTop, systemBars.right, paddingBottom)
        // The insets are returned unconsumed, so they still reach the view's children.
        return insets
    }
}
