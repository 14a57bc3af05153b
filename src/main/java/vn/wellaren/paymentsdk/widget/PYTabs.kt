/*
 * Shows a row of tab items in the RecyclerView of an inflated tab layout, through a TabAdapter.
 * Each constructor reads two attributes. centralLength decides how many tabs are laid out as an
 * equal-column grid before the view switches to horizontal scrolling. selectedColor is handed to
 * the adapter. setTabs picks the layout manager, refills the adapter and selects the first tab,
 * and setOnTabSelectedListener routes selection events to a listener.
 */
package vn.wellaren.paymentsdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.AttrIds
import app.payment.IdResources
import app.payment.LayoutResources
import vn.wellaren.core.R
import app.payment.mask.TabAdapter
import app.payment.mask.TabListener
import app.payment.mask.TabItem

class PYTabs : LinearLayout {

    private lateinit var rvTabs: RecyclerView
    /**
     * The default is 3 until loadAttributes reads the attribute.
     */
    private var centralLength: Int = 3
    private var selectedColor: Int? = null
    /**
     * The adapter is first touched in setColorSelected, after centralLength has been read, so
     * TabAdapter receives the attribute value rather than the default.
     */
    private val adapter by lazy { TabAdapter(centralLength) }

    constructor(context: Context) : super(context) {
        loadAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
    }

    fun loadAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.PYTabs)
        centralLength = typedArray.getInt(AttrIds.PYTabs_py_centralLength, 3)
        selectedColor = typedArray.getColor(
            AttrIds.PYTabs_py_selectedColor,
            ContextCompat.getColor(context, R.color.py_colorPrimary)
        )
        typedArray.recycle()


        // The layout is inflated without attaching, then added explicitly as a child.
        val view = LayoutInflater.from(context).inflate(LayoutResources.py_layout_tabs, this, false)
        addView(view)

        rvTabs = view.findViewById(IdResources.rv_tabs)
        rvTabs.setHasFixedSize(true)
        setColorSelected(selectedColor)

    }

    fun setTabs(tabs: ArrayList<*>) {
        // With centralLength 3: one tab keeps whatever layout manager is already set; 2 or 3 tabs
        // get a grid with that many columns; 0 tabs or 4 and more get a horizontal list.
        if (tabs.size == 1) {
            // a single tab keeps the current layout manager
        } else if (tabs.size in 2..centralLength) {
            rvTabs.layoutManager = GridLayoutManager(context, tabs.size)
        } else {
            rvTabs.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        }
        rvTabs.adapter = adapter
        val items = adapter.tabs
        items.clear()
        // The cast does not check the elements; items that are not TabItem fail later, when the
        // adapter reads them.
        @Suppress("UNCHECKED_CAST")
        items.addAll(tabs as ArrayList<TabItem>)
        // Selection resets to the first tab on every call, and the whole list is redrawn.
        adapter.selectedIndex = 0
        adapter.notifyDataSetChanged()
    }

    private fun setColorSelected(selectedColor: Int?) {
        // loadAttributes always sets a color before this call, so the null check passes there.
        adapter.selectedColor = requireNotNull(selectedColor)
    }

    fun setOnTabSelectedListener(onTabSelectedListener: TabListener) {
        adapter.listener = onTabSelectedListener
    }
}
