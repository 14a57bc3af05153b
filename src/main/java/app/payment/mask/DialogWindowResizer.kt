/*
 * Posted as a Runnable after layout, it keeps the window at the given width and caps its height at
 * maxHeight, or lets it wrap its content when the content is shorter.
 */
package app.payment.mask

import android.view.View
import android.view.ViewGroup
import android.view.Window

internal class DialogWindowResizer(
    private val window: Window,
    private val maxHeight: Int,
    private val width: Int
) : Runnable {

    override fun run() {
        val contentView = window.findViewById<View>(android.R.id.content) ?: window.decorView
        // Before the first layout pass the height is still 0, so the measured height is used
        // instead.
        val measuredHeight = if (contentView.height > 0) contentView.height else contentView.measuredHeight
        if (measuredHeight > maxHeight) {
            window.setLayout(width, maxHeight)
        } else {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
