/*
 * Inflates the payment verify dialog layout and builds its binding by looking up each required
 * child by id. The class is a function object, so it can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) factory is expected, and INSTANCE is a shared stateless instance. Each
 * lookup stores its id in a variable before it searches. When a search returns null the run block
 * exits early, and the id left in that variable names the missing view in the thrown exception.
 */
package app.payment3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.DialogPaymentVerifyBinding
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView

class DialogPaymentVerifyBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogPaymentVerifyBinding {
    companion object {
        @JvmField val INSTANCE = DialogPaymentVerifyBindingInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPaymentVerifyBinding {
        // Inflates without attaching, so every lookup runs on the new root. Attaching is done by
        // hand below, and only when it is asked for.
        val vg = layoutInflater.inflate(LayoutResources.dialog_payment_verify, parent, false)
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or the !! throws.
            parent!!.addView(vg)
        }

        // The first required child that is missing is reported after this block
        var id = IdResources.baseline
        run {
            // The baseline view is only checked for presence, and its reference is not kept.
            if (ViewBindings.findChildViewById<android.view.View>(vg, id) == null) return@run
            id = IdResources.btn_verify_left
            // A child of the wrong type makes the cast throw ClassCastException instead of ending
            // the block, so only absent views reach the missing-view message.
            val btnVerifyLeft = ViewBindings.findChildViewById(vg, id) as AppCompatButton? ?: return@run
            id = IdResources.btn_verify_right
            val btnVerifyRight = ViewBindings.findChildViewById(vg, id) as WellarenButton? ?: return@run
            id = IdResources.constraint_scan_qr
            val constraintScanQr = ViewBindings.findChildViewById(vg, id) as ConstraintLayout? ?: return@run
            // The root must be a LinearLayout or this cast throws. It is passed twice to the
            // binding constructor.
            val root = vg as LinearLayout
            id = IdResources.group
            val group = ViewBindings.findChildViewById(vg, id) as Group? ?: return@run
            id = IdResources.ivQrCode
            val ivQrCode = ViewBindings.findChildViewById(vg, id) as AppCompatImageView? ?: return@run
            id = IdResources.ln_share_and_download
            // Like the scroll view and padding view below, this child is checked for presence only
            // and is not passed to the binding.
            ViewBindings.findChildViewById(vg, id) as LinearLayout? ?: return@run
            id = IdResources.relative_access_the_app
            val relativeAccessTheApp = ViewBindings.findChildViewById(vg, id) as RelativeLayout? ?: return@run
            id = IdResources.rl_qr_container
            val rlQrContainer = ViewBindings.findChildViewById(vg, id) as RelativeLayout? ?: return@run
            id = IdResources.scrollView
            ViewBindings.findChildViewById(vg, id) as ScrollView? ?: return@run
            id = IdResources.tv_access_the_app
            val tvAccessTheApp = ViewBindings.findChildViewById(vg, id) as AppCompatTextView? ?: return@run
            id = IdResources.tv_payment_verify_dialog_guide
            val tvPaymentVerifyDialogGuide = ViewBindings.findChildViewById(vg, id) as AppCompatTextView? ?: return@run
            id = IdResources.tv_scan_qr_by_bank
            val tvScanQrByBank = ViewBindings.findChildViewById(vg, id) as AppCompatTextView? ?: return@run
            id = IdResources.tv_scan_qr_to_verify
            val tvScanQrToVerify = ViewBindings.findChildViewById(vg, id) as AppCompatTextView? ?: return@run
            id = IdResources.tv_see_more
            val tvSeeMore = ViewBindings.findChildViewById(vg, id) as WellarenTextView? ?: return@run
            id = IdResources.tv_verify_message
            val tvVerifyMessage = ViewBindings.findChildViewById(vg, id) as AppCompatTextView? ?: return@run
            id = IdResources.tv_verify_qr_download
            val tvVerifyQrDownload = ViewBindings.findChildViewById(vg, id) as WellarenTextView? ?: return@run
            id = IdResources.tv_verify_qr_share
            val tvVerifyQrShare = ViewBindings.findChildViewById(vg, id) as WellarenTextView? ?: return@run
            id = IdResources.view_padding
            ViewBindings.findChildViewById(vg, id) ?: return@run
            id = IdResources.view_padding
            ViewBindings.findChildViewById(vg, id) ?: return@run
            // Reached only when every lookup succeeded. This return leaves invoke directly from
            // inside the run lambda.
            return DialogPaymentVerifyBinding(root, btnVerifyLeft, btnVerifyRight, constraintScanQr, root, group, ivQrCode, relativeAccessTheApp, rlQrContainer, tvAccessTheApp, tvPaymentVerifyDialogGuide, tvScanQrByBank, tvScanQrToVerify, tvSeeMore, tvVerifyMessage, tvVerifyQrDownload, tvVerifyQrShare)
        }
        // id still holds the last id tried, which is the one whose lookup failed, so its resource
        // name identifies the missing view.
        val resourceName = vg.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
