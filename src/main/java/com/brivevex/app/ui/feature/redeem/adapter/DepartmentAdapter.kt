/*
 * Shows department tiles in a RecyclerView list, with a progress row for any null entry.
 * getItemViewType picks type 1 for null and 2 otherwise, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills in the name by saved language and loads the image.
 * submitList hands ListAdapter copies of the items instead of the caller's objects.
 */
package com.brivevex.app.ui.feature.redeem.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.common.view.LocaleManager
import com.brivevex.app.databinding.ItemDepartmentBinding
import com.brivevex.app.databinding.RowProgressBinding
import com.brivevex.app.ui.feature.redeem.model.TenantPointSystem
import com.bumptech.glide.Glide

class DepartmentAdapter : ListAdapter<TenantPointSystem, RecyclerView.ViewHolder>(DepartmentDiffCallback()){
    /**
     * Created once from the first parent's context and reused for every later row.
     */
    private var inflater: LayoutInflater? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item == null -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is DepartmentViewHolder) {
            val item = getItem(position)
            // Any saved language other than vi falls back to the en translation, and a missing
            // translation leaves the name empty.
            val isVietnamese = (LocaleManager.getInstance().savedLanguage == "vi")
            holder.binding.apply {
                departmentName.text = when {
                    isVietnamese -> item.translations["vi"]?.name
                    else -> item.translations["en"]?.name
                }.orEmpty()

                // Clearing when there is no URL stops a recycled view from keeping the previous
                // row's image.
                item.imageUrl?.let {
                    Glide.with(root.context).load(it).into(floatingActionButton)
                } ?: Glide.with(root.context).clear(floatingActionButton)
            }
        }
        if(holder is ProgressViewHolder) {
            holder.binding.progressView.showNow()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(inflater==null) {
            inflater = LayoutInflater.from(parent.context)
        }
       // Any view type other than 2 gets a progress row.
       return if(viewType == 2) {
           val mBinding = ItemDepartmentBinding.inflate(inflater!!, parent, false)
          DepartmentViewHolder(mBinding)
        } else {
           val mBinding = RowProgressBinding.inflate(inflater!!, parent, false)
           ProgressViewHolder(
               mBinding
           )
        }

    }

    inner class DepartmentViewHolder(
        val binding: ItemDepartmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val pos = absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(pos)

            }
        }
    }

    inner class ProgressViewHolder(val binding: RowProgressBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun submitList(list: List<TenantPointSystem>?) {
        // A null list clears the adapter without copying.
        if (list == null) {
            super.submitList(null)
            return
        }
        // Submit copies of the items
        val copies = ArrayList<TenantPointSystem>()
        for (item in list) {
            // An item whose copy throws is logged and left out, so the submitted list can be
            // shorter than the input.
            try {
                copies.add(item.copy())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.submitList(copies)
    }
}
