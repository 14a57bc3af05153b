/*
 * Holds the exchange-coin voucher list. It pages vouchers from the point-system API for the chosen
 * coin filter, appends each page to one shared list and posts that list to vouchersLiveData after
 * every change. A broadcast receiver registered in init bumps the issued count of an exchanged
 * voucher and reposts the list; onCleared unregisters it. refreshVouchers drops any page in
 * flight, clears the list and starts again from the reset paging, while actionEvent carries
 * one-shot ShowLoadMore signals to the screen.
 */
package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import compat.ReceiverCompat
import androidx.lifecycle.MutableLiveData

import com.brivevex.app.R
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.model.FilterCoin
import com.brivevex.app.network.redeem.model.PageController
import com.brivevex.app.network.redeem.model.PointSystemVoucher
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

@SuppressLint("UnspecifiedRegisterReceiverFlag")
class ExchangeCoinViewModel : BaseViewModel() {

    var isLoading = false
    /**
     * Filter options in display order. selectedFilterIndex indexes this list, and the chosen
     * entry's filterKey is sent as the first argument of the voucher request; the first entry
     * sends an empty key.
     */
    val filterCoins = listOf(
        FilterCoin(R.string.all_coin, ""),
        FilterCoin(R.string.coin_less_100, "0_99"),
        FilterCoin(R.string.coin_from_100_to_1000, "100_1000"),
        FilterCoin(R.string.coin_bigger_1000, "1001_")
    )

    /**
     * The one list every page is appended to. After the first post, vouchersLiveData holds this
     * same instance, so observers see it change between posts.
     */
    val vouchers = arrayListOf<PointSystemVoucher>()

    val pageController = PageController(1, 10)

    val actionEvent = SingleLiveEvent<ExchangeCoinActionState>()

    /**
     * Index into filterCoins, starting at the first entry; loadVouchers reads a null value as 0.
     */
    val selectedFilterIndex = MutableLiveData(0)
    val vouchersLiveData = MutableLiveData<ArrayList<PointSystemVoucher>>(arrayListOf())

    var pendingExchangeIndex = -1

    /** The page load in flight, which refreshVouchers drops. */
    private var pageLoad: Disposable? = null

    /** The exchange receiver registered in init, unregistered in onCleared. */
    private var exchangeReceiver: BroadcastReceiver? = null

    init {
        // Counts a successful exchange against the matching voucher
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "EVENT_EXCHANGE_COIN_SUCCESS") {
                    // A missing extra yields -1, which matches only a voucher whose id is -1.
                    val id = intent.getIntExtra("id", -1)
                    // Every voucher with this id is counted, not just the first, and the list is
                    // reposted even when none matched.
                    vouchers.forEach {
                        if (it.id == id) {
                            it.total_issued_coupon += 1
                        }
                    }
                    vouchersLiveData.value = vouchers
                }
            }
        }
        exchangeReceiver = receiver
        val filter = IntentFilter("EVENT_EXCHANGE_COIN_SUCCESS")
        // From Android 13 (API 33) registration goes through ReceiverCompat; older versions use
        // the plain Context call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(AeonApplication.getContext(), receiver, filter)
        } else {
            AeonApplication.getContext().registerReceiver(receiver, filter)
        }
        // The first page is requested as soon as the ViewModel is built, so the screen needs no
        // initial load call.
        loadVouchers()
    }

    /**
     * Appends the next page for the current filter. isLoading stays true from subscription until
     * success or error (or until refreshVouchers drops it).
     */
    fun loadVouchers() {
        // Requests pageController's current page and page size for the selected filter and mall.
        // It runs on the io scheduler and delivers on the main thread, which the LiveData value
        // assignments below require.
        val disposable = PointSystemApiManager.getInstance(AeonApplication.getContext()).apiInterface
            .getListVoucherPointSystem(
                filterCoins[selectedFilterIndex.value ?: 0].filterKey,
                pageController.current_page,
                pageController.per_page,
                MallConfigs.getInstance().mallId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .subscribe({
                // ShowLoadMore is emitted before the list is updated, even when the page is empty.
                actionEvent.value = ExchangeCoinActionState.ShowLoadMore()
                it.data?.data?.let { list -> this.vouchers.addAll(list) }
                // Paging advances only when the response carries pagination.
                it.data?.pagination?.let { pagination -> pageController.setPaging(pagination) }
                vouchersLiveData.value = this.vouchers
            }, {
                Log.e("LIST VOUCHER","${it.message}")
                // Only an HTTP error that carries an error body emits ShowLoadMore; other failures
                // are only logged and leave the list and paging unchanged.
                if (it is HttpException) {
                    val responseBody = it.response()?.errorBody()
                    if (responseBody != null) {
                        actionEvent.value =
                            ExchangeCoinActionState.ShowLoadMore()
                    }
                }
            })
        // Kept so refreshVouchers can dispose this load; it is also added to the shared
        // disposables.
        pageLoad = disposable
        disposables.add(disposable)
    }

    override fun onCleared() {
        // The receiver was registered on the application context, so it is unregistered there;
        // without this it would outlive the ViewModel and keep changing its list.
        exchangeReceiver?.let { AeonApplication.getContext().unregisterReceiver(it) }
        exchangeReceiver = null
        super.onCleared()
    }

    fun refreshVouchers() {
        // A page still in flight is dropped, so it is never appended after the clear and the
        // reload asks with the filter chosen now.
        pageLoad?.dispose()
        // Paging is reset before loadVouchers reads current_page for the new request.
        pageController.refresh()
        vouchers.clear()
        vouchersLiveData.value = vouchers
        loadVouchers()
    }
}
