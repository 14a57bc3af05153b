/*
 * Shows the coin filters as rows, with the selected one in deep pink and the rest in grey. A tap
 * stores that row's position as the selection, rebinds all rows and reports the position through
 * clickListener's onFilterSelect.
 */
package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView


import com.brivevex.app.R
import com.brivevex.app.databinding.ItemFilterCoinBinding
import com.brivevex.app.network.redeem.model.FilterCoin

class FilterCoinAdapter(private val filterCoins: List<FilterCoin>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first filter is shown as selected, matching the ViewModel's initial
     * selectedFilterIndex of 0.
     */
    var selectedPosition = defaultFlag
    var clickListener: ExchangeCoinCallbacks? = null

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder's non-null assertion is only reached
        // when a list exists.
        return filterCoins?.size ?: defaultFlag
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        with((holder as FilterCoinHolder)) {
            val isSelected = selectedPosition == pos
            val resString = filterCoins!![pos].resString

            this.binding.filterLabel.setText(resString)
            if (isSelected) {
                this.binding.filterLabel.setTextColor(binding.filterLabel.context.resources.getColor(R.color.color_deep_pink))
            } else {
                this.binding.filterLabel.setTextColor(binding.filterLabel.context.resources.getColor(R.color.grey_828282))
            }
        }
    }

    /**
     * The view type is ignored; every row uses the same binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, flag: Int): RecyclerView.ViewHolder {
        return FilterCoinHolder(
            ItemFilterCoinBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Inner so the click handler can set the adapter's selectedPosition and call
     * notifyDataSetChanged.
     */
    inner class FilterCoinHolder(val binding: ItemFilterCoinBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Every row is rebound so the old and new selection both recolour. The listener
                // receives the position read before the rebind (after it adapterPosition is -1).
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                clickListener?.onFilterSelect(selectedPosition)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
