/*
 * Turns an edit text's changes into a flow. When collection starts, a text watcher is attached
 * that sends the full new text on every change, and the watcher is removed when the producer scope
 * closes. Collection must start on the main thread.
 */
package app.ui.text

import android.os.Looper
import androidx.appcompat.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The text of this field as a flow: each change is sent while the flow is collected. */
fun AppCompatEditText?.textChanges(): Flow<String> = callbackFlow(TextChangesCollector(this))

class TextChangesCollector(
    private val editText: AppCompatEditText?
) : suspend (ProducerScope<String>) -> Unit {

    override suspend fun invoke(el: ProducerScope<String>) {
        // Starting collection on any other thread fails at once with IllegalStateException, naming
        // the current thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val illegalStateException = IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            )
            throw illegalStateException
        }
        val inner = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // trySend doesn't suspend inside the UI callback; if the channel is full or
                // closed, the value is dropped.
                el.trySend(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        // With a null field nothing is attached, and the flow just waits until it is cancelled.
        val ntw = editText
        ntw?.addTextChangedListener(inner)
        // Suspends until the scope is closed, then runs the clean-up action
        el.awaitClose { ntw?.removeTextChangedListener(inner) }
    }
}
