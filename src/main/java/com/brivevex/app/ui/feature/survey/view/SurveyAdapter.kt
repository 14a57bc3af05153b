/*
 * Paginated RecyclerView adapter for Survey items that passes its three providers up to
 * PaginationAdapter and keeps the locale and item-click callback for its view holders.
 * SurveyDiffUtil treats surveys with the same id as one row and redraws that row when any
 * data-class field differs.
 */
package com.brivevex.app.ui.feature.survey.view

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.dimens.DimenIds

import com.brivevex.app.databinding.ItemSurveyBinding
import com.brivevex.app.ui.base.PaginationAdapter
import com.brivevex.app.ui.feature.survey.model.Survey

import javax.inject.Provider

class SurveyAdapter(
    headerBinder: Provider<Any?>,
    localeProvider: Provider<Any?>,
    footerBinder: Provider<Any?>,
    val locale: String?,
    val onItemClick: ((Survey, String) -> Unit)?
) : PaginationAdapter<Survey>(
    SurveyDiffUtil(),
    headerBinder, localeProvider, footerBinder
) {
    class SurveyViewHolder(
        val binding: ItemSurveyBinding,
        val locale: String?,
        val onItemClick: ((Survey, String) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        private val cornerRadius: Float =
            itemView.context.resources.getDimension(DimenIds._4sdp)

    }

    class SurveyDiffUtil : DiffUtil.ItemCallback<Survey>() {
        override fun areContentsTheSame(
            oldItem: Survey,
            newItem: Survey
        ): Boolean {
            // Data-class equality compares every constructor field, including the translation and
            // reward lists element by element.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: Survey,
            newItem: Survey
        ): Boolean {
            // Two surveys that both have a null id count as the same item.
            return oldItem.id == newItem.id
        }
    }
}
