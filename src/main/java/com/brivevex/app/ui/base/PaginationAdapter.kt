package com.brivevex.app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import com.brivevex.app.R
import com.brivevex.app.databinding.ItemSurveyBinding
import com.brivevex.app.databinding.RowProgressBinding
import com.brivevex.app.ui.feature.survey.model.Survey
import com.brivevex.app.ui.feature.survey.view.SurveyAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * A [ListAdapter] that can display a loading item at the start or the end of
 * the currently visible list to inform the user that more data is being loaded.
 */
abstract class PaginationAdapter<D>(
    util: SurveyAdapter.SurveyDiffUtil, headerBinder: Provider<Any?>, localeProvider: Provider<Any?>,
    footerBinder: Provider<Any?>,
) : ListAdapter<D, RecyclerView.ViewHolder>(util as DiffUtil.ItemCallback<D>) {
    @JvmField
    val headerBinder: Provider<Any?>
    @JvmField
    val localeProvider: Provider<Any?>
    @JvmField
    val footerBinder: Provider<Any?>

    init {
        this.headerBinder = headerBinder
        this.localeProvider = localeProvider
        this.footerBinder = footerBinder
    }

    /**
     * Add a loading item to the list.
     *
     * @param addAtStart If true, the item will be added as the first element
     * of the list.
     * If false, it will be added as the last element.
     */
    fun addLoadingItem(addAtStart: Boolean) {
        // A null entry stands for the loading row, and getItemViewType maps it to -1.
        val loadingPost: D? = null
        val currentList: MutableList<D?> = ArrayList<D?>(getCurrentList())
        if (addAtStart) {
            // Adds the row only when the first entry is not already null, so repeated calls do not
            // stack loading rows.
            if (currentList.isEmpty() || loadingPost != currentList.get(0)) {
                currentList.add(0, loadingPost)
                submitList(currentList as MutableList<D>)
            }
        } else {
            if (currentList.isEmpty() || loadingPost != currentList.get(currentList.size - 1)) {
                // getCurrentList().size equals currentList.size before the add, so the row is
                // appended at the end.
                currentList.add(getCurrentList().size, loadingPost)
                submitList(currentList as MutableList<D>)
            }
        }
    }

    final override fun submitList(list: MutableList<D>?) {
        // ListAdapter ignores a second submit of the same list instance. Copying makes a
        // resubmitted, modified list still get diffed.
        super.submitList(list?.let { ArrayList(it) })
    }

    final override fun submitList(list: MutableList<D>?, commitCallback: Runnable?) {
        super.submitList(list?.let { ArrayList(it) }, commitCallback)
    }

    /**
     * Creates the loading row for view type -1, otherwise a survey row.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val binding = DataBindingUtil.inflate<RowProgressBinding>(
                LayoutInflater.from(parent.context), R.layout.row_progress, parent, false
            )
            return LoadingViewHolder(binding)
        }
        // Every non-loading row assumes the adapter is a SurveyAdapter. Any other subclass throws
        // ClassCastException here.
        val adapter = this as SurveyAdapter
        val binding = DataBindingUtil.inflate<ItemSurveyBinding>(
            LayoutInflater.from(parent.context), R.layout.item_survey, parent, false
        )
        return SurveyAdapter.SurveyViewHolder(binding, adapter.locale, adapter.onItemClick)
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The paginator adds itself as a scroll listener. Predicate 0 is passed as isLastPage and
        // predicate 1 as isLoading.
        RecyclerViewPaginator(recyclerView, PaginationPredicate(this, 0), PaginationCallbackHandler(this), PaginationPredicate(this, 1))
    }

    /**
     * Returns -1 for a loading item (a null entry), otherwise the default view type.
     */
    final override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == null) -1 else super.getItemViewType(
            position
        )
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            holder.binding.progressView.showNow()
            return
        }
        // Holders of any other type are left unbound.
        val surveyHolder = holder as? SurveyAdapter.SurveyViewHolder ?: return
        val survey = getItem(position) as Survey
        // Title in the holder's locale, else the title of the first translation
        val title = survey.translations?.firstOrNull { it.locale == surveyHolder.locale }?.title
            ?: survey.translations?.firstOrNull()?.title
        val binding = surveyHolder.binding
        binding.tvTitle.text = title
        Glide.with(surveyHolder.itemView.context).load(survey.banner)
            .transform(CenterCrop(), RoundedCorners(4)).into(binding.ivBanner)
        // The click gets the resolved title; with no translations it reaches the callback as "".
        surveyHolder.itemView.setOnClickListener { surveyHolder.onItemClick?.invoke(survey, title ?: "") }
    }

    /**
     * ViewHolder for displaying loading state.
     */
    class LoadingViewHolder(binding: RowProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val binding: RowProgressBinding

        init {
            this.binding = binding
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun <D> removeLoadingItem(adapter: PaginationAdapter<D>) {
            val currentList: MutableList<D> = ArrayList<D>(adapter.getCurrentList())
            // Only a trailing loading row is removed. One added at the start stays.
            if (!currentList.isEmpty() && null == currentList[currentList.size - 1]) {
                currentList.removeAt(currentList.size - 1)
                adapter.submitList(currentList)
            }
        }
    }
}
