/*
 * Shows a payment method row with no expandable list. It does not override bind and relies on the
 * base bind for the logo, title, promotion and description. Its bank layout is a detached
 * LinearLayout, so setExpanded changes that layout's visibility and swaps the icons, but shows or
 * hides nothing inside the row's own view.
 */
package payment.method.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView

internal class PlainMethodHolder(view: View, methodClickListener: MethodClickListener) :
  PaymentMethodHolder(view, methodClickListener) {
  private val logoImage = view.findViewById<WellarenImageView>(IdResources.imageView_method_logo)
  private val titleText = view.findViewById<WellarenTextView>(IdResources.textView_method_title)
  private val descriptionText =
    view.findViewById<WellarenTextView>(IdResources.textView_method_description)
  private val promotionLayout = view.findViewById<LinearLayout>(IdResources.layout_promotion)
  private val bankLayout =
    LinearLayout(view.context) // Detached placeholder; this item's view has no bank layout
  private val bankList = RecyclerView(view.context)
  private val dropDownIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_drop_down)

  private val collapseIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_collapse)

  override fun getCollapseIcon(): WellarenImageView {
    return collapseIcon
  }

  override fun getDropDownIcon(): WellarenImageView {
    return dropDownIcon
  }

  override fun getLogoView(): WellarenImageView {
    return logoImage
  }

  override fun getTitleView(): WellarenTextView {
    return titleText
  }

  override fun getDescriptionView(): WellarenTextView {
    return descriptionText
  }

  override fun updateItems(items: List<Any>) {
    // Any call throws, so callers must not pass items to this holder.
    throw NullPointerException()
  }

  override fun getPromotionLayout(): LinearLayout {
    return promotionLayout
  }

  override fun getBankLayout(): LinearLayout {
    return bankLayout
  }
}
