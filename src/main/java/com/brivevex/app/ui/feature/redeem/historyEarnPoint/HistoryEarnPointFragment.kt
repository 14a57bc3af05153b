/*
 * Shows a two-tab history screen with one shared list adapter. Tab 1 shows purchase transactions
 * from PurchaseTransactionsViewModel, and any other tab value (2 is used) shows coin or point
 * transfers from CoinTransfersViewModel. The screen's own view model holds the selected tab, and
 * observing it restyles the switch buttons and calls loadData. A true isLoading on either child
 * view model is the signal to push that tab's items into the adapter. Scrolling to the last fully
 * visible row pages the active tab, and both child loading flags feed one screen-level loading
 * flag that drives the progress indicator and blocks paging.
 */
package com.brivevex.app.ui.feature.redeem.historyEarnPoint

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.TrackingScreen
import com.brivevex.app.databinding.FragmentHistoryEarnPointBinding
import com.brivevex.app.network.redeem.base.DataArrayPointSystemResponse
import com.brivevex.app.network.redeem.model.HistoryTransactionCoin
import com.brivevex.app.ui.feature.redeem.model.HistoryCoin
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.redeem.adapter.HistoryEarnCoinAdapter
import com.brivevex.app.ui.feature.redeem.memberShip.FilterTransactionDialog
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabhome.HomeViewModel
import java.util.Locale

class HistoryEarnPointFragment :
    BaseMVVMFragment<FragmentHistoryEarnPointBinding, HistoryEarnPointViewModel>() {

    /**
     * Activity-scoped, so customer info is shared with the home screen; it is set in initView, and
     * until then isWaOnMember returns false.
     */
    private var homeViewModel: HomeViewModel? = null

    private val adapter: HistoryEarnCoinAdapter by lazy {
        HistoryEarnCoinAdapter()
    }

    /**
     * Scoped to this fragment and created on first access; the filter dialog reads and writes its
     * filterState.
     */
    val purchaseTransactionsViewModel: PurchaseTransactionsViewModel by lazy {
        ViewModelProvider(this).get(PurchaseTransactionsViewModel::class.java)
    }

    private val coinTransfersViewModel: CoinTransfersViewModel by lazy {
        ViewModelProvider(this).get(CoinTransfersViewModel::class.java)
    }

    /**
     * Membership means the WAON common code is present; a null anywhere in the chain gives false.
     */
    private fun isWaOnMember(): Boolean = homeViewModel?.customerInfo?.value?.customerWaon?.waonCommonCode != null

    /**
     * Page 1 with last_page 0 means nothing has been fetched yet, so a full reload runs. Otherwise
     * the data is already held, and setting isLoading to true only makes the observer resubmit the
     * cached items. So switching back to a loaded tab shows its list again without a new request.
     */
    private fun loadData(selectedTab: Int) {
        if (selectedTab == 1) {
            purchaseTransactionsViewModel.apply {
                if (pageController.current_page == 1 && pageController.last_page == 0)
                    reload()
                else
                    isLoading.value = true
            }
        } else {
            coinTransfersViewModel.apply {
                if (pageController.current_page == 1 && pageController.last_page == 0)
                    reload()
                else
                    isLoading.value = true
            }
        }
    }

    /**
     * Returns early while a request is running, so repeated scroll callbacks cannot fetch the same
     * page twice. The next page is requested only when incrementPage returns true.
     */
    private fun onLoadMore(selectedTab: Int) {
        if (selectedTab == 1) {
            purchaseTransactionsViewModel.apply {
                if (loading.value == true)
                    return

                if (pageController.incrementPage())
                    loadPurchaseTransactions()
            }
        } else {
            coinTransfersViewModel.apply {
                if (loading.value == true)
                    return

                if (pageController.incrementPage()) {
                    // The transfers source depends on joinWaon, which initView sets from the
                    // membership check.
                    if (joinWaon)
                        loadPointTransfersWaOn()
                    else
                        loadPointTransfers()
                }

            }
        }
    }

    /**
     * Runs on every selectedTab emission, so the analytics event is logged each time a tab is
     * shown, not only on the first load. The chosen button gets the bordered drawable and white
     * text, and the other button is made transparent.
     */
    private fun onSelectedTab(tab: Int) {
        if (tab == 1) {
            GAManager(requireContext()).trackEvent(MallEvents.eventScreenHistoryTransaction)
            binding.btnSwitchCoin.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnSwitchCoin.setTextColor(resources.getColor(R.color.button_border_color))
            binding.btnSwitchTransaction.background = ResourcesCompat.getDrawable(resources, R.drawable.button_border, null)
            binding.btnSwitchTransaction.setTextColor(resources.getColor(R.color.white))

            // The summary appears only on the purchases tab and only when the mall id is 16; the
            // coin tab always hides it.
            val mallId = MallConfigs.getInstance().mallId
            binding.summaryLayout.visibility = if (mallId == 16) View.VISIBLE else View.GONE
        } else {
            GAManager(requireContext()).trackEvent(MallEvents.eventScreenHistoryCoin)
            binding.btnSwitchTransaction.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnSwitchTransaction.setTextColor(resources.getColor(R.color.button_border_color))
            binding.btnSwitchCoin.background = ResourcesCompat.getDrawable(resources, R.drawable.button_border, null)
            binding.btnSwitchCoin.setTextColor(resources.getColor(R.color.white))
            binding.summaryLayout.visibility = View.GONE
        }
    }

    /**
     * Unlike loadData, this reloads the active tab unconditionally, even when its data is already
     * held.
     */
    fun refreshData(selectedTab: Int) {
        if (selectedTab == 1) {
            purchaseTransactionsViewModel.reload()
        } else {
            coinTransfersViewModel.reload()
        }
    }

    /**
     * Each total is optional and updates only its own text view, so a missing field leaves that
     * view's earlier text in place.
     */
    private fun setSummaryTransationData(historyPearl: DataArrayPointSystemResponse<HistoryTransactionCoin>?) {
        historyPearl?.totalTransaction?.let { setTotalTransactionsText(it.toInt()) }
        historyPearl?.totalAmount?.let { setTotalAmountSpentText(it.toFloat()) }
        historyPearl?.totalTenant?.let { setStoreCountText(it.toInt()) }
        historyPearl?.totalPoint?.let { setTotalWaonPointsText(it.toInt()) }
    }

    /**
     * Builds "label number" or "label number suffix" with single spaces between the parts. The
     * label gets labelColor, while the number and the suffix get numberColor and the given sp
     * size.
     */
    private fun setTextWithColoredNumber(
        textView: TextView,
        labelStringRes: Int,
        number: Any,
        suffix: String = "",
        numberColor: Int = resources.getColor(R.color.button_border_color),
        labelColor: Int = resources.getColor(R.color.black),
        textSizeSp: Int = 16
    ) {
        val label = getString(labelStringRes)
        val fullText = if (suffix.isNotEmpty()) "$label $number $suffix" else "$label $number"

        val spannable = SpannableString(fullText)

        // number span
        val numberStart = label.length + 1
        // Both the template and this length use toString, so the span covers exactly the inserted
        // number. For example, a label of "Stores" (6 chars) and 12 give numberStart 7 and
        // numberEnd 9.
        val numberEnd = numberStart + number.toString().length
        spannable.setSpan(ForegroundColorSpan(numberColor), numberStart, numberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(textSizeSp, true), numberStart, numberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // label span
        spannable.setSpan(ForegroundColorSpan(labelColor), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // suffix span
        if (suffix.isNotEmpty()) {
            // The +1 skips the space after the number, and the span then runs to the end of the
            // text.
            val suffixStart = numberEnd + 1
            spannable.setSpan(ForegroundColorSpan(numberColor), suffixStart, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(textSizeSp, true), suffixStart, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannable
    }

    private fun setTotalAmountSpentText(amount: Float) = with(binding) {
        // The German locale groups with periods and this pattern prints no decimals, so 1234567.0
        // becomes "1.234.567". The result is passed as a string so the span length matches the
        // formatted text.
        val amountStr = String.format(Locale.GERMANY, "%,.0f", amount)
        setTextWithColoredNumber(totalAmountSpentVND, R.string.totalAmountSpentVND, amountStr, "VND")
    }

    private fun setTotalTransactionsText(count: Int) = with(binding) {
        setTextWithColoredNumber(totalTransactionsThisPeriod, R.string.totalTransactionsThisPeriod, count)
    }

    private fun setStoreCountText(count: Int) = with(binding) {
        setTextWithColoredNumber(storeCount, R.string.storeCount, count)
    }

    private fun setTotalWaonPointsText(points: Int) = with(binding) {
        setTextWithColoredNumber(totalWaonPoints, R.string.totalWaonPoints, points)
    }

    /**
     * The dialog starts from the current purchase filter. Its listener stores the chosen filter
     * and reloads purchases, so the new filter applies from page one.
     */
    private fun showFilterDialog(malls: List<MallData>) {
        val activity = requireActivity()
        val filterTransactionDialog = FilterTransactionDialog(activity)
        filterTransactionDialog.hostActivity = activity

        val filterState = purchaseTransactionsViewModel.filterState
        filterTransactionDialog.filterState = filterState

        filterTransactionDialog.malls = malls

        filterTransactionDialog.filterListener = (
            { filterState ->
                purchaseTransactionsViewModel.filterState = filterState

                purchaseTransactionsViewModel.reload()


            }
        )

        filterTransactionDialog.show()
    }

    override fun bindStateView() {
        super.bindStateView()

        // LiveData delivers the current value when observing starts, so the initial tab is styled
        // and loaded here.
        viewModel.selectedTab.observe(viewLifecycleOwner) { tab ->
            onSelectedTab(tab)
            loadData(tab)
        }

        // Submits only while tab 1 is active, so a late purchase result cannot replace the
        // transfers list. An unset tab falls back to 0, and then neither observer submits.
        purchaseTransactionsViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                val selectedTab = viewModel.selectedTab.value ?: 0
                if (selectedTab == 1) {
                    adapter.submitList(purchaseTransactionsViewModel.items.filterIsInstance<HistoryCoin>())
                    setSummaryTransationData(purchaseTransactionsViewModel.response)
                }
            }
        }

        coinTransfersViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                val selectedTab = viewModel.selectedTab.value ?: 0
                if (selectedTab == 2) {
                    adapter.submitList(coinTransfersViewModel.items.filterIsInstance<HistoryCoin>())
                }
            }
        }


        // Both child flags write the same screen flag, and the last write wins.
        purchaseTransactionsViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            viewModel.loading.value = isLoading
        }

        coinTransfersViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            viewModel.loading.value = isLoading
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            showHideLoading(isLoading == true)
        }
    }

    override fun getLayoutResID() = R.layout.fragment_history_earn_point

    override fun initView() {
        super.initView()
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        binding.listHistory.setAdapter(adapter)

        binding.listHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips paging while anything is loading. The cast below requires the list to use
                // a LinearLayoutManager.
                if (recyclerView.layoutManager == null || viewModel.loading.value == true) {
                    return
                }

                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires when the final adapter row is fully visible, and the paging target comes
                // from the current selected tab.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                    val selectedTab = viewModel.selectedTab.value
                    selectedTab?.let { onLoadMore(it) }
                }
            }
        })

        // The caller preselects the coin tab by passing the key itself as the value.
        if (arguments?.getString("KEY_SELECT_TAB_COIN") == "KEY_SELECT_TAB_COIN") {
            viewModel.selectTab(2)
        }

        // Membership is checked once here. It sets which transfers source paging uses, the coin
        // button label and the adapter's WAON mode. notifyDataSetChanged rebinds rows already
        // shown under the old mode.
        if (isWaOnMember()) {
            coinTransfersViewModel.joinWaon = true
            binding.btnSwitchCoin.text = resources.getString(R.string.point)
            adapter.waonEnabled = true
            adapter.notifyDataSetChanged()
            FenvalorManager.trackScreenView(TrackingScreen.screenWaonTransactionHistory)
        } else {
            coinTransfersViewModel.joinWaon = false
            binding.btnSwitchCoin.text = resources.getString(R.string.coin)
            adapter.waonEnabled = false
            adapter.notifyDataSetChanged()
        }

        binding.filterTransLayout.setOnClickListener {
            // The click can arrive while the fragment is detached, and then nothing happens.
            val activity = activity ?: return@setOnClickListener

            val onMallsLoaded: (List<MallData>) -> Unit = { malls ->
                showFilterDialog(malls)
            }

            // uses the cached mall list if present, otherwise loads it
            purchaseTransactionsViewModel.getListMall(activity, onMallsLoaded)
        }

        val mallId = MallConfigs.getInstance().mallId

        // This sets the visibility before any tab styling; onSelectedTab later hides the summary
        // again on the coin tab.
        binding.summaryLayout.visibility = if (mallId == 16) View.VISIBLE else View.GONE


        val filterTransaction = getString(R.string.transaction_filter)

        val content = SpannableString(filterTransaction)
        // The whole filter label is underlined.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.tvFilter.text = content
    }

    override fun modelClass(): Class<HistoryEarnPointViewModel> {
        return HistoryEarnPointViewModel::class.java
    }

    override fun setOnClick() {
        super.setOnClick()
        // Each button ignores a click while isDoubleClick, from the base fragment, is true.
        binding.toolbarLifeStyle.setOnClickBackListener {
            if (!isDoubleClick) {
                requireActivity().onBackPressed()
            }
        }
        binding.btnSwitchCoin.setOnClickListener {
            if (!isDoubleClick) {
                viewModel.selectTab(2)
            }
        }
        binding.btnSwitchTransaction.setOnClickListener {
            if (!isDoubleClick) {
                viewModel.selectTab(1)
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The pull spinner is cleared at once because the screen's own loading indicator shows
            // progress, and only the active tab is reloaded.
            binding.swipeRefresh.isRefreshing = false
            viewModel.selectedTab.value?.let { refreshData(it) }
        }

    }
}
