/*
 * A Kotlin interface with default bodies. The CharSequence onTextChanged converts the text to a
 * String, keeping null as null, and calls the String overload, the only member an implementer must
 * write.
 */
package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number

import android.text.Editable
import android.text.TextWatcher

/** Text watcher that reports the whole text after each change. */
interface TextChanged : TextWatcher {
    fun onTextChanged(s: String?)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(s?.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
