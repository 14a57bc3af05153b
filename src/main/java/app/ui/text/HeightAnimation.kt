package app.ui.text

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import vn.wellaren.core.ext.gone

/**
 * Animates a view's height by setting its layout height on every frame and requesting a new
 * layout; expanding 0 collapses the view, and any other value expands it.
 */
class HeightAnimation(
    private val target: View,
    private val targetHeight: Int,
    private val expanding: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when (expanding) {
            0 -> {
                // On the final frame a collapsing view is hidden with gone instead of being left
                // at zero height.
                if (interpolatedTime == 1.0f) {
                    target.gone()
                } else {
                    val p = target.layoutParams
                    // The height shrinks linearly: with targetHeight 200 at time 0.25, it becomes
                    // 200 - 50 = 150.
                    p.height = targetHeight - (targetHeight.toFloat() * interpolatedTime).toInt()
                    target.requestLayout()
                }
            }
            else -> {
                var p = target.layoutParams
                // The last frame switches to WRAP_CONTENT, so afterwards the view sizes to its
                // content instead of staying fixed at the measured height.
                p.height = if (interpolatedTime == 1.0f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight.toFloat() * interpolatedTime).toInt()
                }
                target.requestLayout()
            }
        }
        return
    }
}
