package com.brivevex.app.ui.feature.redeem.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivevex.app.ui.feature.redeem.model.TenantPointSystem

/**
 * Tenants are the same row when their ids match, and unchanged when every field matches.
 */
class DepartmentDiffCallback : DiffUtil.ItemCallback<TenantPointSystem>() {
    override fun areItemsTheSame(oldItem: TenantPointSystem, newItem: TenantPointSystem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TenantPointSystem, newItem: TenantPointSystem): Boolean =
        oldItem == newItem
}
