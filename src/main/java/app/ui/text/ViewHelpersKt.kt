/*
 * View helpers for gathering the visible edit texts in a view tree, padding a view group by
 * system-bar insets chosen with flag bits, and animating a hidden view open to its measured
 * height.
 */
package app.ui.text

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import vn.wellaren.core.ext.visible

fun View.collectVisibleEditTexts(): ArrayList<EditText> {
    val result = ArrayList<EditText>()
    // isShown also requires every ancestor to be visible, so fields inside hidden containers are
    // left out, although the recursion still descends into those containers.
    if (this is EditText && isShown) {
        result.add(this)
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            result.addAll(getChildAt(i).collectVisibleEditTexts())
        }
    }
    return result
}

fun ViewGroup.applyInsetPadding(insetType: Int) {
    // Bit 2 turns on top padding and bit 8 bottom padding: insetType 10 pads both, and 8 pads only
    // the bottom.
    val applyTop = (insetType and 2) != 0
    val applyBottom = (insetType and 8) != 0
    val listener = SystemBarsPaddingListener(applyTop, applyBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
}

fun animateExpand(view: View) {
    // Measuring against the parent's width, when it is known, gives wrapped content its real
    // height; a parent with no width falls back to an unconstrained measure.
    val parentWidth = (view.parent as? View)?.width ?: 0
    val widthSpec = if (parentWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val height = view.measuredHeight
    // The height starts at zero before the view becomes visible, so the first frame doesn't flash
    // at full size.
    view.layoutParams.height = 0
    view.visible()
    val animation = HeightAnimation(view, height, 1)
    animation.setDuration(200L)
    animation.setAnimationListener(ExpandAnimationListener())
    view.startAnimation(animation)
}

@JvmName("applyInsetPaddingOf")
fun applyInsetPadding(view: ViewGroup, insetType: Int) = view.applyInsetPadding(insetType)
