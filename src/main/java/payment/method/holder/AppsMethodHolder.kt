/*
 * Shows a payment method row whose expandable section is a four-column grid of supported apps.
 * updateItems copies the Pair entries into apps and into the adapter's list. bind then fills the
 * shared header through the base class, attaches the grid and sets the section's visibility from
 * apps. Clicks on grid cells reach the method click listener through ActionHandler, and the base
 * class's setExpanded toggles the section later.
 */
package payment.method.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import app.payment.callbacks.ActionHandler
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SupportedApp

internal class AppsMethodHolder(
  view: View, methodClickListener: MethodClickListener
) : PaymentMethodHolder(view, methodClickListener) {
  private val logoImage = view.findViewById<WellarenImageView>(IdResources.imageView_method_logo)
  private val titleText = view.findViewById<WellarenTextView>(IdResources.textView_method_title)
  private val descriptionText =
    view.findViewById<WellarenTextView>(IdResources.textView_method_description)
  private val promotionLayout: LinearLayout = view.findViewById(IdResources.layout_promotion)
  private val bankLayout: LinearLayout = view.findViewById(IdResources.linearLayout_bank)
  private val bankList =
    view.findViewById<RecyclerView>(IdResources.rv_banks)

  private val dropDownIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_drop_down)

  private val collapseIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_collapse)
  /**
   * Must stay 4, because SpacingDecorationFactory builds its spacing for four columns, and both
   * the adapter and the layout manager use this value.
   */
  private val spanCount = 4

  /**
   * Kept beside the adapter's own list so bind can decide the section's visibility without asking
   * the adapter.
   */
  private val apps = mutableListOf<Pair<*, *>>()
  private val adapter = SupportedAppAdapter(
    spanCount, ActionHandler(
      methodClickListener, 21
    )
  )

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
    apps.clear()
    // Entries that are not Pair are dropped; for example [pairA, "x", pairB] leaves two apps.
    apps.addAll(items.filterIsInstance<Pair<*, *>>())
    adapter.items.run {
      clear()
      // Erasure makes this cast unchecked, so a Pair holding other types gets through here and
      // fails only where the adapter reads it.
      @Suppress("UNCHECKED_CAST")
      addAll(apps as List<Pair<SupportedApp?, Bitmap?>>)
    }
    adapter.notifyDataSetChanged()
  }

  override fun getPromotionLayout(): LinearLayout {
    return promotionLayout
  }

  override fun getBankLayout(): LinearLayout {
    return bankLayout
  }

  override fun getDropDownIcon(): WellarenImageView {
    return dropDownIcon
  }

  override fun getCollapseIcon(): WellarenImageView {
    return collapseIcon
  }

  override fun bind(paymentMethod: PaymentMethod) {
    super.bind(paymentMethod)
    bankList.run {
      // Inside run, a bare adapter means the RecyclerView's property, so the label is needed to
      // hand over the holder's own adapter.
      adapter = this@AppsMethodHolder.adapter
      layoutManager = GridLayoutManager(itemView.context, spanCount)
      // spacingDecoration is one lazy instance per holder, so removing it before adding keeps a
      // rebind from stacking a second copy.
      removeItemDecoration(spacingDecoration)
      addItemDecoration(spacingDecoration)
    }
    // Depends on apps, so updateItems must run before bind for the layout to match the new list;
    // bind always resets to the collapsed icons and flag.
    bankLayout.visibility = if (apps.isEmpty()) View.GONE else View.VISIBLE
    collapseIcon.invisible()
    dropDownIcon.visible()
    expanded = false
  }
}
