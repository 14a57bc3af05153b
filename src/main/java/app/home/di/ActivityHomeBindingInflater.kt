/*
 * Inflates the home activity layout and checks its required child views in a fixed order: fragment
 * container, navigation image, subtitle, title, then toolbar. Each nested check runs only if the
 * previous view was found, and missingId always holds the ID being checked. A failed lookup
 * therefore falls through to the throw with that ID. Only the root, the navigation image and the
 * toolbar go into the binding; the other three views are only checked for presence.
 */
package app.home.di

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.R
import vn.wellaren.paymentsdk.databinding.ActivityHomeBinding

/**
 * Inflates [ActivityHomeBinding] with the given [LayoutInflater], failing when a required view is missing.
 */
object ActivityHomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityHomeBinding {
        // A null parent with attachToRoot false leaves the root detached, so the caller must
        // attach it.
        val root = inflater.inflate(R.layout.activity_home, null, false)
        var missingId = R.id.fragment_container
        if (ViewBindings.findChildViewById<android.view.View>(root, missingId) as FrameLayout? != null) {
            missingId = R.id.imageView_navigation
            val imageViewNavigation = ViewBindings.findChildViewById<android.view.View>(root, missingId) as WellarenImageView?
            if (imageViewNavigation != null) {
                missingId = R.id.textView_subtitle
                if (ViewBindings.findChildViewById<android.view.View>(root, missingId) as WellarenTextView? != null) {
                    missingId = R.id.textView_title
                    if (ViewBindings.findChildViewById<android.view.View>(root, missingId) as WellarenTextView? != null) {
                        missingId = R.id.toolbar_main
                        val toolbarMain = ViewBindings.findChildViewById<android.view.View>(root, missingId) as Toolbar?
                        if (toolbarMain != null) {
                            // The root is cast to RelativeLayout, so a layout with another root
                            // type throws ClassCastException here rather than
                            // NullPointerException.
                            return ActivityHomeBinding(root as RelativeLayout, imageViewNavigation, toolbarMain)
                        }
                    }
                }
            }
        }
        // On fall-through missingId is the first ID not found. For example, a layout without the
        // toolbar reports the toolbar_main resource name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
