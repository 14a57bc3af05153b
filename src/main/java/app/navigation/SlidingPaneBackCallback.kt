package app.navigation

import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.slidingpanelayout.widget.h_2

/**
 * Starts enabled and registers with the pane; open and close events toggle it, so back reaches
 * pane.a() only while the panel is open.
 */
internal class SlidingPaneBackCallback(
    private val pane: SlidingPaneLayout
) : OnBackPressedCallback(true), h_2 {

    init {
        pane.n.add(this)
    }

    override fun a(panel: View) {
    }

    override fun handleOnBackPressed() {
        pane.a()
    }

    override fun onPanelOpened(panel: View) {
        isEnabled = true
    }

    override fun onPanelClosed(panel: View) {
        isEnabled = false
    }
}
