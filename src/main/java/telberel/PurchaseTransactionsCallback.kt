/*
 * Handles the events of a purchase-history request as one function object whose type picks the
 * branch: subscription, response or error. On a successful response, repeats are filtered out and
 * each entry is marked viewType 1 and filed into the view model's groupedItems under a
 * month-and-year key behind a header. All groups are then flattened into items, the raw data is
 * kept in response, and pagination, when present, goes to pageController. A failed response sends
 * its message to messageEvent, and a thrown error goes to handleError2.
 */
package telberel

import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel
import com.brivevex.app.network.redeem.base.Pagination
import com.brivevex.app.network.redeem.model.HistoryTransactionCoin
import com.brivevex.app.ui.feature.redeem.historyEarnPoint.PurchaseTransactionsViewModel
import com.brivevex.app.ui.feature.redeem.model.HistoryCoin
import com.brivevex.app.ui.feature.redeem.model.TimeCoinChange
import io.reactivex.disposables.Disposable

class PurchaseTransactionsCallback(private val viewModel: PurchaseTransactionsViewModel, private val type : Int) : (Any?) -> Unit {
    // type selects the event handled: 0 subscription, 1 purchase history, others error
    override operator fun invoke(it: Any?): Unit {
        when(type) {
            0 -> {
                it as Disposable?
                viewModel.loading.value = true
                return Unit
            }
            1 -> {
                it as BaseArrayPointSystemModel<HistoryTransactionCoin>
                if (it.isSuccess) {
                    val data = it.data.data
                    val listHistoryPurchase = ArrayList<Any>()
                    if (data.isNotEmpty()) {
                        val groupedItems = viewModel.groupedItems
                        // Entries already listed from an earlier page are skipped.
                        for (item in viewModel.filterNewItems(data)) {
                            // Each filtered item must be a HistoryCoin and also a
                            // HistoryTransactionCoin, or a cast throws ClassCastException.
                            val coin = item as HistoryCoin
                            coin.viewType = 1
                            val transactionCoin = coin as HistoryTransactionCoin
                            // A header is made per entry but kept only when the month and year of
                            // purchaseAt open a new group.
                            val header = TimeCoinChange(transactionCoin.purchaseAt)
                            // Entries are grouped under a "month year" header
                            val key = DateTimeUtil.getMonthOfDate(transactionCoin.purchaseAt).toString() + " " +
                                DateTimeUtil.getYearOfDate(transactionCoin.purchaseAt)
                            if (groupedItems.containsKey(key)) {
                                groupedItems[key]?.add(transactionCoin)
                                continue
                            }
                            val group = ArrayList<Any>()
                            group.add(header)
                            group.add(transactionCoin)
                            groupedItems[key] = group
                        }
                        // Items are rebuilt from every group gathered so far, so entries from
                        // earlier pages stay in the list.
                        for ((_, value) in groupedItems) {
                            listHistoryPurchase.addAll(value)
                        }
                    }
                    viewModel.items = listHistoryPurchase
                    viewModel.response = it.data
                    viewModel.isLoading.value = true
                    val pagination: Pagination? = it.data.pagination
                    if (pagination != null) {
                        viewModel.pageController.setPaging(pagination)
                    }
                } else {
                    viewModel.messageEvent.value = it.message
                }
                return Unit
            }
            else -> {
                it as Throwable
                viewModel.handleError2(it)
                return Unit
            }
        }
    }
}
