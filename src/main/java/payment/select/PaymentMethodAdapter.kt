/*
 * Shows the selectable payment methods as rows, each of which can hold a nested RecyclerView of
 * tokens, supported apps or banks. onCreateViewHolder gives each PaymentMethodViewHolder a
 * back-reference to this adapter, and the holder then reads paymentMethods, selectedMethod and
 * parentRecyclerView and forwards row clicks to onSelectAction. parentRecyclerView is set only in
 * onAttachedToRecyclerView, so the adapter must be attached before any holder looks up the
 * selected row. On each bind, the method's subtype picks the nested adapter, decoration and layout
 * manager, and selectedMethod only decides which expand icon shows.
 */
package payment.select

import payment.method.holder.BankAdapter
import payment.method.holder.SupportedAppAdapter
import payment.method.holder.TokenAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.LayoutResources
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class PaymentMethodAdapter(
    val paymentMethods: ArrayList<PaymentMethod>,
    val onSelectAction: PaymentMethodAction,
    val onRemoveAction: PaymentMethodAction,
    val onChangeAction: PaymentMethodAction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = paymentMethods.size

    /**
     * Null means nothing is chosen; once set, every expandable row binds with the collapse icon
     * rather than the drop-down icon, whatever method it holds.
     */
    var selectedMethod: PaymentMethod? = null
    lateinit var parentRecyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Filled here and read through findSelectedHolder; reading it before attachment throws
        // UninitializedPropertyAccessException.
        parentRecyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) = with(holder as PaymentMethodViewHolder) {
        val paymentMethod = paymentMethods[position]
        val supportMethod = paymentMethod.supportMethod
        logoView.setImageResource(paymentMethod.stylizedDrawableResId)
        titleView.text = supportMethod?.localizedName
        descriptionView.run {
            // A missing support method or an empty description removes the line with gone(), so it
            // takes no space in the row.
            if (supportMethod == null
                || supportMethod.localizedDescription.isNullOrEmpty()
            ) {
                gone()
            } else {
                visible()
                text = supportMethod.localizedDescription
            }
        }

        // Token methods never show the promotion badge, even when flagged as supporting promotion.
        val hasPromotion = paymentMethod.isSupportPromotion && paymentMethod !is PaymentMethod.Token
        if (hasPromotion) {
            promotionLayout.visible()
        } else promotionLayout.gone()

        // A reused holder may still carry either decoration; the branches below add only their own.
        bankRecyclerView.removeItemDecoration(gridDecoration.value)
        bankRecyclerView.removeItemDecoration(tokenDecoration.value)
        if (paymentMethod is PaymentMethod.Token) {
            // A fresh TokenAdapter is built on every bind, and the holder keeps it in
            // tokenAdapter; its listeners get both the parent adapter and this holder.
            val newTokenAdapter = TokenAdapter(
                TokenClickListener(parentAdapter, this),
                TokenRemoveListener(parentAdapter, this),
            )
            // Each token is paired with null to match the adapter's list of pairs.
            val tokens = paymentMethod.paymentTokens.map { it to null }.toMutableList()
            newTokenAdapter.tokens.run {
                clear()
                addAll(tokens)
            }
            newTokenAdapter.notifyDataSetChanged()
            tokenAdapter = newTokenAdapter

            bankRecyclerView.run {
                adapter = newTokenAdapter
                addItemDecoration(tokenDecoration.value)
                // Tokens use a vertical list with a divider, while apps and banks use a grid of
                // spanCount columns with spacing.
                layoutManager = LinearLayoutManager(itemView.context)
            }

            // The same icon choice is repeated in all three expandable branches.
            if (selectedMethod == null) {
                dropDownIcon.visible()
                collapseIcon.invisible()
            } else {
                dropDownIcon.invisible()
                collapseIcon.visible()
            }
        } else if (paymentMethod is PaymentMethod.AppToApp) {
            // The app grid and its layout manager share spanCount, so both lay out four columns.
            val newAppAdapter = SupportedAppAdapter(spanCount, AppClickListener(parentAdapter, this))
            appAdapter = newAppAdapter
            val apps = paymentMethod.supportedApps.map { it to null }
            newAppAdapter.items.run {
                clear()
                addAll(apps)
            }
            newAppAdapter.notifyDataSetChanged()

            bankRecyclerView.run {
                adapter = appAdapter
                addItemDecoration(gridDecoration.value)
                layoutManager = GridLayoutManager(itemView.context, spanCount)
            }

            if (selectedMethod == null) {
                dropDownIcon.visible()
                collapseIcon.invisible()
            } else {
                dropDownIcon.invisible()
                collapseIcon.visible()
            }
        } else if (PaymentMethodViewHolder.hasSelectableOptions(paymentMethod)) {
            val supportedBanks = paymentMethod.banks
                .map { banks -> banks to null }
                .toMutableList()

            BankClickListener(parentAdapter, this).let { clickListener ->
                bankAdapter = BankAdapter(spanCount, supportedBanks, clickListener, 2)
                bankRecyclerView.run {
                    adapter = bankAdapter
                    addItemDecoration(gridDecoration.value)
                    layoutManager = GridLayoutManager(itemView.context, spanCount)
                }
            }

            if (selectedMethod == null) {
                dropDownIcon.visible()
                collapseIcon.invisible()
            } else {
                dropDownIcon.invisible()
                collapseIcon.visible()
            }
        } else {
            // Methods with nothing to choose show neither icon.
            dropDownIcon.invisible()
            collapseIcon.invisible()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflated against the parent for its layout params but not attached, because the
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutResources.item_select_payment_method, parent, false)
        return PaymentMethodViewHolder(this, view)
    }

}
