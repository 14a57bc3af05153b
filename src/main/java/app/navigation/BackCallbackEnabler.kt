/*
 * Sets a list-detail fragment's back callback enabled state once, from two pane values, at the
 * first layout change.
 */
package app.navigation

import android.view.View

import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout

class BackCallbackEnabler(
    private val fragment: AbstractListDetailFragment,
    private val pane: SlidingPaneLayout
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes this a one-shot listener.
        view.removeOnLayoutChangeListener(this)
        // The !! throws if the fragment has no back callback yet.
        fragment.onBackPressedCallback!!.isEnabled = pane.e && pane.d()
    }
}
