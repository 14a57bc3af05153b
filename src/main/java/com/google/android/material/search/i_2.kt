/*
 * Implements one TextWatcher whose selector `a` decides which text event does work, acting on the
 * target `b` cast per branch. Selectors 0 and 1 act only in onTextChanged. Any other value acts
 * only in afterTextChanged, where it forwards the whole text to the query presenter.
 * beforeTextChanged does nothing.
 */
package com.google.android.material.search

import android.support.v4.media.session.h_2
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import dialog.InputDialog
import filter.SearchQueryHandler
import filter.SearchQueryPresenter

class i_2(@JvmField val b: Any, @JvmField val a: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (a) {
            0, 1 -> {}
            else -> {
                // The editable must be non-null, because `!!` throws otherwise.
                val targetText = editable!!.toString()
                ((b as SearchQueryHandler) as SearchQueryPresenter).onQueryChanged(targetText)

            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (a) {
            // View l is shown only while the text is non-empty and is removed from layout when the
            // text is empty.
            0 -> {
                (b as SearchView).l.visibility = if (charSequence!!.length > 0) View.VISIBLE else View.GONE
            }
            1 -> {
                val strX = charSequence!!.toString()
                val strLen = strX.length

                val dialog = b as InputDialog
                val resetState: Boolean
                // When no confirmation message is required, the confirm button is enabled only for
                // non-empty text. Otherwise resetState stays false and the button is left as it
                // was.
                if (!dialog.builder.isConfirmMessageRequired) {
                    resetState = strLen == 0
                    dialog.confirmButton.isEnabled = !resetState
                } else {
                    resetState = false
                }
                val builder = dialog.builder
                if (dialog.counterView != null) {
                    dialog.counterView.visibility = View.GONE
                    // With a counter view present, empty text with no confirmation required gives
                    // warningState true. The input field then gets 0 instead of the accent colour,
                    // and the confirm button is disabled.
                    val warningState = resetState && strLen == 0 || strLen < -1
                    h_2.Q(dialog.inputField, (if (!warningState) builder.accentColor else 0))
                    dialog.confirmButton.isEnabled = !warningState
                }
            }
        }
    }

    private fun a(editable: Editable) {}

    private fun b(editable: Editable) {}

    private fun c(start: Int, before: Int, count: Int, charSequence: CharSequence) {}

    private fun d(start: Int, before: Int, count: Int, charSequence: CharSequence) {}

    private fun e(start: Int, before: Int, count: Int, charSequence: CharSequence) {}

    private fun f(start: Int, before: Int, count: Int, charSequence: CharSequence) {}
}
