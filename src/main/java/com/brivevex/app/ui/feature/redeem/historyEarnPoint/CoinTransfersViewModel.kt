package com.brivevex.app.ui.feature.redeem.historyEarnPoint

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel
import com.brivevex.app.network.redeem.base.DataPointWaOnModel
import com.brivevex.app.network.redeem.model.HistoryCoinChange
import com.brivevex.app.network.redeem.model.PageController
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads one page of coin-change history and appends items not seen before to items. It uses the
 * WAON endpoint when joinWaon is set and the plain endpoint otherwise.
 */
class CoinTransfersViewModel : BaseViewModel() {

    private val apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext())

    /**
     * Starts at page 1 with 10 items per page, and reload resets it through refresh.
     */
    private val pageController = PageController(1, 10)
    val isLoading = MutableLiveData(false)

    /**
     * Bộ nhớ đệm để lưu trữ các ID đã xuất hiện.
     */
    private val itemsById = mutableMapOf<String, HistoryCoinChange>()

    var joinWaon = false

    var items = arrayListOf<HistoryCoinChange>()

    /**
     * Tải dữ liệu giao dịch điểm mới.
     * Phương thức này gọi API để lấy dữ liệu theo phân trang, lọc dữ liệu trùng lặp và cập nhật danh sách.
     */
    private fun getListPointTransfers() {
        val disposable = apiManager.apiInterface.getListPointTransfers(
                pageController.current_page,
                pageController.per_page
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // loading stays true from subscribe until success, error or disposal, and reload
                // relies on that to skip overlapping requests.
                loading.value = true
            }
            .doFinally {
                loading.value = false
            }
            .subscribe(
                { model: BaseArrayPointSystemModel<HistoryCoinChange>? ->
                    if (model != null) {
                        // Only code 0 adds items. Any other code leaves items unchanged without
                        // reaching handleError.
                        if (model.response?.code == 0 ) {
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
                ::handleError
            )

        disposables.add(disposable)
    }

    /**
     * Tải dữ liệu giao dịch điểm WaOn.
     * Phương thức này gọi API để lấy dữ liệu giao dịch điểm WaOn theo phân trang, lọc dữ liệu trùng lặp và cập nhật danh sách.
     */
    private fun getListPointTransfersWaOn() {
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
            .doOnSubscribe {
                loading.value = true
            }
            .doFinally {
                loading.value = false
            }
            .subscribe(
                { model: DataPointWaOnModel? ->
                    if (model != null) {
                        if (model.list != null) {
                            val newItems = filterNewItems(
                                newList = model.list!!,
                                nextPage = model.page
                            )

                            items.addAll(newItems)
                        }
                    }
                },
                ::handleError
            )

        disposables.add(disposable)
    }

    /**
     * Lọc danh sách mới để chỉ lấy ra những mục chưa tồn tại trong `itemsById`.
     * Cập nhật `itemsById` với các mục mới.
     * Cập nhật `pageController` với trang tiếp theo.
     */
    private fun filterNewItems(
        newList: List<HistoryCoinChange>,
        nextPage: Int?
    ): List<HistoryCoinChange> {
        // Lọc danh sách mới, giữ lại những item chưa có trong bộ nhớ đệm.
        val filteredList = newList.filter { it.id !in itemsById }

        // Thêm các item hợp lệ mới vào bộ nhớ đệm.
        filteredList.forEach { itemsById.put(it.id, it) }

        // Cập nhật pageController với trang tiếp theo.
        pageController.next_page = nextPage

        // The result holds only items whose id was not cached from earlier pages. next_page takes
        // the server's page value even when it is null.
        return filteredList
    }

    /**
     * Tải lại dữ liệu từ đầu.
     * Đặt lại pageController và xóa bộ nhớ đệm trước khi tải mới.
     */
    fun reload() {
        // Returns while a request is still running, before anything is cleared.
        if (loading.value!!) return

        // Đặt lại các thuộc tính trạng thái.
        pageController.refresh()
        // itemsById and items are cleared together, so the new first page is not filtered out as
        // duplicates of the old list.
        itemsById.clear()
        items.clear()
        isLoading.value = true
        if (joinWaon) {
            getListPointTransfersWaOn()
        } else {
            getListPointTransfers()
        }
    }
}
