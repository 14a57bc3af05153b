package com.brivevex.app.ui.feature.redeem.historyEarnPoint

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel
import com.brivevex.app.network.redeem.base.DataArrayPointSystemResponse
import com.brivevex.app.network.redeem.model.HistoryTransactionCoin
import com.brivevex.app.network.redeem.model.PageController
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseTransactionsViewModel : BaseViewModel() {

    private val apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext())
    val isLoading = MutableLiveData(false)

    private val pageController = PageController(1, 10)
    private val itemsById = mutableMapOf<String, HistoryTransactionCoin>()
    var items = arrayListOf<HistoryTransactionCoin>()

    var filterState = TransactionFilterState()
    var malls: List<MallData>?= null
    var response: DataArrayPointSystemResponse?=null
    /**
     * Tải dữ liệu giao dịch điểm mới.
     * Phương thức này gọi API để lấy dữ liệu theo phân trang, lọc dữ liệu trùng lặp và cập nhật danh sách.
     */
    fun loadPurchaseTransactions() {

        // Only mall 16 filters by category and date range.
        // Category 0 means all categories and is sent to the API as NULL.
        val categoryId = MallConfigs.getInstance().mallId
        // For example, mall 16 with category 5 sends [5]. Mall 16 with category 0, or any other
        // mall, sends null.
        val categoryParam = if (categoryId == 16 && filterState.category != 0) {
            filterState.category // Truyền ID danh mục cụ thể cho Mall 16
        } else {
            null // Gửi NULL để lấy tất cả các danh mục
        }
        // Dates are converted only for mall 16. Every other mall sends null for both bounds.
        val startDate = if(categoryId == 16) DateTimeUtil.convertSlashToIsoDate(filterState.startDate) else null
        val endDate = if(categoryId == 16) DateTimeUtil.convertSlashToIsoDate(filterState.endDate) else null

        // The category goes out as a one-element list, or as null for no category filter.
        val disposable = apiManager.apiInterface.getListPurchaseTransactions(
                pageController.current_page,
                pageController.per_page,
                if(categoryParam != null) arrayListOf(categoryParam) else null,
                startDate,
                endDate
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .doFinally {
                loading.value = false
            }
            .subscribe(
                { model: BaseArrayPointSystemModel<HistoryTransactionCoin>? ->
                    if (model != null) {
                        // Only code 0 adds items. Other codes leave items unchanged and do not
                        // call handleError.
                        if (model.response?.code == 0) {
                            model.response?.data?.let { data ->
                                // Gọi helper để lọc và lấy ra các mục mới.
                                val newItems = filterNewItems(
                                    newList = data.list,
                                    nextPage = data.page
                                )
                                items.addAll(newItems)
                            }
                        }
                    }
                },
                {
                    handleError(it)
                }
            )

        disposables.add(disposable)
    }

    /**
     * Lọc danh sách mới để chỉ lấy ra những mục chưa tồn tại trong `itemsById`.
     * Cập nhật `itemsById` với các mục mới.
     * Cập nhật `pageController` với trang tiếp theo.
     */
    private fun filterNewItems(
        newList: List<HistoryTransactionCoin>,
        nextPage: Int?
    ): List<HistoryTransactionCoin> {
        // Lọc danh sách mới, giữ lại những item chưa có trong bộ nhớ đệm.
        val filteredList = newList.filter { it.no !in itemsById }

        // Thêm các item hợp lệ mới vào bộ nhớ đệm.
        filteredList.forEach { itemsById.put(it.no, it) }

        // Cập nhật pageController với trang tiếp theo.
        pageController.next_page = nextPage

        // Items whose no is already in itemsById are dropped. next_page is overwritten even when
        // the server sends a null page.
        return filteredList
    }

    /**
     * Tải lại dữ liệu từ đầu.
     * Đặt lại pageController và xóa bộ nhớ đệm trước khi tải mới.
     */
    fun reload() {
        // Returns while a request is still running, so a second first page is never appended on
        // top of the first.
        if (loading.value!!) return

        // Đặt lại các thuộc tính trạng thái.
        pageController.refresh()
        // Clearing itemsById along with items keeps the reloaded first page from being filtered as
        // duplicates.
        itemsById.clear()
        items.clear()
        isLoading.value = true

        loadPurchaseTransactions()
    }

}
