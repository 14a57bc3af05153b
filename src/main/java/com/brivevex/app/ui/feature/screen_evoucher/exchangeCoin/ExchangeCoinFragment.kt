/*
 * Shows a paged list of point-system vouchers that can be exchanged for coins, with a popup coin
 * filter, pull-to-refresh and loading of more items near the end of the list. Taps on list items
 * become ExchangeCoinActionState values in the view model's actionEvent, and handleActionState
 * turns them into a detail-screen launch or an exchange confirmation dialog. Confirming that
 * dialog goes through rightDialogButton to a second view model, EVoucherDetailViewModel, whose
 * loading, message and action events drive a progress indicator, result dialogs and KYC prompts.
 * The view model's vouchersLiveData is the shared state: refreshes, the detail screen's result and
 * membership changes all rewrite it, and its observer pushes it into the list adapter.
 */
package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.databinding.FragmentExchangeCoinBinding
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.network.redeem.model.PointSystemVoucher
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader.TypeDialog
import com.brivevex.app.ui.base.dialog.FacilityMemberShipDialog
import com.brivevex.app.ui.base.dialog.NoticeDialogListener
import com.brivevex.app.ui.base.dialog.VoucherDialog
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity
import com.brivevex.app.ui.feature.redeem.adapter.ExchangeCoinVoucherAdapter
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.EVoucherDetailViewModel
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.adapter.ExchangeCoinCallbacks
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.adapter.FilterCoinAdapter
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.HomeViewModel
import com.google.gson.Gson
import app.account.devicetoken.GsonHelper
import java.util.regex.Pattern

/**
 * Implements NoticeDialogListener, whose leftDialogButton and rightDialogButton receive the dialog
 * and its TypeDialog; the right-button handler uses that type to choose what to do.
 */
class ExchangeCoinFragment : BaseMVVMFragment<FragmentExchangeCoinBinding, ExchangeCoinViewModel>(),
    NoticeDialogListener {
    override fun modelClass(): Class<ExchangeCoinViewModel> = ExchangeCoinViewModel::class.java

    /**
     * Created in initListVoucher and fed by handleVoucherList and handleCustomerInformation; it is
     * nullable, so those handlers do nothing while it is unset.
     */
    private var voucherAdapter: ExchangeCoinVoucherAdapter? = null
    private var filterCoinAdapter: FilterCoinAdapter? = null
    /**
     * Obtained with ViewModelProvider(this) in onCreate, so it is scoped to this fragment rather
     * than the host activity; it runs the exchange request and emits the events observed in
     * bindStateView.
     */
    private var voucherDetailViewModel: EVoucherDetailViewModel? = null

    /**
     * Shared with the host activity; supplies the membership status stamped onto each voucher and
     * the customer information that can change it.
     */
    val mHomeViewModel: HomeViewModel by activityViewModels()
    /**
     * A new PopupWindow is built each time showPopupFilter runs; onFilterCoinSelected dismisses
     * whichever instance is current.
     */
    private var popupFilter: PopupWindow? = null

    override fun initView() {
        super.initView()
        initListVoucher()
        initFilterCoin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GAManager(requireContext()).trackEvent(MallEvents.eventScreenExchangeCoinToVoucher)
        // Created here, before the view exists, so bindStateView can attach observers to it.
        voucherDetailViewModel = ViewModelProvider(this).get(EVoucherDetailViewModel::class.java)
    }

    /**
     * Xử lí khi filter coin được click
     */
    private fun initFilterCoin() {
        // The adapter is built on the view model's filterCoins, so a position it reports is also a
        // valid index for handleFilterCoinIndexChanged.
        filterCoinAdapter = FilterCoinAdapter(viewModel.filterCoins).apply {
            clickListener = ExchangeCoinCallbacks { position -> onFilterCoinSelected(position) }
        }
    }

    /**
     * Xử lí khi filter coin được click
     */
    private fun onFilterCoinSelected(position: Int) {
        // Rapid repeated taps are dropped; otherwise the popup closes whether or not the selection
        // changed.
        if (isDoubleClick()) return
        popupFilter?.dismiss()
        // With no index set yet the tap is ignored. Example: current 0 and tap 2 writes 2 (the
        // observer updates the title and highlight) and reloads; tapping 2 again only closes the
        // popup.
        val current = viewModel.selectedFilterIndex.value ?: return
        if (current != position) {
            viewModel.selectedFilterIndex.value = position
            viewModel.refreshVouchers()
        }
    }

    private fun initListVoucher() {
        voucherAdapter = ExchangeCoinVoucherAdapter().apply {
            voucherCallback = object : ExchangeCoinVoucherAdapter.ExchangeCoinVoucherCallback {
                override fun getFragment() = this@ExchangeCoinFragment

                // Clicks are not handled here; they are posted as actionEvent values, and
                // handleActionState does the UI work.
                override fun onItemClicked(voucher: PointSystemVoucher) {
                    viewModel.actionEvent.value =
                        ExchangeCoinActionState.ItemClick(voucher = voucher)
                }

                // The position argument is not used; only the voucher travels with the state.
                override fun onExchangeXuClicked(voucher: PointSystemVoucher, position: Int) {
                    viewModel.actionEvent.value =
                        ExchangeCoinActionState.ShowDialogConfirmExchangeCoin().apply {
                            this.voucher = voucher
                        }
                }

                override fun onViewBarcodeClicked(voucher: PointSystemVoucher) {
                }
            }
        }
        binding.listCoin.adapter = voucherAdapter
        binding.listCoin.addItemDecoration((object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // NO_POSITION shows up for views being removed or animated, and such views keep
                // zero offsets.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == RecyclerView.NO_POSITION) return
                val itemCount = state.itemCount
                val marginItem = 24
                // Offsets are raw pixels. Example: item 0 gets 32 above it and every later item
                // gets 24, while all items get the margin_15dp dimension on both sides.
                if (itemPosition == 0) outRect.top = 32
                outRect.left = parent.resources.getDimension(R.dimen.margin_15dp).toInt()
                outRect.right = parent.resources.getDimension(R.dimen.margin_15dp).toInt()
                if (itemPosition > 0 && itemPosition < itemCount) outRect.top = marginItem
            }
        }))

        binding.listCoin.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The end-of-list check runs only when the scroll state changes, not on every scrolled
            // pixel.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val visiblePosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
                // When scrolled to 2nd last
                val isLastPosition =
                    visiblePosition >= recyclerView.adapter!!.itemCount - 2
                // Example: with 20 items loaded, a completely visible position of 18 or more
                // triggers loading.
                if (isLastPosition) {
                    val vm = viewModel
                    // Nothing happens while a load is running; incrementPage is called first, and
                    // only a true result lets the load-more state and loadVouchers run.
                    if (!vm.isLoading && vm.pageController.incrementPage()) {
                        vm.actionEvent.value = ExchangeCoinActionState.ShowLoadMore()
                        vm.loadVouchers()
                    }
                }
            }

        })

        binding.swipeRefresh.cancelLongPress()

        // A pull goes through the same refresh path that filter changes and refreshList use.
        binding.swipeRefresh.setOnRefreshListener { onRefreshVoucherList() }
    }

    /**
     * Refresh lại danh sách voucher
     */
    private fun onRefreshVoucherList() {
        // The spinner is cleared at once, before the reload starts, so the pull never leaves it
        // showing.
        binding.swipeRefresh.isRefreshing = false
        viewModel.refreshVouchers()
    }

    /**
     * Cập nhật lại dữ liệu khi trả về
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(result) }

    /**
     * Receives the detail screen's result. Only RESULT_OK with parsable "RETURNED_EVOUCHER" JSON
     * changes anything; cancels, a missing extra or unparsable JSON leave the list as it is.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val json = data?.getStringExtra("RETURNED_EVOUCHER")
            if (json != null) {
                val voucher = GsonHelper.fromJson(PointSystemVoucher::class.java, json)
                if (voucher != null) {
                    // The voucher with the same id is replaced. Example: [A(id 1), B(id 2)] plus a
                    // returned B' with id 2 gives [A, B'], written as a new ArrayList so the list
                    // observer runs again.
                    val newList = viewModel.vouchersLiveData.value
                        ?.map {
                            if (it.id == voucher.id) voucher else it
                        }
                        ?.let { ArrayList(it) }
                    viewModel.vouchersLiveData.value = newList
                }
            }
        }
    }

    /**
     * Public hook that reloads the vouchers without touching the refresh spinner.
     */
    fun refreshList() {
        viewModel.refreshVouchers()
    }

    /**
     * For every dialog type, the left button only closes the dialog.
     */
    override fun leftDialogButton(dialog: DialogFragment, type: TypeDialog) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * TypeDialog picks the action. TYPE_JOIN_MEMBERSHIP opens registration, REVOKE_MEMBER_SHIP and
     * FAILURE_REGISTER open the dialer, and any other type, including FINISH_REGISTER from the
     * exchange confirmation, requests the exchange.
     */
    override fun rightDialogButton(dialog: DialogFragment, type: TypeDialog) {
        dialog.dismissAllowingStateLoss()
        if (type == TypeDialog.TYPE_JOIN_MEMBERSHIP) {
            startActivity(Intent(activity, RegisterMemberActivity::class.java))
        } else if (type == TypeDialog.REVOKE_MEMBER_SHIP
            || type == TypeDialog.FAILURE_REGISTER
        ) {
            // ACTION_DIAL only fills in the dialer and places no call. The number comes from the
            // contact info, whatever text the dialog button showed.
            val intentCall = Intent(Intent.ACTION_DIAL)
            intentCall.data = Uri.parse("tel:" + GsonHelper.getContactInfo().phone)
            startActivity(intentCall)
        } else {
            // A negative pendingExchangeIndex means no voucher is waiting, so no request is sent.
            if (viewModel.pendingExchangeIndex >= 0) {
                viewModel.vouchersLiveData.value?.get(viewModel.pendingExchangeIndex)?.let {
                    voucherDetailViewModel?.requestExchangeCoinVoucher(it)
                }
            }
        }
    }

    /**
     * Builds "first cost coin end" with spans. Example: first "Use", cost 50, coin "coin" gives
     * "Use 50 coin ...", colour over [3,12) " 50 coin " and bold over [3,6) " 50".
     */
    private fun getContentExchangeVoucher(cost_in_point: Int): CharSequence {
        val first_content_redeem_voucher = getString(R.string.first_content_redeem_voucher)
        val end_content_redeem_voucher = getString(R.string.end_content_redeem_voucher)
        val coin = getString(R.string.coin)
        val fullContentRedeem = SpannableString(
            """$first_content_redeem_voucher $cost_in_point $coin $end_content_redeem_voucher"""
        )
        fullContentRedeem.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
            first_content_redeem_voucher.length,
            "$first_content_redeem_voucher $cost_in_point $coin ".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullContentRedeem.setSpan(
            StyleSpan(Typeface.BOLD),
            first_content_redeem_voucher.length,
            "$first_content_redeem_voucher $cost_in_point".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return fullContentRedeem
    }

    /**
     * The title is null, and the TYPE_JOIN_MEMBERSHIP tag makes the right button open
     * RegisterMemberActivity through rightDialogButton.
     */
    fun showDialogConfirmJoinMemberShip() {
        val title = null
        val messageId = R.string.content_confirm_join_member_ship
        val rightButtonTextId = R.string.join
        val messenger = getString(messageId)
        val rightButtonText = getString(rightButtonTextId)
        val titleButtonLeft = getString(R.string.dialog_cancel)
        ConfirmDialogHasHeader.getInstance(
            title,
            messenger,
            titleButtonLeft,
            rightButtonText,
            R.drawable.ic_coin,
            false,
            TypeDialog.TYPE_JOIN_MEMBERSHIP
        ).show(childFragmentManager, "ConfirmJoinMemberShip")
    }

    /***
     * hien thi ket qua khi bi thu hoi ma so
     * */
    fun showDialogRevoke() {
        // The formatted number becomes the right button's label. In the else branch the contact
        // phone is split into leading digits plus two groups of four, e.g. "02812345678" becomes
        // "028 1234 5678"; input with fewer than nine digits or with non-digits does not match and
        // is returned unchanged.
        val phoneNumber: String = if (mHomeViewModel.hasWaonCard()) {
            Pattern.compile("^(\\d{4})(\\d{4})\$")
                .matcher("12345678")
                .replaceAll("\$1 \$2")
        } else {
            Pattern.compile("^(\\d+)(\\d{4})(\\d{4})\$")
                .matcher(GsonHelper.getContactInfo().phone)
                .replaceAll("\$1 \$2 \$3")
        }
        val title = getString(R.string.no_access)
        // The message depends on the same hasWaonCard check as the label.
        val messageId =
            if (mHomeViewModel.hasWaonCard()) R.string.content_dialog_no_access_member_waon
            else R.string.content_dialog_no_access_member_ship
        val messenger = getString(messageId)
        val titleOK = getString(R.string.dialog_cancel)
        // Tagged REVOKE_MEMBER_SHIP, so the phone button sends the user to the dialer.
        ConfirmDialogHasHeader.getInstance(
            title, messenger,
            titleOK, phoneNumber, R.drawable.ic_redeem_voucher_fail,
            false, TypeDialog.REVOKE_MEMBER_SHIP
        ).show(childFragmentManager, "STATUS_MEMBER_SHIP_REVOKE")
    }

    /**
     * The voucher travels as JSON under "EXTRA_EVOUCHER", and it is launched through
     * resultLauncher so any edited copy comes back to handleActivityResult.
     */
    private fun showEVoucherDetail(voucher: PointSystemVoucher) {
        val intent = Intent(requireActivity(), ExchangeCoinDetailActivity::class.java)
        val items = Gson().toJson(voucher, PointSystemVoucher::class.java)
        intent.putExtra("EXTRA_EVOUCHER", items)
        resultLauncher.launch(intent)
    }

    /**
     * Uses FINISH_REGISTER, which matches neither the join branch nor the dial branch of
     * rightDialogButton, so its right button triggers the exchange.
     */
    private fun showExchangeVoucherDialog(voucher: PointSystemVoucher) {
        ConfirmDialogHasHeader.getInstance(
            getString(R.string.e_voucher_dialog_title),
            getContentExchangeVoucher(voucher.cost_in_point),
            getString(R.string.dialog_cancel),
            getString(R.string.dal_allread_markall),
            R.drawable.ic_coin,
            false,
            TypeDialog.FINISH_REGISTER
        ).show(childFragmentManager, ConfirmDialogHasHeader::class.java.name)
    }

    /**
     * The lint check is suppressed because a popup's content has no parent to inflate into.
     */
    @SuppressLint("InflateParams")
    private fun showPopupFilter() {
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val popupView = inflater?.inflate(R.layout.popup_filter_voucher, null)
        val rvFilter = popupView?.findViewById<RecyclerView>(R.id.rvListFilter)
        rvFilter?.adapter = filterCoinAdapter
        // Every popup reuses the single filterCoinAdapter. The last argument makes the window
        // focusable, so it receives key events such as back.
        popupFilter = PopupWindow(
            popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // It drops down below tvCoinTitle, the same view whose click opens it.
        popupFilter?.showAsDropDown(binding.tvCoinTitle)
    }

    private fun onFilterClick(view: View) {
        // Uses the same double-click guard as filter selection, so a quick double tap cannot open
        // two popups.
        if (isDoubleClick()) return
        showPopupFilter()
    }

    override fun setOnClick() {
        super.setOnClick()
        binding.tvCoinTitle.setOnClickListener { view -> onFilterClick(view) }
    }

    /***
     * hien thi ket qua khi chua keyc
     **/

    fun goToKyc() {
        // Shares its KYC listener with the RequireKyc event. The listener opens the eKYC update
        // only when the host is a HomeActivity; in any other host nothing happens.
        showDialogRequireKyc(object : FacilityMemberShipDialog.OnKycListener {
            override fun onKycRequired() {
                (activity as? HomeActivity)?.gotoUpdateEKYC()
            }
        })
    }

    override fun getLayoutResID() = R.layout.fragment_exchange_coin

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop with the view and are not
     * duplicated when the view is recreated.
     */
    override fun bindStateView() {
        super.bindStateView()
        // The detail view model is read null-safely, so with no instance none of its three
        // observers is attached.
        voucherDetailViewModel?.messageEvent?.observe(
            viewLifecycleOwner,
            Observer<Any?> { handleError(it) }
        )

        // Any value other than true, including null, hides the progress indicator.
        voucherDetailViewModel?.loading?.observe(
            viewLifecycleOwner,
            Observer<Any?> { handleLoadingState(it == true) }
        )

        voucherDetailViewModel?.actionEvents?.observe(
            viewLifecycleOwner,
            Observer { handleVoucherDetailEvent(it) }
        )

        // This observer only updates the title and the highlight; reloading happens in
        // onFilterCoinSelected.
        viewModel.selectedFilterIndex.observe(
            viewLifecycleOwner,
            Observer { handleFilterCoinIndexChanged(it) }
        )

        viewModel.actionEvent.observe(
            viewLifecycleOwner,
            Observer { handleActionState(it) }
        )

        viewModel.vouchersLiveData.observe(
            viewLifecycleOwner,
            Observer { handleVoucherList(it) }
        )

        mHomeViewModel.customerInfo.observe(
            viewLifecycleOwner,
            Observer { handleCustomerInformation(it) }
        )
    }

    /**
     * Xử lí khi index của filter coin thay đổi
     */
    private fun handleFilterCoinIndexChanged(index: Int) {
        // The index must lie within filterCoins, and the title shows the chosen filter's string.
        binding.tvCoinBalance.text = getString(viewModel.filterCoins[index].resString)
        filterCoinAdapter?.let { adapter ->
            adapter.selectedPosition = index
            // A full redraw is used so that both the previously selected row and the newly
            // selected row repaint.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Xử lí khi có  sự kiện xử lí đổi voucher
     */
    private fun handleVoucherDetailEvent(value: EVoucherDetailViewModel.EVoucherDetailActionEvent) {
        // Success and Warning only show an informational VoucherDialog. Failure offers the
        // formatted contact phone as a FAILURE_REGISTER button, which rightDialogButton turns into
        // a dial intent, and RequireKyc shows the KYC prompt.
        when (value) {
            is EVoucherDetailViewModel.EVoucherDetailActionEvent.Success -> {
                VoucherDialog.newInstance(
                    getString(R.string.e_voucher_dialog_success_title),
                    getString(R.string.e_voucher_dialog_success_content),
                    R.drawable.ic_redeem_voucher_success
                ).show(childFragmentManager, "VoucherDialog")
            }
            is EVoucherDetailViewModel.EVoucherDetailActionEvent.Warning -> {
                VoucherDialog.newInstance(
                    getString(R.string.e_voucher_dialog_warning_title),
                    getString(R.string.e_voucher_dialog_warning_content),
                    R.drawable.ic_warning
                ).show(childFragmentManager, "VoucherDialog")
            }
            is EVoucherDetailViewModel.EVoucherDetailActionEvent.Failure -> {
                // Same grouping as in showDialogRevoke: leading digits followed by two blocks of
                // four, with unmatched input left as it is.
                val phoneNumber = Pattern.compile("^(\\d+)(\\d{4})(\\d{4})\$")
                    .matcher(GsonHelper.getContactInfo().phone)
                    .replaceAll("\$1 \$2 \$3")
                ConfirmDialogHasHeader.getInstance(
                    getString(R.string.e_voucher_dialog_fail_title),
                    getString(R.string.e_voucher_dialog_fail_content),
                    getString(R.string.dialog_cancel),
                    phoneNumber,
                    R.drawable.ic_redeem_voucher_fail,
                    false,
                    TypeDialog.FAILURE_REGISTER
                ).show(childFragmentManager, "ConfirmDialogHasHeader")
            }
            is EVoucherDetailViewModel.EVoucherDetailActionEvent.RequireKyc -> {
                showDialogRequireKyc(object : FacilityMemberShipDialog.OnKycListener {
                    override fun onKycRequired() {
                        (activity as? HomeActivity)?.gotoUpdateEKYC()
                    }
                })
            }
        }
    }

    /**
     * Xử lí khi có sự kiện dialog loading
     */
    private fun handleLoadingState(isLoading: Boolean) {
        // The progress dialog is tied to the host activity, not to this fragment.
        DialogUtils.showProgress(requireActivity(), isLoading)
    }

    /**
     * Xử lí khi có sự kiện kết quả đổi voucher
     */
    private fun handleActionState(actionEvent: ExchangeCoinActionState?) {
        if (actionEvent is ExchangeCoinActionState.ShowLoadMore) {
            binding.listCoin.post { }
        }
        // The voucher is the one attached in onExchangeXuClicked.
        if (actionEvent is ExchangeCoinActionState.ShowDialogConfirmExchangeCoin) {
            showExchangeVoucherDialog(actionEvent.voucher)
        }
        if (actionEvent is ExchangeCoinActionState.ItemClick) {
            // The voucher is the one attached in onItemClicked.
            showEVoucherDetail(actionEvent.voucher)
        }
    }

    /**
     * Xử lí khi danh sách voucher thay đổi
     */
    private fun handleVoucherList(listData: MutableList<PointSystemVoucher>) {
        // bgView serves as the empty-state view, shown only when no vouchers are loaded.
        if (listData.isEmpty()) {
            binding.bgView.visibility = View.VISIBLE
        } else {
            binding.bgView.visibility = View.GONE
        }
        // The current membership status is written onto every voucher object, changing the
        // instances held in vouchersLiveData, before the adapter receives them.
        listData.forEach {
            it.statusMemberShip = mHomeViewModel.getMemberStatus()
        }
        voucherAdapter?.submitList(listData)
    }

    /**
     * Xử lí sự thay đổi về thông tin member ship
     */
    private fun handleCustomerInformation(info: CustomerInformation) {
        // Listen on member ship status, all vouchers reset status for each member ship status changed
        val listData = viewModel.vouchersLiveData.value ?: return
        // A null status forces a resubmit without changing stored statuses. Example: vouchers
        // marked X with a new status Y are all set to Y and resubmitted, while a non-null status
        // equal to every stored value changes nothing.
        val status = info.status
        var needUpdate = false
        listData.forEach { voucher ->
            if (status == null || voucher.statusMemberShip != status) {
                if (status != null) {
                    voucher.statusMemberShip = status
                }
                needUpdate = true
            }
        }
        if (needUpdate) {
            // The same list instance that was just mutated is passed back to the adapter.
            voucherAdapter?.submitList(listData)
        }
    }

    /**
     * Any message event from the detail view model goes to the base class's showError.
     */
    private fun handleError(value: Any?) {
        showError(value)
    }
}
