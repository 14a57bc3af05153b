package com.brivevex.app.ui.feature.redeem.historyEarnPoint

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.model.HistoryCoinChange
import com.brivevex.app.network.redeem.model.PageController
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import telberel.CoinTransfersCallback

/**
 * Loads one page of coin-change history at a time; CoinTransfersCallback groups the entries not
 * seen before under month headers into items. It uses the WAON endpoint when joinWaon is set and
 * the plain endpoint otherwise.
 */
class CoinTransfersViewModel : BaseViewModel() {

    private val apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext())

    /**
     * Starts at page 1 with 10 items per page, and reload resets it through refresh.
     */
    val pageController = PageController(1, 10)
    val isLoading = MutableLiveData(false)

    /**
     * Entries of every page loaded so far, by "month year" header.
     */
    val groupedItems = LinkedHashMap<String, ArrayList<Any>>()

    /**
     * Bộ nhớ đệm để lưu trữ các ID đã xuất hiện.
     */
    private val itemsById = mutableMapOf<Int, HistoryCoinChange>()

    var joinWaon = false

    var items = ArrayList<Any>()

    /**
     * Tải dữ liệu giao dịch điểm mới.
     */
    fun loadPointTransfers() {
        val disposable = apiManager.apiInterface.getListPointTransfers(
                pageController.current_page,
                pageController.per_page
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { CoinTransfersCallback(this, 0).invoke(it) }
            .doFinally {
                loading.value = false
            }
            .subscribe({ CoinTransfersCallback(this, 3).invoke(it) }, ::handleError)

        disposables.add(disposable)
    }

    /**
     * Tải dữ liệu giao dịch điểm WaOn.
     */
    fun loadPointTransfersWaOn() {
        // The device_id preference is sent only when joinWaon is set. If the preference is
        // missing, wid is null as well.
        val wid = if (joinWaon) {
            SharedPreferencesUtil.getInstance().preferences.getString("device_id", null)
        } else null
        val disposable = apiManager.apiInterface.getListPointTransfersJoinWAON(
                pageController.current_page,
                pageController.per_page,
                wid
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { CoinTransfersCallback(this, 2).invoke(it) }
            .doFinally {
                loading.value = false
            }
            .subscribe({ CoinTransfersCallback(this, 1).invoke(it) }, ::handleError)

        disposables.add(disposable)
    }

    /**
     * Lọc danh sách mới để chỉ lấy ra những mục chưa tồn tại trong `itemsById`.
     * Cập nhật `itemsById` với các mục mới.
     */
    fun filterNewItems(newList: List<HistoryCoinChange>): List<HistoryCoinChange> {
        // Lọc danh sách mới, giữ lại những item chưa có trong bộ nhớ đệm.
        val filteredList = newList.filter { it.id !in itemsById }

        // Thêm các item hợp lệ mới vào bộ nhớ đệm.
        filteredList.forEach { itemsById.put(it.id, it) }

        // The result holds only items whose id was not cached from earlier pages.
        return filteredList
    }

    /**
     * Tải lại dữ liệu từ đầu.
     */
    fun reload() {
        // Returns while a request is still running, before anything is cleared.
        if (loading.value == true) return

        pageController.refresh()
        // Groups, itemsById and items are cleared together, so the new first page is not filtered
        // out as duplicates of the old list.
        groupedItems.clear()
        itemsById.clear()
        items.clear()
        isLoading.value = true
        if (joinWaon) {
            loadPointTransfersWaOn()
        } else {
            loadPointTransfers()
        }
    }
}
