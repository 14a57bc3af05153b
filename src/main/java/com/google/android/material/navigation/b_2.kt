/*
 * Acts as one AnimatorUpdateListener whose selector `a` decides how each frame is applied to the
 * target `b`. The target is cast to the type that branch expects on every update. Branches read
 * animatedValue as a Float or FloatArray, or read animatedFraction, so the animator's value type
 * must match the branch or the first frame throws ClassCastException.
 */
package com.google.android.material.navigation

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import animation.AnimationMath
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.g_2
import com.google.android.material.search.o_2
import fading.FadeController
import indicator.IndicatorAnimation
import vn.wellaren.paymentsdk.widget.PyCircularLoadingView

class b_2(@JvmField val b: Any, @JvmField val a: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(a) {
            0 -> {
                // The scrim alpha is interpolated by the animated fraction between d_2.a and 0,
                // then combined with a fixed base colour.
                val scrimColor = ColorUtils.setAlphaComponent(
                    -0x67000000,
                    AnimationMath.lerp(animator.animatedFraction, d_2.a, 0)
                )
                (b as DrawerLayout).setScrimColor(scrimColor)
            }
            1 -> {
                val drawerArrowOffset = animator.animatedValue as Float
                (b as DrawerArrowDrawable).setProgress(drawerArrowOffset)
            }
            2 -> {
                val sizeDifference = animator.animatedValue as Float
                (b as g_2).a(sizeDifference)
            }
            3 -> {
                // Cross-fades two views: j takes the value and the text view takes 1 minus it, so
                // 0.25 gives alphas of 0.25 and 0.75.
                val searchBarAnimationHelper = b as o_2
                val res = animator.animatedValue as Float
                searchBarAnimationHelper.j.setAlpha(res)
                searchBarAnimationHelper.p.textView.setAlpha(1f - res);
            }
            4 -> {
                val alpha = animator.animatedValue as Float
                (b as ImageButton).alpha = alpha
            }
            5 -> {
                val animation = b as PyCircularLoadingView
                val value = animator.animatedValue as Float
                // The new value is stored on the view, and invalidate schedules a redraw that can
                // use it.
                animation.f = value
                animation.invalidate()
            }
            6 -> {
                val radii = animator.animatedValue as FloatArray
                val that = b as ClippableRoundedCornerLayout
                // The current bounds are passed unchanged, so only the corner radii vary per
                // frame.
                that.a(that.left, that.top, that.right, that.bottom, radii)
            }
            7 -> {
                // The view slides in from -30: fraction 0 gives -30, 0.5 gives -15 and 1 gives 0.
                val offset = -30.0f
                val amount = 1f - animator.animatedFraction
                (b as View).translationX = offset * amount
            }
            8 -> {
                (b as IndicatorAnimation).apply {
                    // The fraction comes from progressAnimator passed through the interpolator,
                    // not from the animator given to this callback.
                    indicatorState.fraction = interpolator.getInterpolation(progressAnimator.animatedFraction)
                }
            }
            else -> {
                val alpha = animator.animatedValue as Float
                (b as FadeController).apply {
                    // The fraction is scaled to a 0 to 255 paint alpha with truncation, so 0.5
                    // gives 127.
                    paint.setAlpha((255 * alpha).toInt())
                    alphaFraction = alpha
                }
            }
        }
    }

}
