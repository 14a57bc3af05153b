/*
 * Handles the events of a coin-transfer history request as one function object whose type picks
 * the branch: subscription, point-history response or coin-history response. Both response
 * branches set viewType 2 on each entry and file it into the view model's groupedItems under a
 * month-and-year key, where each key's list starts with a header. They then flatten every group
 * into viewModel.items. Because groupedItems lives on the view model, groups persist across calls,
 * so later pages add to earlier ones. A failed response sends its message to messageEvent instead.
 */
package telberel

import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel
import com.brivevex.app.network.redeem.base.DataPointWaOnModel
import com.brivevex.app.network.redeem.base.Pagination
import com.brivevex.app.network.redeem.model.BonusHistoryInfo
import com.brivevex.app.network.redeem.model.HistoryCoinChange
import com.brivevex.app.network.redeem.model.HistoryPointChange
import com.brivevex.app.ui.feature.redeem.historyEarnPoint.CoinTransfersViewModel
import com.brivevex.app.ui.feature.redeem.model.TimeCoinChange
import io.reactivex.disposables.Disposable

class CoinTransfersCallback(private val viewModel: CoinTransfersViewModel, private val type : Int) : (Any?) -> Unit {
    // type selects the event handled: 0 and 2 subscription, 1 point history, others coin history
    override operator fun invoke(it: Any?): Unit {
        // The argument is cast to the type the branch expects, so a type that doesn't match its
        // event throws ClassCastException.
        when(type) {
            0 -> {
                it as Disposable?
                viewModel.loading.value = true
                return Unit
            }
            1 -> {
                it as DataPointWaOnModel
                if (it.isSuccess) {
                    val data: ArrayList<HistoryPointChange> = it.data
                    val listCoin = ArrayList<Any>()
                    // With an empty page, items becomes an empty list even though groupedItems
                    // keeps its earlier groups.
                    if (data.isNotEmpty()) {
                        val groupedItems = viewModel.groupedItems
                        for (change: HistoryPointChange in data) {
                            // Entries are grouped under a "month year" header
                            val key = change.month + " " + change.year
                            for (info: BonusHistoryInfo in change.bonusHistoryInfo) {
                                info.viewType = 2
                                // A header is built for every entry but kept only when the key
                                // opens a new group, e.g. two entries from one month give [header,
                                // first, second].
                                val header = TimeCoinChange(info.bonusAddDate)
                                if (groupedItems.containsKey(key)) {
                                    groupedItems[key]?.add(info)
                                    continue
                                }
                                val group = ArrayList<Any>()
                                group.add(header)
                                group.add(info)
                                groupedItems[key] = group
                            }
                        }
                        // Flattening walks the whole map, so items holds every group gathered so
                        // far, in the map's iteration order.
                        for ((_, value) in groupedItems) {
                            listCoin.addAll(value)
                        }
                    }
                    // Unlike the coin-history branch, this branch doesn't filter repeats or update
                    // paging.
                    viewModel.items = listCoin
                    viewModel.isLoading.value = true
                } else {
                    viewModel.messageEvent.value = it.message
                }
                return Unit
            }
            2 -> {
                it as Disposable?
                viewModel.loading.value = true
                return Unit
            }
            else -> {
                // In coin history the list is in it.data.data, and the paging info is in
                // it.data.pagination.
                it as BaseArrayPointSystemModel<HistoryCoinChange>
                if (it.isSuccess) {
                    val data = it.data.data
                    val listCoin = ArrayList<Any>()
                    if (data.isNotEmpty()) {
                        val groupedItems = viewModel.groupedItems
                        // Entries already listed from an earlier page are skipped.
                        for (item in viewModel.filterNewItems(data)) {
                            val change = item
                            change.viewType = 2
                            val header = TimeCoinChange(change.createdDate)
                            // Entries are grouped under a "month year" header
                            val key = DateTimeUtil.getMonthOfDate(change.createdDate).toString() + " " +
                                DateTimeUtil.getYearOfDate(change.createdDate)
                            if (groupedItems.containsKey(key)) {
                                groupedItems[key]?.add(change)
                                continue
                            }
                            val group = ArrayList<Any>()
                            group.add(header)
                            group.add(change)
                            groupedItems[key] = group
                        }
                        for ((_, value) in groupedItems) {
                            listCoin.addAll(value)
                        }
                    }
                    viewModel.items = listCoin
                    viewModel.isLoading.value = true
                    val pagination: Pagination? = it.data.pagination
                    // Paging is updated only when the response carries pagination; otherwise
                    // setPaging isn't called.
                    if (pagination != null) {
                        viewModel.pageController.setPaging(pagination)
                    }
                } else {
                    viewModel.messageEvent.value = it.message
                }
                return Unit
            }
        }
    }
}
