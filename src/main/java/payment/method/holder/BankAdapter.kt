package payment.method.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.DrawableResources
import app.payment.LayoutResources
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.visible
import vn.wellaren.paymentsdk.data.model.Bank

/**
 * Grid of bank logos built from `(bank, logo?)` pairs.
 *
 * ViewHolder positions ≥ `bankWithImageList.size` render the placeholder
 * (empty bitmap, white background), so every grid row is fully filled.
 */
internal class BankAdapter(
    private val spanCount: Int,
    val bankWithImageList: MutableList<Pair<Bank, Bitmap?>> = arrayListOf(),
    val onBankClick: ((Bank) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The form the holders build it in: a missing list starts empty, and [defaults] (the mask of
     * the arguments left to their defaults) changes nothing else. The click's result is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        spanCount: Int,
        bankWithImageList: MutableList<out Pair<Bank, Bitmap?>>?,
        onBankClick: ((Bank) -> Any?)?,
        defaults: Int
    ) : this(
        spanCount,
        (bankWithImageList ?: arrayListOf()) as MutableList<Pair<Bank, Bitmap?>>,
        onBankClick?.let { click -> { bank: Bank -> click(bank); Unit } }
    )

    /** Pair of (selected position, highlighted). */
    var selection: Pair<Int, Boolean> = Pair(-1, false)

    /** The grid's (bank, logo) pairs, as the holders fill them. */
    @Suppress("UNCHECKED_CAST")
    val banks: MutableList<Any?>
        get() = bankWithImageList as MutableList<Any?>

    override fun getItemCount(): Int {
        val total = bankWithImageList.size
        // Rounds up to a multiple of spanCount. With spanCount 4 and 5 banks, 5 + 4 - 1 = 8, so
        // three blank cells follow.
        return if (total % spanCount == 0) total else bankWithImageList.size + spanCount - (total % spanCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BankViewHolder
        // Padding positions, from the list size onward, resolve to null.
        val data: Pair<Bank, Bitmap?>? =
            if (bankWithImageList.isNotEmpty() && position >= 0 && position < bankWithImageList.size) {
                bankWithImageList[position]
            } else {
                null
            }
        val logoView = h.logo
        if (data != null) {
            val (bank, logo) = data
            if (logo != null) {
                logoView.setImageBitmap(logo)
            } else {
                logoView.setImageResource(DrawableResources.ic_placeholder_wrapped)
            }
            // The badge is set both ways because a recycled holder may still show it from another
            // bank.
            if (bank.isPromotion) {
                h.promotionBadge.visible()
            } else {
                h.promotionBadge.gone()
            }
            // The bank code is exposed both as the accessibility label and as the view tag.
            logoView.contentDescription = bank.bankCode
            h.itemView.tag = bank.bankCode
            h.itemView.setBackgroundResource(
                if (selection.first == position && selection.second) {
                    DrawableResources.bg_bank_selected
                } else {
                    DrawableResources.bg_bank
                },
            )
        } else {
            // Padding cells get no image and a plain white background instead of the bank frame.
            logoView.setImageBitmap(null)
            h.promotionBadge.gone()
            h.itemView.setBackgroundColor(
                ContextCompat.getColor(h.itemView.context, vn.wellaren.core.R.color.py_colorWhite),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutResources.item_bank, parent, false)
        return BankViewHolder(this, view)
    }
}
