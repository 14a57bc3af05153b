/*
 * Wraps one TextView row and reports each tap as its adapter position to onClick, dropping taps
 * while the position is NO_POSITION.
 */
package com.brivevex.app.ui.feature.tabhome.parking

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FilterParkingViewHolder(val label : TextView , val onClick : (Int) -> Unit):RecyclerView.ViewHolder(label) {

    init {
        label.setOnClickListener {
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
        }
    }

}
