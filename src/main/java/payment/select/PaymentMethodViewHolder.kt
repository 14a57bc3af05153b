/*
 * Holds the views of one payment-method row and the nested adapter state for its sub-options.
 * Construction looks up every view by id, hides the bank area, and routes row clicks to the parent
 * adapter's onSelectAction with this holder. Decorations are lazy so each holder creates each one
 * at most once and can remove and re-add the same instance on every bind. hasSelectableOptions
 * decides which methods count as expandable, and findSelectedHolder maps the adapter's
 * selectedMethod back to the row currently on screen.
 */
package payment.select

import payment.method.holder.BankAdapter
import payment.method.holder.DividerDecorationFactory
import payment.method.holder.SpacingDecorationFactory
import payment.method.holder.SupportedAppAdapter
import payment.method.holder.TokenAdapter
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import app.ui.text.animateExpand
import app.ui.widget.DividerDecoration
import app.ui.widget.GridSpacingDecoration
import vn.wellaren.core.ext.gone
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class PaymentMethodViewHolder(
    val parentAdapter: PaymentMethodAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {
    val logoView: WellarenImageView = view.findViewById(IdResources.imageView_method_logo)
    val titleView: WellarenTextView = view.findViewById(IdResources.textView_method_title)
    val descriptionView: WellarenTextView =
        view.findViewById(IdResources.textView_method_description)
    val bankLayout: LinearLayout = view.findViewById(IdResources.linearLayout_bank)
    val promotionLayout: LinearLayout = view.findViewById(IdResources.layout_promotion)
    val bankRecyclerView: RecyclerView = view.findViewById(IdResources.rv_banks)
    val dropDownIcon: WellarenImageView = view.findViewById(IdResources.imageView_drop_down)
    val collapseIcon: WellarenImageView = view.findViewById(IdResources.imageView_collapse)

    /**
     * Stays null until a bank method is bound; it is not cleared when the holder is later rebound
     * to another method type, and the same holds for tokenAdapter.
     */
    var bankAdapter: BankAdapter? = null

    /**
     * Set only when an AppToApp method is bound; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appAdapter: SupportedAppAdapter

    var tokenAdapter: TokenAdapter? = null

    val spanCount: Int = 4
    /**
     * Kept lazy so removeItemDecoration in onBindViewHolder is given the very instance that
     * addItemDecoration added.
     */
    val gridDecoration: Lazy<GridSpacingDecoration> =
        lazy(SpacingDecorationFactory(view))

    val tokenDecoration = lazy(DividerDecorationFactory(view))

    init {
        // Every row starts with its option area collapsed.
        bankLayout.gone()

        val paymentMethods = parentAdapter.paymentMethods
        // Expand and preselect the only method when it has options to choose from
        if (paymentMethods.size == 1 && hasSelectableOptions(paymentMethods.first())) {
            animateExpand(bankLayout)
            parentAdapter.selectedMethod = paymentMethods.first()
        }

        // The holder, not the method, is passed on, so the action works out the position and item
        // itself.
        view.setOnClickListener { parentAdapter.onSelectAction(this) }
    }

    companion object {
        /**
         * Card, recurring and installment methods count their banks, tokens and app-to-app methods
         * count their own lists, and any other subtype is never expandable.
         */
        fun hasSelectableOptions(paymentMethod: PaymentMethod): Boolean {
            return when (paymentMethod) {
                is PaymentMethod.DomesticCard,
                is PaymentMethod.InternationalCard,
                is PaymentMethod.Recurring,
                is PaymentMethod.Installment,
                -> paymentMethod.banks.isNotEmpty()

                is PaymentMethod.Token -> paymentMethod.paymentTokens.isNotEmpty()

                is PaymentMethod.AppToApp -> paymentMethod.supportedApps.isNotEmpty()

                else -> false
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when nothing is selected, and the result is
     * null when the selected row is not laid out at the moment, such as when it has been scrolled
     * away.
     */
    fun findSelectedHolder(): PaymentMethodViewHolder? = with(parentAdapter) {
        paymentMethods.indexOf(requireNotNull(selectedMethod))
            .let { index ->
                val currentViewHolder = parentRecyclerView
                    .findViewHolderForAdapterPosition(index)

                currentViewHolder as? PaymentMethodViewHolder
            }
    }
}
