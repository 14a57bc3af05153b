/*
 * Shows a list of payment methods and keeps track of the one row that is expanded. getItemViewType
 * maps each item in methods to a type number, and onCreateViewHolder turns that number into the
 * matching holder. The payload overload of onBindViewHolder either rebinds the whole method or
 * passes a fresh list of (item, logo) pairs to the holder's updateItems. refreshSelection updates
 * selectedPosition before it notifies rows, so the bind that follows reapplies the expansion.
 */
package payment.method.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.LayoutResources
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.SupportedApp

/**
 * RecyclerView adapter that dispatches to a ViewHolder per
 * [PaymentMethod] subtype.
 */
internal class PaymentMethodAdapter(
    private val methodClickListener: MethodClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Item count, view types and binds all index into this list by position, and selectedPosition
     * refers to a position in it.
     */
    val methods: ArrayList<PaymentMethod> = arrayListOf()

    /** Position of the currently expanded row, or -1 when nothing is selected. */
    private var selectedPosition = -1

    /** Toggles the selected row and refreshes the affected rows with [payloads]. */
    fun refreshSelection(position: Int, payloads: List<Any>) {
        // Toggle example: with row 2 expanded, refreshSelection(2) collapses it and refreshes only
        // row 2. refreshSelection(5) moves the selection and refreshes rows 5 and 2. Starting from
        // -1, only the new row is refreshed.
        val old = selectedPosition
        if (old == position) {
            selectedPosition = -1
            // The whole payloads list is sent as one payload object, so the bind receives it as a
            // single element of its own payloads list.
            notifyItemChanged(position, payloads)
        } else {
            selectedPosition = position
            notifyItemChanged(position, payloads)
            if (old != -1) {
                notifyItemChanged(old, payloads)
            }
        }
    }

    override fun getItemCount(): Int = methods.size

    // View types: 1 = card/bank methods, 2 = apps, 3 = saved tokens, 4 = others.
    override fun getItemViewType(position: Int): Int {
        val item = methods[position]
        return when (item) {
            is PaymentMethod.AppToApp -> 2
            is PaymentMethod.DomesticCard,
            is PaymentMethod.InternationalCard,
            is PaymentMethod.Installment,
            is PaymentMethod.Recurring,
            -> 1

            is PaymentMethod.Token -> 3
            else -> 4
        }
    }

    /**
     * Every type inflates the same layout and only the holder class differs. Each number here must
     * match the one getItemViewType returns for that subtype.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutRef = LayoutResources.item_select_payment_method
        return when (viewType) {
            2 -> AppsMethodHolder(
                LayoutInflater.from(parent.context).inflate(layoutRef, parent, false),
                methodClickListener,
            )

            1 -> BanksMethodHolder(
                LayoutInflater.from(parent.context).inflate(layoutRef, parent, false),
                methodClickListener,
            )

            3 -> TokenMethodHolder(
                LayoutInflater.from(parent.context).inflate(layoutRef, parent, false),
                methodClickListener,
            )

            else -> PlainMethodHolder(
                LayoutInflater.from(parent.context).inflate(layoutRef, parent, false),
                methodClickListener,
            )
        }
    }

    /**
     * Binds without calling setExpanded. The payload overload below is the one that reapplies
     * expansion.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentMethodHolder).bind(methods[position])
    }

    /**
     * Partial bind: a payload that is a mutable list of `(item, logo?)` pairs
     * updates the matching holder's inner list; anything else rebinds the
     * whole method.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val h = holder as PaymentMethodHolder
        // Each path below ends with setExpanded(updateThis), so a recycled holder never keeps the
        // expansion of the row it showed before.
        val updateThis = position == selectedPosition
        // RecyclerView may pass an empty payload list, and that case falls back to a full bind.
        if (payloads.isEmpty()) {
            h.bind(methods[position])
            h.setExpanded(updateThis)
            return
        }
        payloads.forEach { payload ->
            val bundle = payload as? MutableList<*> ?: run {
                h.bind(methods[position])
                h.setExpanded(updateThis)
                return@forEach
            }
            // Only the first pair's types are checked to pick a branch. An empty list gives null
            // here and leads to a full rebind.
            val pair = bundle.firstOrNull() as? Pair<*, *> ?: run {
                h.bind(methods[position])
                h.setExpanded(updateThis)
                return@forEach
            }
            when {
                // `is Bitmap?` holds for a null logo as well as for a bitmap, so pairs whose logo
                // is missing still take the partial path.
                pair.first is PaymentToken &&
                    (pair.second is Bitmap?) &&
                    h is TokenMethodHolder -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = bundle as MutableList<Pair<PaymentToken, Bitmap?>>
                    h.updateItems(list)
                    h.setExpanded(updateThis)
                }

                pair.first is Bank &&
                    (pair.second is Bitmap?) &&
                    h is BanksMethodHolder -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = bundle as MutableList<Pair<Bank, Bitmap?>>
                    h.updateItems(list)
                    h.setExpanded(updateThis)
                }

                pair.first is SupportedApp &&
                    (pair.second is Bitmap?) &&
                    h is AppsMethodHolder -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = bundle as MutableList<Pair<SupportedApp, Bitmap?>>
                    h.updateItems(list)
                    h.setExpanded(updateThis)
                }

                else -> {
                    // A payload whose item type does not match this holder's class, such as Bank
                    // pairs reaching a TokenMethodHolder, ends here and rebinds.
                    h.bind(methods[position])
                    h.setExpanded(updateThis)
                }
            }
        }
    }
}
