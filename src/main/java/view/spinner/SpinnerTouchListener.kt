package view.spinner

import android.view.MotionEvent
import android.view.View
import com.skydoves.powerspinner.PowerSpinnerView

class SpinnerTouchListener(
    private val spinner: PowerSpinnerView,
) : View.OnTouchListener {

    /**
     * Handles only touches that land outside this view's window; every other action returns false
     * so the spinner's own touch handling still runs.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_OUTSIDE -> {
                // Hands the touch to the spinner's outside-touch listener, if one is set.
                spinner.spinnerOutsideTouchListener?.onSpinnerOutsideTouch(view, event)
                return true
            }
            else -> return false
        }
    }
}
