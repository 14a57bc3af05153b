package payment.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import app.binding.AmountBinding
import app.binding.MainScreenBinding
import app.binding.PciFooterBinding

/**
 * As a Function3, the object can be passed wherever an inflater, container and attach flag to
 * binding function is expected.
 */
internal object SelectPaymentMethodBinder :
    Function3<LayoutInflater, ViewGroup?, Boolean, MainScreenBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): MainScreenBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root, not the
        // container; attaching is then done by hand.
        val view = inflater.inflate(LayoutResources.dialog_select_payment_method, container, false)
        if (attachToParent) {
            // When attachToParent is true, the container must not be null, or the double-bang
            // throws NullPointerException.
            container!!.addView(view)
        }

        // This check keeps no result; it only fails fast when the app bar is missing or of another
        // type.
        ViewBindings.findChildViewById(view, IdResources.app_bar) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.app_bar
            ))

        // Found as a plain View because it is cast to LinearLayout only when the AmountBinding is
        // built.
        val bottomView = ViewBindings.findChildViewById<View>(view, IdResources.bottom_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.bottom_bar
            ))
        // Searching from bottomView limits the lookup to the bottom bar's subtree, so these ids
        // must live inside it.
        val nextButton = ViewBindings.findChildViewById(bottomView, IdResources.btn_next) as WellarenButton?
            ?: throw NullPointerException("Missing required view with ID: " + bottomView.resources.getResourceName(
                IdResources.btn_next
            ))
        // Presence check only, as are the footer, title and divider lookups that follow.
        ViewBindings.findChildViewById(bottomView, IdResources.ll_amount) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + bottomView.resources.getResourceName(
                IdResources.ll_amount
            ))
        ViewBindings.findChildViewById(bottomView, IdResources.py_layout_bottom_footer) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + bottomView.resources.getResourceName(
                IdResources.py_layout_bottom_footer
            ))
        // Found as a plain View and handed to PciFooterBinding.bind, which does the footer's own
        // lookups.
        val footerView = ViewBindings.findChildViewById(bottomView, IdResources.py_layout_copyright_footer)
            ?: throw NullPointerException("Missing required view with ID: " + bottomView.resources.getResourceName(
                IdResources.py_layout_copyright_footer
            ))
        val footerBinding = PciFooterBinding.bind(footerView)
        val estimatedAmountView =
            ViewBindings.findChildViewById(bottomView, IdResources.tv_estimated_amount) as WellarenTextView?
                ?: throw NullPointerException("Missing required view with ID: " + bottomView.resources.getResourceName(
                    IdResources.tv_estimated_amount
                ))
        ViewBindings.findChildViewById(bottomView, IdResources.tv_estimated_title) as WellarenTextView?
            ?: throw NullPointerException("Missing required view with ID: " + bottomView.resources.getResourceName(
                IdResources.tv_estimated_title
            ))
        ViewBindings.findChildViewById(bottomView, IdResources.view_divider)
            ?: throw NullPointerException("Missing required view with ID: " + bottomView.resources.getResourceName(
                IdResources.view_divider
            ))
        // Casting bottomView throws ClassCastException if the bottom bar's root is not a
        // LinearLayout.
        val amountBinding = AmountBinding(
            bottomView as LinearLayout,
            nextButton,
            footerBinding,
            estimatedAmountView,
        )

        // Fails like the others if the view is missing, and casting throws if it is not a
        // NestedScrollView.
        val scrollView = ViewBindings.findChildViewById(view, IdResources.bottomsheet_behavior) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.bottomsheet_behavior
            ))
        // Cast after the earlier lookups, so a missing child is reported before a wrong root type.
        val rootLayout = view as CoordinatorLayout
        // Presence check only, as are the later toolbar checks.
        ViewBindings.findChildViewById(view, IdResources.divider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.divider
            ))
        // Unlike the bottom-bar views, these are searched from the layout root, so they may sit
        // anywhere in the dialog.
        val selectedLogoView =
            ViewBindings.findChildViewById(view, IdResources.imageView_select_method_logo) as WellarenImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    IdResources.imageView_select_method_logo
                ))
        val selectedLayout = ViewBindings.findChildViewById(view, IdResources.layout_selected) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.layout_selected
            ))
        val paymentMethodsView =
            ViewBindings.findChildViewById(view, IdResources.rv_payment_methods) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    IdResources.rv_payment_methods
                ))
        val changeView = ViewBindings.findChildViewById(view, IdResources.textView_change) as WellarenTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.textView_change
            ))
        val doneView = ViewBindings.findChildViewById(view, IdResources.textView_done) as WellarenTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.textView_done
            ))
        val paymentMethodView =
            ViewBindings.findChildViewById(view, IdResources.textView_payment_method) as WellarenTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    IdResources.textView_payment_method
                ))
        val selectDescriptionView =
            ViewBindings.findChildViewById(view, IdResources.textView_select_description) as WellarenTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    IdResources.textView_select_description
                ))
        val selectTitleView =
            ViewBindings.findChildViewById(view, IdResources.textView_select_title) as WellarenTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    IdResources.textView_select_title
                ))
        // Like the app bar, the toolbar must be present but is not passed into the binding.
        ViewBindings.findChildViewById(view, IdResources.toolbar) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                IdResources.toolbar
            ))

        // The argument order must match the binding's constructor. Several arguments share the
        // WellarenTextView type, so a swap still compiles.
        return MainScreenBinding(
            rootLayout,
            amountBinding,
            scrollView,
            rootLayout,
            selectedLogoView,
            selectedLayout,
            paymentMethodsView,
            changeView,
            doneView,
            paymentMethodView,
            selectDescriptionView,
            selectTitleView,
        )
    }
}
