/*
 * Loads tenant point-system entries page by page for the current mall and keyword with RxJava,
 * fetching on the io scheduler and delivering on the main thread. pageController holds the page to
 * request and tenantList the collected rows. The fragments read both, set isLoadingMore and the
 * page before calling fetchTenantList, and observe stateEvents. The first page with an empty
 * keyword is requested as soon as the view model is created.
 */
package com.brivevex.app.ui.feature.redeem.tenant

import app.listeners.department.DepartmentViewModelCallback
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.model.PageController
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import com.brivevex.app.ui.feature.redeem.model.TenantPointSystem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DepartmentViewModel : BaseViewModel() {
    private val apiManager: PointSystemApiManager by lazy { PointSystemApiManager.getInstance(AeonApplication.getContext()) }
    /**
     * Starts at page 1 with 10 entries per page.
     */
    @JvmField val pageController = PageController(1, 10)
    @JvmField val tenantList = ArrayList<TenantPointSystem>()
    @JvmField val stateEvents = SingleLiveEvent<DepartmentEvent>()

    @JvmField var isLoading: Boolean = false
    @JvmField var isLoadingMore: Boolean = false
    /**
     * Set at the start of every fetch, so only the reply for the newest keyword is applied.
     */
    var currentKeyword: String = ""

    init {
        fetchTenantList("")
    }

    fun fetchTenantList(keyword: String) {
        currentKeyword = keyword
        disposables.add(
            apiManager.apiInterface.getListTenantPointSystem(
                pageController.current_page,
                pageController.per_page,
                MallConfigs.getInstance().mallId,
                keyword
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { DepartmentViewModelCallback(this, 0).invoke(it) }
                .doFinally {
                    // Runs after success, error or disposal, so the flags are cleared whatever the
                    // outcome.
                    isLoading = false
                    loading.value = false
                }
                .subscribe({ response ->
                    // A reply for a keyword that the user has since changed is dropped.
                    if (keyword != currentKeyword) return@subscribe
                    if (isLoadingMore) {
                        stateEvents.value = DepartmentEvent.ShowLoadMore(false)
                    }
                    // A fresh search replaces the list, loading more appends to it.
                    DepartmentViewModelCallback(this, 1).invoke(response)
                }, { error ->
                    if (isLoadingMore) {
                        stateEvents.value = DepartmentEvent.ShowLoadMore(false)
                        // Steps back the page that the scroll listener advanced with
                        // incrementPage() before this request, so a later scroll asks for it
                        // again.
                        pageController.current_page--
                    }
                    handleError(error)
                })
        )
    }

    /**
     * Success tells the list to show tenantList. ShowLoadMore(true) adds the trailing loading row
     * and ShowLoadMore(false) removes it.
     */
    sealed class DepartmentEvent {
        object Success : DepartmentEvent()
        data class ShowLoadMore(var isShowLoadMore: Boolean) : DepartmentEvent()
    }
}
