package view.spinner

import android.view.MotionEvent
import android.view.View
import com.skydoves.powerspinner.PowerSpinnerView
import payment.installment.GameClickHandler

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
                // The outside-touch listener wraps a (View, MotionEvent) block; run that block.
                spinner.spinnerOutsideTouchListener?.let { listener ->
                    @Suppress("UNCHECKED_CAST")
                    ((listener as GameClickHandler).block as (View, MotionEvent) -> Unit).invoke(
                        view,
                        event
                    )
                }
                return true
            }
            else -> return false
        }
    }
}
