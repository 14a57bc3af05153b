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

import qc.k_2

import vn.wellaren.core.widget.WellarenTextView

class CustomToast(parent: View) {

    private val icon: AppCompatImageView
    private val message: WellarenTextView
    private val snackbar: k_2

    init {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a root; it is attached to snackbar.i below instead.
        val view = inflater.inflate(LayoutResources.layout_py_custom_toast, null, false)
        icon = view.findViewById(IdResources.imageview_bubble)
        message = view.findViewById(IdResources.textview_message)

        val duration = -1
        // This text is never shown, because the default children are removed; show() sets the
        // message on the custom view.
        snackbar = k_2.h(parent, "", duration)
        snackbar.i?.run {
            removeAllViews() // remove all the default set views
            addView(view) // add our own view
            elevation = 0f // disable elevation
        }

        (snackbar.i.layoutParams as FrameLayout.LayoutParams).run {
            // Requires snackbar.i to sit in a FrameLayout, or the cast throws; centred and
            // wrapping its content.
            gravity = Gravity.CENTER
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            snackbar.i.layoutParams = this
        }

        snackbar.i.run {
            setAnimationMode(1)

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

        snackbar.a(FragmentObserver())
        snackbar.j()
    }
}
