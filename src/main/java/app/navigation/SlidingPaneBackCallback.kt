package app.navigation

import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.slidingpanelayout.widget.SlidingPaneLayout.PanelSlideListener

/**
 * Starts enabled and registers with the pane; open and close events toggle it, so back reaches
 * pane.closePane() only while the panel is open.
 */
internal class SlidingPaneBackCallback(
    private val pane: SlidingPaneLayout
) : OnBackPressedCallback(true), PanelSlideListener {

    init {
        pane.addPanelSlideListener(this)
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {
    }

    override fun handleOnBackPressed() {
        pane.closePane()
    }

    override fun onPanelOpened(panel: View) {
        isEnabled = true
    }

    override fun onPanelClosed(panel: View) {
        isEnabled = false
    }
}
