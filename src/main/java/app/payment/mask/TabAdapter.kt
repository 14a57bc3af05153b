/*
 * Shows tabs as text rows in a RecyclerView, giving the row at selectedIndex dark text and a
 * divider in selectedColor, while the other rows get gray text and no divider. The tab action in
 * ClickDispatcher changes selectedIndex and then rebinds the list. The layout for each new row
 * depends on how many tabs there are.
 */
package app.payment.mask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.ColorResources
import app.payment.LayoutResources

class TabAdapter(val centerLimit: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first tab is highlighted until a click moves it.
     */
    var selectedIndex = 0
    /**
     * This must be set before the selected row is bound, or binding throws.
     */
    var selectedColor: Int? = null
    /**
     * ClickDispatcher casts this to TabEmitter, so any other listener type fails on a tab click.
     */
    var listener: TabListener? = null
    val tabs = ArrayList<TabItem>()

    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TabViewHolder
        val item = tabs[position]
        val name = item.tabName
        viewHolder.label.text = name
        // The holder keeps the adapter it was created with, and the selection is read through that
        // reference.
        val adapter = viewHolder.listener
        val index = viewHolder.adapterPosition
        val background = viewHolder.divider
        if (adapter.selectedIndex == index) {
            val midAlpha = ContextCompat.getColor(viewHolder.itemView.context, ColorResources.py_color_dark_01)
            viewHolder.label.setTextColor(midAlpha)
            val color = adapter.selectedColor ?: throw IllegalArgumentException("Required value was null.")
            background.setBackgroundColor(color)
            // Only the selected tab shows its divider.
            background.visibility = View.VISIBLE
        } else {
            val darkAlpha = ContextCompat.getColor(viewHolder.itemView.context, ColorResources.py_color_gray_02)
            viewHolder.label.setTextColor(darkAlpha)
            // GONE rather than INVISIBLE, so unselected rows leave no space for the divider.
            background.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = tabs.size
        // With centerLimit 4, 2 to 4 tabs use the centred layout, while 1 or 5 tabs use the plain
        // one. The choice is made when a holder is created, since viewType is ignored.
        val layoutId = if (size in 2..centerLimit) {
            LayoutResources.py_item_tab_text_central
        } else {
            LayoutResources.py_item_tab_text
        }
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return TabViewHolder(this, view)
    }
}
