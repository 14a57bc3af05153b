/*
 * Base for the payment method rows: subclasses supply the views, and bind fills the logo, title,
 * promotion badge and description from a PaymentMethod. setExpanded shows or hides the subclass's
 * bank layout and swaps the drop-down and collapse icons, while expanded tracks the state. Clicks
 * on the whole row go to ClickDispatcher together with this holder.
 */
package payment.method.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.mask.ClickDispatcher
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import android.widget.LinearLayout

abstract class PaymentMethodHolder(view: View, methodClickListener: MethodClickListener) :
  RecyclerView.ViewHolder(view) {
  /**
   * Lazy, so each holder builds one decoration, and subclasses can remove and re-add that same
   * instance on every rebind.
   */
  val spacingDecoration by lazy(SpacingDecorationFactory(view))
  val dividerDecoration by lazy(DividerDecorationFactory(view))
  /**
   * Set only in bind, and TokenActionHandler reads it, so a token touch before bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var paymentMethod: PaymentMethod
  @JvmField
  var expanded: Boolean = false

  init {
    view.setOnClickListener(ClickDispatcher(22, methodClickListener, this))
  }

  abstract fun getLogoView(): WellarenImageView
  abstract fun getTitleView(): WellarenTextView
  abstract fun getDescriptionView(): WellarenTextView
  abstract fun getPromotionLayout(): LinearLayout
  abstract fun getBankLayout(): LinearLayout

  abstract fun getDropDownIcon(): WellarenImageView

  abstract fun getCollapseIcon(): WellarenImageView

  abstract fun updateItems(items: List<Any>)

  open fun bind(paymentMethod: PaymentMethod) {
    this.paymentMethod = paymentMethod
    val supportedMethod = paymentMethod.supportMethod
    getLogoView().setImageResource(paymentMethod.stylizedDrawableResId)
    getTitleView().text = supportedMethod?.localizedName
    // Token methods never show the promotion badge, even when isSupportPromotion is true.
    if (paymentMethod.isSupportPromotion && paymentMethod !is PaymentMethod.Token) {
      getPromotionLayout().visible()
    } else {
      getPromotionLayout().gone()
    }
    if (supportedMethod?.localizedDescription.isNullOrEmpty()) {
      getDescriptionView().gone()
    } else {
      getDescriptionView().text = supportedMethod?.localizedDescription
      getDescriptionView().visible()
    }
  }

  /**
   * When expand equals the current state, the last branch only reapplies the layout visibility and
   * leaves both icons as they are.
   */
  fun setExpanded(expand: Boolean) {
    if (expand && !expanded) {
      getBankLayout().visibility = View.VISIBLE
      expanded = expand
      getCollapseIcon().visible()
      getDropDownIcon().invisible()
    } else if (!expand && expanded) {
      getBankLayout().visibility = View.GONE
      expanded = expand
      getCollapseIcon().invisible()
      getDropDownIcon().visible()
    } else{
      getBankLayout().visibility = if (expand) View.VISIBLE else View.GONE
      expanded = expand
    }
  }
}
