/*
 * Shows a payment method row whose expandable section is a four-column grid of banks. updateItems
 * keeps the Pair entries in banks and copies them into the BankAdapter. bind fills the header
 * through the base class, attaches the grid and sets the section's visibility from banks. Bank
 * clicks go to the method click listener through PaymentFlowLambda, which also receives this
 * holder.
 */
package payment.method.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import app.payment.callbacks.PaymentFlowLambda
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class BanksMethodHolder(
  view: View, methodClickListener: MethodClickListener
) : PaymentMethodHolder(view, methodClickListener) {
  private val logoImage = view.findViewById<WellarenImageView>(IdResources.imageView_method_logo)
  private val titleText = view.findViewById<WellarenTextView>(IdResources.textView_method_title)
  private val descriptionText =
    view.findViewById<WellarenTextView>(IdResources.textView_method_description)
  private val promotionLayout = view.findViewById<LinearLayout>(IdResources.layout_promotion)
  private val bankLayout = view.findViewById<LinearLayout>(IdResources.linearLayout_bank)
  private val bankList = view.findViewById<RecyclerView>(IdResources.rv_banks)

  private val dropDownIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_drop_down)

  private val collapseIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_collapse)

  /**
   * Has to match the four columns that SpacingDecorationFactory assumes.
   */
  private val spanCount = 4
  private val banks = mutableListOf<Pair<*, *>>()
  /**
   * Built once per holder, so the same adapter and its banks list carry over to every rebind.
   */
  private val adapter = BankAdapter(
    spanCount,
    null,
    PaymentFlowLambda(18, methodClickListener, this),
    4,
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
    banks.clear()
    // Only Pair entries survive the filter; their parts are not checked here and reach the adapter
    // as they are.
    banks.addAll(items.filterIsInstance<Pair<*, *>>())
    adapter.banks.run {
      clear()
      addAll(banks)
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
      // The label picks the holder's adapter, since a bare adapter inside run is the
      // RecyclerView's own property.
      adapter = this@BanksMethodHolder.adapter
      // A new GridLayoutManager is set on each bind, using the same spanCount the adapter was
      // built with.
      layoutManager = GridLayoutManager(itemView.context, spanCount)
      removeItemDecoration(spacingDecoration)
      // spacingDecoration is a single lazy instance, so removing before adding keeps rebinds from
      // adding duplicates.
      addItemDecoration(spacingDecoration)
    }
    // Reads banks as they are now, so call updateItems before bind; icons and the expanded flag
    // always return to the collapsed state here.
    bankLayout.visibility = if (banks.isEmpty()) View.GONE else View.VISIBLE
    collapseIcon.invisible()
    dropDownIcon.visible()
    expanded = false
  }
}
