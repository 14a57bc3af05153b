package app.ui.text

import android.view.animation.Animation

/**
 * Listener of the expand and collapse animations: [HeightAnimation] sets the heights itself, so
 * nothing is left to do at their start, end or repeat.
 */
class ExpandAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
