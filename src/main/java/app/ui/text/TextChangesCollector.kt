package app.ui.text

import android.os.Looper
import androidx.appcompat.widget.AppCompatEditText
import app.channels.ChannelAwait
import app.flows.EmissionScope
import app.lambdas.CloseAction
import com.google.android.material.search.i_2

class TextChangesCollector(
    private val editText: AppCompatEditText?
) : suspend (EmissionScope) -> Unit {

    override suspend fun invoke(el: EmissionScope) {
        // Any other thread throws before a listener is registered, so nothing needs cleaning up.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val illegalStateException = IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            )
            throw illegalStateException
        }
        val inner = i_2(el, 2)
        val ntw = editText
        // With a null editText nothing is registered, but the call still waits until the scope
        // closes.
        ntw?.addTextChangedListener(inner)
        val wrapped = CloseAction(3, ntw, inner)
        // Suspends until the scope is closed, then runs the clean-up action
        ChannelAwait.untilClosed(el, wrapped)
    }
}
