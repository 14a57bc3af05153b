/*
 * Builds the view binding for the promotion voucher dialog by hand. The single method inflates the
 * layout and attaches it only if asked. It then looks up each required child in a fixed order and
 * fails fast on the first one that is absent. Views inside the detail and list sections are
 * searched within those sections and wrapped into OptionItemBinding and SearchBarBinding. The
 * top-level DialogSelectPromotionVouchersBinding then holds both section bindings together with
 * the root views.
 */
package voucher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.DialogSelectPromotionVouchersBinding
import app.binding.OptionItemBinding
import app.binding.SearchBarBinding
import app.payment.IdResources
import app.payment.LayoutResources
import vn.wellaren.core.widget.ClearableEditText
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView

/**
 * Inflates `dialog_select_promotion_vouchers` and binds its child views into a
 * [DialogSelectPromotionVouchersBinding], throwing when a required view is missing.
 */
internal class PromotionDialogBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, DialogSelectPromotionVouchersBinding> {

    /**
     * Takes the same arguments as a generated binding's inflate method: the inflater, an optional
     * parent, and whether to attach to that parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        viewgroup: ViewGroup?,
        boolean: Boolean
    ): DialogSelectPromotionVouchersBinding {
        // Inflates with attachToRoot false so the returned view is always the layout's own root; a
        // non-null parent still supplies the layout params.
        val _root: View = inflater.inflate(LayoutResources.dialog_select_promotion_vouchers, viewgroup, false)
        if (boolean) {
            // Attaching happens here only when asked, and asking with a null parent throws
            // NullPointerException from the non-null assertion.
            viewgroup!!.addView(_root)
        }

        // Every required view follows the same rule: look it up, and if it is null throw
        // NullPointerException naming the missing resource, so the first missing view stops all
        // later lookups.
        val bottomsheet_behavior: FrameLayout? = ViewBindings.findChildViewById(_root, IdResources.bottomsheet_behavior) as FrameLayout?
        if (bottomsheet_behavior == null) {
            // The ID is turned into its resource name only for the message, so the failure names
            // the view rather than a raw integer.
            val missingId: String = _root.resources.getResourceName(IdResources.bottomsheet_behavior)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val divider: View? = ViewBindings.findChildViewById(_root, IdResources.divider)
        if (divider == null) {
            val missingId: String = _root.resources.getResourceName(IdResources.divider)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // Both icon lookups cast to AppCompatImageView?, so a view of another type under that ID
        // throws ClassCastException rather than NullPointerException.
        val iv_promotion_dialog_back: AppCompatImageView? = ViewBindings.findChildViewById(_root, IdResources.iv_promotion_dialog_back) as AppCompatImageView?
        if (iv_promotion_dialog_back == null) {
            val missingId: String = _root.resources.getResourceName(IdResources.iv_promotion_dialog_back)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val iv_promotion_dialog_close: AppCompatImageView? = ViewBindings.findChildViewById(_root, IdResources.iv_promotion_dialog_close) as AppCompatImageView?
        if (iv_promotion_dialog_close == null) {
            val missingId: String = _root.resources.getResourceName(IdResources.iv_promotion_dialog_close)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val layout_promotion_detail: View? = ViewBindings.findChildViewById(_root, IdResources.layout_promotion_detail)
        if (layout_promotion_detail == null) {
            val missingId: String = _root.resources.getResourceName(IdResources.layout_promotion_detail)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // From here the lookups search inside layout_promotion_detail instead of the root, so
        // these IDs must sit in that section of the layout.
        val btn_voucher_detail_apply: WellarenButton? = ViewBindings.findChildViewById(layout_promotion_detail, IdResources.btn_voucher_detail_apply) as WellarenButton?
        if (btn_voucher_detail_apply == null) {
            val missingId: String = layout_promotion_detail.resources.getResourceName(IdResources.btn_voucher_detail_apply)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val iv_voucher_banner: AppCompatImageView? = ViewBindings.findChildViewById(layout_promotion_detail, IdResources.iv_voucher_banner) as AppCompatImageView?
        if (iv_voucher_banner == null) {
            val missingId: String = layout_promotion_detail.resources.getResourceName(IdResources.iv_voucher_banner)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tv_voucher_detail_content: WellarenTextView? = ViewBindings.findChildViewById(layout_promotion_detail, IdResources.tv_voucher_detail_content) as WellarenTextView?
        if (tv_voucher_detail_content == null) {
            val missingId: String = layout_promotion_detail.resources.getResourceName(IdResources.tv_voucher_detail_content)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tv_voucher_detail_description: WellarenTextView? = ViewBindings.findChildViewById(layout_promotion_detail, IdResources.tv_voucher_detail_description) as WellarenTextView?
        if (tv_voucher_detail_description == null) {
            val missingId: String = layout_promotion_detail.resources.getResourceName(IdResources.tv_voucher_detail_description)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tv_voucher_detail_title: WellarenTextView? = ViewBindings.findChildViewById(layout_promotion_detail, IdResources.tv_voucher_detail_title) as WellarenTextView?
        if (tv_voucher_detail_title == null) {
            val missingId: String = layout_promotion_detail.resources.getResourceName(IdResources.tv_voucher_detail_title)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The detail section's root must be a LinearLayout; any other type makes this cast throw
        // ClassCastException instead of the missing-view error.
        val promotionDetail: OptionItemBinding = OptionItemBinding(layout_promotion_detail as LinearLayout,
            btn_voucher_detail_apply, iv_voucher_banner, tv_voucher_detail_content,
            tv_voucher_detail_description, tv_voucher_detail_title)

        // The list section is checked the same way but only after the detail section, so its views
        // are looked up only once every detail view was found.
        val layout_promotion_list: View? = ViewBindings.findChildViewById(_root, IdResources.layout_promotion_list)
        if (layout_promotion_list == null) {
            val missingId: String = _root.resources.getResourceName(IdResources.layout_promotion_list)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // These four lookups are scoped to layout_promotion_list.
        val btn_apply_voucher: WellarenButton? = ViewBindings.findChildViewById(layout_promotion_list, IdResources.btn_apply_voucher) as WellarenButton?
        if (btn_apply_voucher == null) {
            val missingId: String = layout_promotion_list.resources.getResourceName(IdResources.btn_apply_voucher)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val et_add_voucher: ClearableEditText? = ViewBindings.findChildViewById(layout_promotion_list, IdResources.et_add_voucher) as ClearableEditText?
        if (et_add_voucher == null) {
            val missingId: String = layout_promotion_list.resources.getResourceName(IdResources.et_add_voucher)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val layout_promotion_empty: LinearLayout? = ViewBindings.findChildViewById(layout_promotion_list, IdResources.layout_promotion_empty) as LinearLayout?
        if (layout_promotion_empty == null) {
            val missingId: String = layout_promotion_list.resources.getResourceName(IdResources.layout_promotion_empty)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val rv_vouchers: RecyclerView? = ViewBindings.findChildViewById(layout_promotion_list, IdResources.rv_vouchers) as RecyclerView?
        if (rv_vouchers == null) {
            val missingId: String = layout_promotion_list.resources.getResourceName(IdResources.rv_vouchers)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // As with the detail section, the list section's root is cast to LinearLayout before its
        // four children are wrapped.
        val promotionList: SearchBarBinding = SearchBarBinding(layout_promotion_list as LinearLayout,
            btn_apply_voucher, et_add_voucher, layout_promotion_empty, rv_vouchers)

        // The title is searched from the dialog root again, after both sections.
        val textView_promotion_title: WellarenTextView? = ViewBindings.findChildViewById(_root, IdResources.textView_promotion_title) as WellarenTextView?
        if (textView_promotion_title == null) {
            val missingId: String = _root.resources.getResourceName(IdResources.textView_promotion_title)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The inflated root is cast to LinearLayout and passed both as the binding's root and as
        // its second argument, alongside the back and close icons, the two section bindings and
        // the title.
        val binding = DialogSelectPromotionVouchersBinding(_root as LinearLayout, _root, iv_promotion_dialog_back,
            iv_promotion_dialog_close, promotionDetail, promotionList, textView_promotion_title)
        return binding
    }

    companion object {
        /**
         * The inflater keeps no state between calls, so one shared instance serves every
         * inflation.
         */
        val INSTANCE = PromotionDialogBindingInflater()
    }
}
