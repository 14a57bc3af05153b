/*
 * Shows supported apps in a grid of spanCount columns and pads the last row with blank cells. Each
 * bound cell gets its app, name, logo or placeholder, and a background chosen by selection.
 */
package payment.method.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.DrawableResources
import app.payment.LayoutResources
import vn.wellaren.paymentsdk.data.model.SupportedApp

/**
 * Grid of supported apps. [items] holds `(app, logo?)` pairs.
 *
 * [selection] tracks the highlighted cell: `first` = selected index,
 * `second` = whether it is highlighted.
 */
class SupportedAppAdapter(
    private val spanCount: Int,
    private val onItemClick: (SupportedApp) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Cells past the end of this list render as blank padding. */
    val items: ArrayList<Pair<SupportedApp?, Bitmap?>> = arrayListOf()

    /**
     * Read in onBindViewHolder by position. Changing it redraws nothing until the affected cells
     * are rebound.
     */
    var selection: Pair<Int, Boolean> = Pair(-1, false)

    /**
     * Pads the count up to a multiple of [spanCount] so every grid row is filled.
     */
    override fun getItemCount(): Int {
        // Example: spanCount 4 with 6 items gives 6 + 4 - 2 = 8 cells, the last two blank. 8 items
        // give 8, and 0 items give 0.
        val total = items.size
        return if (total % spanCount == 0) total else items.size + spanCount - (total % spanCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as AppItemHolder
        val data = if (items.isNotEmpty() && position >= 0 && position < items.size) {
            items[position]
        } else {
            null
        }
        val nameView = h.nameText
        val logoView = h.logoImage
        // The let block ends with setBackgroundResource, which returns Unit, so the run block
        // below executes only when data is null, meaning a padding cell.
        data?.let { (app, logo) ->
            h.app = app
            // A pair may hold a null app. That leaves the name empty, while the cell still gets a
            // logo and a background.
            nameView.text = app?.appName
            if (logo != null) {
                logoView.setImageBitmap(logo)
            } else {
                logoView.setImageResource(DrawableResources.ic_placeholder_wrapped)
            }
            h.itemView.setBackgroundResource(
                if (selection.first == position && selection.second) {
                    DrawableResources.bg_bank_selected
                } else {
                    DrawableResources.bg_bank
                },
            )
        } ?: run {
            nameView.text = ""
            logoView.setImageBitmap(null)
            h.itemView.setBackgroundColor(
                ContextCompat.getColor(h.itemView.context, vn.wellaren.core.R.color.py_colorWhite),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutResources.item_app,
            parent,
            false,
        )
        return AppItemHolder(this, view, onItemClick)
    }
}
