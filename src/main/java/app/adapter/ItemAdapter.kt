/*
 * Shows each bitmap of the list in a RecyclerView cell; cells are plain ImageViews built in code
 * at full width and a fixed 48dp height, and binding only sets the bitmap at the position.
 */
package app.adapter

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The bank transfer screen's grid of banking-app logos: one image a cell, in the order given.
 */
class ItemAdapter(private val images: List<Bitmap>) : RecyclerView.Adapter<ItemAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        /**
         * Converts 48dp to pixels; at density 2.0 each cell is 96 px high.
         */
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.imageView.setImageBitmap(images[position])
    }

    override fun getItemCount(): Int = images.size
}
