package app.ui.widget

import app.payment.IdResources
import app.payment.LayoutResources

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import vn.wellaren.core.widget.WellarenTextView

class CustomToast(parent: View) {

    private val icon: AppCompatImageView
    private val message: WellarenTextView
    private val snackbar: Snackbar

    init {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a root; it is attached to the snackbar's view below instead.
        val view = inflater.inflate(LayoutResources.layout_py_custom_toast, null, false)
        icon = view.findViewById(IdResources.imageview_bubble)
        message = view.findViewById(IdResources.textview_message)

        val duration = -1
        // This text is never shown, because the default children are removed; show() sets the
        // message on the custom view.
        snackbar = Snackbar.make(parent, "", duration)
        (snackbar.view as android.view.ViewGroup).run {
            removeAllViews() // remove all the default set views
            addView(view) // add our own view
            elevation = 0f // disable elevation
        }

        (snackbar.view.layoutParams as FrameLayout.LayoutParams).run {
            // Requires the snackbar's view to sit in a FrameLayout, or the cast throws; centred and
            // wrapping its content.
            gravity = Gravity.CENTER
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            snackbar.view.layoutParams = this
        }

        snackbar.view.run {
            snackbar.animationMode = 1

            // Transparent tint plus zero elevation leaves only the custom layout's own background
            // visible.
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                parent.context,
                android.R.color.transparent))
        }
    }

    /**
     * icon is -1 or a drawable resource id.
     */
    fun show(icon: Int, message: String) {
        when (icon) {
            // -1 means no icon
            -1 -> this.icon.visibility = View.GONE
            else -> {
                // Both branches set visibility because the same views are reused on every call.
                this.icon.setImageResource(icon)
                this.icon.visibility = View.VISIBLE
            }
        }

        this.message.text = message

        snackbar.addCallback(PaymentBubbleCallback())
        snackbar.show()
    }
}
