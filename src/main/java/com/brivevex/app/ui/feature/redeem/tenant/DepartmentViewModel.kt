package com.brivevex.app.ui.feature.redeem.tenant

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
    val pageController = PageController(1, 10)
    val tenantList = ArrayList<TenantPointSystem>()
    val stateEvents = SingleLiveEvent<DepartmentEvent>()

    var isLoading: Boolean = false
    @JvmField var isLoadingMore: Boolean = false
    var currentKeyword: String = ""

    init {
        // The first page is requested with an empty keyword as soon as the view model is created,
        // before any fragment observes stateEvents.
        fetchTenantList("")
    }

    fun fetchTenantList(keyword: String) {
        // The keyword is stored so that load-more and pull-to-refresh repeat the same search.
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
                .doOnSubscribe {
                    isLoading = true
                    loading.value = true
                }
                .doFinally {
                    isLoading = false
                    loading.value = false
                }
                .subscribe({ response ->
                    if (isLoadingMore) {
                        isLoadingMore = false
                        stateEvents.value = DepartmentEvent.ShowLoadMore(false)
                    }
                    // Results are appended, never replaced. A fresh list needs tenantList cleared
                    // first. Null data leaves the list as it is but still reports Success.
                    response.data?.data?.let { tenantList.addAll(it) }
                    stateEvents.value = DepartmentEvent.Success
                }, this::handleError)
        )
    }

    sealed class DepartmentEvent {
        object Success : DepartmentEvent()
        data class ShowLoadMore(var isShowLoadMore: Boolean) : DepartmentEvent()
    }
}
