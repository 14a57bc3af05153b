/*
 * Shows a list of FilterParking entries as single TextView rows and colors each row as selected or
 * not from its isSelect flag. The adapter never changes isSelect itself; taps reach clickListener
 * as adapter positions through FilterParkingViewHolder.
 */
package com.brivevex.app.ui.feature.tabhome.parking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.R
import com.brivevex.app.ui.feature.tabhome.parking.model.FilterParking

class FilterParkingAdapter(val items: ArrayList<*>  , val clickListener: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterParkingViewHolder).apply {
            // Every element of items must be a FilterParking, because each bind casts it here.
            val data = items[position] as FilterParking
            label.text = data.text
            // Both branches set the background and the text color, so a recycled row never keeps
            // the previous row's styling.
            if(data.isSelect) {
                label.setBackgroundColor(ContextCompat.getColor(label.context,R.color.bg_selected_filter))
                label.setTextColor(ContextCompat.getColorStateList(label.context,R.color.white))
            }else{
                label.setBackgroundColor(ContextCompat.getColor(label.context,R.color.white))
                label.setTextColor(ContextCompat.getColorStateList(label.context,R.color.black))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The root of item_filter_parking must be a TextView, or this cast throws.
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_parking, parent, false) as TextView
        return FilterParkingViewHolder(layoutInflater , clickListener)
    }

}
