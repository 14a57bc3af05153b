/*
 * Shows a payment method row whose expandable section is a vertical list of saved tokens.
 * updateItems keeps the Pair entries in tokens and copies them into TokenAdapter. bind fills the
 * header through the base class, attaches the list with a divider and sets the section's
 * visibility from tokens. Token taps and long taps each get their own TokenActionHandler, in mode
 * 0 and mode 1, and both report to the fragment behind the method click listener.
 */
package payment.method.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken

internal class TokenMethodHolder(
  view: View, methodClickListener: MethodClickListener
) : PaymentMethodHolder(view, methodClickListener) {
  private val logoImage = view.findViewById<WellarenImageView>(IdResources.imageView_method_logo)
  private val titleText = view.findViewById<WellarenTextView>(IdResources.textView_method_title)
  private val descriptionText =
    view.findViewById<WellarenTextView>(IdResources.textView_method_description)
  private val promotionLayout: LinearLayout = view.findViewById(IdResources.layout_promotion)
  private val bankLayout: LinearLayout = view.findViewById(IdResources.linearLayout_bank)
  private val bankList = view.findViewById<RecyclerView>(IdResources.rv_banks)

  private val dropDownIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_drop_down)

  private val collapseIcon: WellarenImageView =
    view.findViewById(IdResources.imageView_collapse)

  private val tokens = mutableListOf<Pair<*, *>>()
  /**
   * Both handlers hold this holder and read its paymentMethod when a token is touched.
   */
  private val adapter = TokenAdapter(
    onTokenClick = TokenActionHandler(methodClickListener, this, 0),
    onTokenLongClick = TokenActionHandler(methodClickListener, this, 1))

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
    tokens.clear()
    // Non-Pair entries, including nulls, are dropped; for example two Pairs and one null give the
    // adapter two tokens.
    tokens.addAll(items.filterIsInstance<Pair<*, *>>())
    adapter.tokens.run {
      clear()
      // Erasure leaves this cast unchecked, so wrong Pair contents surface only where TokenAdapter
      // reads them.
      @Suppress("UNCHECKED_CAST")
      addAll(tokens as List<Pair<PaymentToken?, Bitmap?>>)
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
      adapter = this@TokenMethodHolder.adapter
      // Unlike the grid holders, this lays the tokens out as a single vertical list and uses
      // dividerDecoration in place of spacing.
      layoutManager = LinearLayoutManager(itemView.context)
      removeItemDecoration(dividerDecoration)
      // dividerDecoration is one lazy instance per holder, so removing it before adding keeps
      // rebinds from adding duplicates.
      addItemDecoration(dividerDecoration)
    }
    // Reflects tokens at bind time, so updateItems must come first; bind also resets the icons and
    // the flag to collapsed.
    bankLayout.visibility = if (tokens.isEmpty()) View.GONE else View.VISIBLE
    collapseIcon.invisible()
    dropDownIcon.visible()
    expanded = false
  }
}
