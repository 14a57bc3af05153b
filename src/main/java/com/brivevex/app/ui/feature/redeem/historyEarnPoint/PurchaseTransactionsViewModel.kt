package com.brivevex.app.ui.feature.redeem.historyEarnPoint

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.base.DataArrayPointSystemResponse
import com.brivevex.app.network.redeem.model.HistoryTransactionCoin
import com.brivevex.app.network.redeem.model.PageController
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.fragment.app.FragmentActivity
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.network.base.RetrofitClient
import com.brivevex.app.ui.feature.screen_select_location.IMallService
import telberel.PurchaseTransactionsCallback

class PurchaseTransactionsViewModel : BaseViewModel() {

    private val apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext())
    val isLoading = MutableLiveData(false)

    val pageController = PageController(1, 10)

    /**
     * Purchases of every page loaded so far, by "month year" header.
     */
    val groupedItems = LinkedHashMap<String, ArrayList<Any>>()
    private val itemsById = mutableMapOf<Int, HistoryTransactionCoin>()
    var items = ArrayList<Any>()

    var filterState = TransactionFilterState()
    var malls: List<MallData>?= null
    var response: DataArrayPointSystemResponse<HistoryTransactionCoin>?=null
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
            .doOnSubscribe { PurchaseTransactionsCallback(this, 0).invoke(it) }
            .doFinally {
                loading.value = false
            }
            .subscribe({ PurchaseTransactionsCallback(this, 1).invoke(it) }, { PurchaseTransactionsCallback(this, 2).invoke(it) })

        disposables.add(disposable)
    }

    /**
     * Hands the malls to onLoaded, from memory once they have been loaded, from the server the
     * first time.
     */
    fun getListMall(activity: FragmentActivity, onLoaded: (List<MallData>) -> Unit) {
        val loaded = malls
        if (loaded != null) {
            onLoaded(loaded)
            return
        }
        DialogUtils.showProgress(activity, true)
        RetrofitClient.getRetrofit().create(IMallService::class.java).getAllMalls(32)
            .enqueue(GetListMallCallback(activity, this, onLoaded))
    }

    /**
     * Lọc danh sách mới để chỉ lấy ra những mục chưa tồn tại trong `itemsById`.
     * Cập nhật `itemsById` với các mục mới.
     */
    fun filterNewItems(newList: List<HistoryTransactionCoin>): List<HistoryTransactionCoin> {
        // Lọc danh sách mới, giữ lại những item chưa có trong bộ nhớ đệm.
        val filteredList = newList.filter { it.id !in itemsById }

        // Thêm các item hợp lệ mới vào bộ nhớ đệm.
        filteredList.forEach { itemsById.put(it.id, it) }

        // Items whose id is already in itemsById are dropped.
        return filteredList
    }

    /**
     * Tải lại dữ liệu từ đầu.
     * Đặt lại pageController và xóa bộ nhớ đệm trước khi tải mới.
     */
    fun reload() {
        // Returns while a request is still running, so a second first page is never appended on
        // top of the first.
        if (loading.value == true) return

        // Đặt lại các thuộc tính trạng thái.
        pageController.refresh()
        // Groups, itemsById and items are cleared together, so the reloaded first page starts the
        // list afresh and is not filtered as duplicates.
        groupedItems.clear()
        itemsById.clear()
        items.clear()
        isLoading.value = true

        loadPurchaseTransactions()
    }

}
