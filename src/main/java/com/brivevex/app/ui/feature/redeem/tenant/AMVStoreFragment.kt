/*
 * Shows a searchable, paged list of tenant point-system entries from DepartmentViewModel in a
 * RecyclerView. The view model fetches pages and sends events. A Success event resubmits a copy of
 * its tenantList to the adapter, and ShowLoadMore adds or drops a trailing null row. Scrolling to
 * the end requests the next page, pull-to-refresh restarts at the first page with an emptied list,
 * and each edit in the search box refetches from page 1 with the typed text.
 */
package com.brivevex.app.ui.feature.redeem.tenant

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.R
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.databinding.FragmentDepartmentCommonBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.redeem.adapter.DepartmentAdapter
import com.brivevex.app.ui.feature.redeem.model.TenantPointSystem
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentViewModel.DepartmentEvent.ShowLoadMore
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentViewModel.DepartmentEvent.Success

class AMVStoreFragment : BaseMVVMFragment<FragmentDepartmentCommonBinding, DepartmentViewModel>(),
    View.OnFocusChangeListener {

    /**
     * Built on first use, and this one instance serves the RecyclerView setup and every later
     * state event.
     */
    private val departmentAdapter: DepartmentAdapter by lazy {
        createDepartmentAdapter()
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_department_common
    }

    override fun modelClass(): Class<DepartmentViewModel> {
        return DepartmentViewModel::class.java
    }

    override fun initView() {
        super.initView()
        GAManager(requireContext()).trackEvent(MallEvents.eventScreenStoresMembership)

        binding.etSearch.onFocusChangeListener = this
        initListTenant()
    }

    private fun initListTenant() {
        binding.rvTenant.adapter = departmentAdapter
        binding.rvTenant.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                // for load more
                if (viewModel.loading.value == true) return
                // True when the last row is fully on screen; with 10 rows, position 9 >= 10 - 1
                // passes. The next page is requested only if no request is in flight and
                // incrementPage() returns true. Setting isLoadingMore makes the view model hide
                // the footer once the reply or error arrives.
                val lastItemVisible =
                    layoutManager.findLastCompletelyVisibleItemPosition() >= recyclerView.adapter!!.itemCount - 1
                if (lastItemVisible && !viewModel.isLoading && viewModel.pageController.incrementPage()) {
                    viewModel.stateEvents.value = ShowLoadMore(true)
                    viewModel.isLoadingMore = true
                    viewModel.fetchTenantList(viewModel.currentKeyword)
                }
            }
        })

        binding.swipeRefresh.apply {
            cancelLongPress()
            setOnRefreshListener {
                refreshTenantList()
            }
        }
    }

    private fun refreshTenantList() {
        // The swipe spinner is hidden at once. A refresh is skipped while isLoading is set;
        // otherwise paging restarts and the list is emptied before the same keyword is fetched
        // again.
        binding.swipeRefresh.isRefreshing = false
        if (viewModel.isLoading) return
        viewModel.pageController.refresh()
        viewModel.tenantList.clear()
        viewModel.fetchTenantList(viewModel.currentKeyword)
    }

    /**
     * Registered on etSearch in initView, so the keyboard is hidden whenever the search box loses
     * focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(v)
        }
    }

    override fun setOnClick() {
        super.setOnClick()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit restarts at page 1 with the new text. Replies for older keywords are
                // dropped by the view model, so typing "a" then "ab" keeps only the "ab" results.
                viewModel.pageController.current_page = 1
                viewModel.fetchTenantList(s.toString())
            }
        })
    }

    override fun bindStateView() {
        super.bindStateView()
        viewModel.stateEvents.observe(viewLifecycleOwner, Observer { event ->
            onStateEvent(event)
        })
    }

    private fun onStateEvent(event: DepartmentViewModel.DepartmentEvent) {
        when (event) {
            is Success -> {
                // A copy: ListAdapter ignores the instance it already holds.
                departmentAdapter.submitList(ArrayList(viewModel.tenantList))
            }
            is ShowLoadMore -> binding.rvTenant.post {
                // Posted so the adapter change runs after the current RecyclerView pass, since
                // ShowLoadMore(true) is set from inside onScrolled.
                applyLoadMore(event)
            }
        }
    }

    /**
     * Works on a copy of the adapter's current list. Showing the footer appends a null row, and
     * hiding it drops a null only when the last row is null. With an empty list there is nothing
     * to hide, so nothing is submitted. The cast lets the null row through the non-null element
     * type.
     */
    private fun applyLoadMore(event: ShowLoadMore) {
        val list = ArrayList<TenantPointSystem?>(departmentAdapter.currentList)
        if (event.isShowLoadMore) {
            list.add(null)
        } else {
            if (list.size > 0) {
                if (departmentAdapter.currentList[list.size - 1] == null) {
                    list.remove(departmentAdapter.currentList[list.size - 1])
                }
            } else {
                return
            }
        }

        @Suppress("UNCHECKED_CAST")
        departmentAdapter.submitList(list.toList() as List<TenantPointSystem>)
    }

    private fun createDepartmentAdapter(): DepartmentAdapter {
        return DepartmentAdapter()
    }
}
