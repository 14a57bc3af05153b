package app.payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.payment.DrawableResources
import app.payment.IdResources
import app.payment.LayoutResources
import vn.wellaren.core.ext.visible
import vn.wellaren.core.widget.ClearableEditText
import vn.wellaren.core.widget.WellarenTextView

/**
 * Dynamic input row: label, edit text and error section.
 */
class DynamicInputField(
    context: Context
) : LinearLayout(context, null, 0) {

    val tvFieldLabel: WellarenTextView
    val etFieldInput: ClearableEditText
    val tvFieldError: WellarenTextView
    val layoutFieldError: LinearLayout

    init {
        // With attachToRoot true, the inflated row becomes a child of this LinearLayout.
        LayoutInflater.from(context)
            .inflate(LayoutResources.py_dynamic_input_field, this, true)
        // Vertical orientation stacks the label, input and error section.
        orientation = VERTICAL
        tvFieldLabel = findViewById(IdResources.tv_field_label)
        etFieldInput = findViewById(IdResources.et_field_input)
        tvFieldError = findViewById(IdResources.tv_field_error)
        layoutFieldError = findViewById(IdResources.layout_field_error)
    }

    /** Returns the input edit text. */
    fun getEditText(): ClearableEditText = etFieldInput

    /**
     * Reads the current text on every access; nothing is cached.
     */
    fun getValue(): String = etFieldInput.text.toString()

    /** Shows the error state; falls back to the view's tag when no message is given. */
    fun setErrorMode(errorText: String?) {
        etFieldInput.setBackgroundResource(DrawableResources.bg_edit_text_stroke_error)
        // With no message and no tag, Kotlin's nullable toString shows the text "null".
        tvFieldError.text = errorText ?: tag.toString()
        layoutFieldError.visible()
    }
}
