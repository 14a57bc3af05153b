/*
 * Shows the member card screen. WAON card holders see a barcode, a point total, the time of the
 * last point update and point expiry. Other members see a QR code, a barcode, a coin balance, coin
 * expiry and status styling. onCreate builds the menu list, and the click mapping in
 * initRecycleView relies on that list's order. initView wires the toolbar, the buttons and an
 * observer on the activity-scoped HomeViewModel's customer info, which picks the layout on each
 * update. Ending a membership goes through a confirm dialog, then a tracking event, then
 * processTerminal, which reports its result back to HomeViewModel.
 */
package com.brivevex.app.ui.feature.redeem.memberShip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.TrackingScreen
import com.brivevex.app.databinding.FragmentMembershipInfoBinding
import com.brivevex.app.network.base.MyCallback
import com.brivevex.app.network.base.RetrofitClient
import com.brivevex.app.network.model.ApiObj
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.redeem.earnPoint.EarnPointAdapter
import com.brivevex.app.ui.feature.redeem.earnPoint.EarnPointFragment
import com.brivevex.app.ui.feature.redeem.historyEarnPoint.HistoryEarnPointFragment
import com.brivevex.app.ui.feature.redeem.inviteFriend.FragmentInviteFriend
import com.brivevex.app.ui.feature.redeem.model.ItemEarnPoint
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentFragment
import com.brivevex.app.ui.feature.screen_select_location.IMallService
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.HomeViewModel
import com.brivevex.app.ui.feature.tabhome.HomeActionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivevex.app.ui.feature.tabmore.view.gift_code.GiftCodeFragment
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions
import com.fenvalor.FenvalorSdk
import com.fenvalor.FenvalorTrackEvent
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Response

class MembershipInfoFragment : BaseMVVMFragment<FragmentMembershipInfoBinding, MembershipInfoViewModel>() {

    /**
     * Set to true once a customer update carries a WAON common code. Decides whether the terms
     * screen opens with check_code 4 (WAON) or 3.
     */
    var isWaonAccount: Boolean = false
    /**
     * Filled in onCreate and handed to the adapter in initRecycleView, so onCreate must run before
     * initView.
     */
    var listItem: ArrayList<ItemEarnPoint>? = null

    /**
     * Scoped to the activity, so this fragment shares customer info, loading state and action
     * events with HomeActivity. It is lazy because requireActivity only works once the fragment is
     * attached.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    /**
     * Binds the menu list and maps each click to a screen. The list has five entries for non-WAON
     * members and four for WAON members, because the invite-friend item is left out.
     */
    private fun initRecycleView() {

        val adapter = EarnPointAdapter { position ->
            var index = position
            // Waon accounts have no invite-friend item, so later positions shift by one
            if (homeViewModel.hasWaonCard() && index >= 2) {
                // Turns the adapter position into the non-WAON index. For example, a WAON member
                // tapping the third row (position 2) gets index 3, which opens the stores screen.
                // So index 2 can only be reached without a WAON card.
                index++
            }
            when (index) {
                0 -> (activity as? HomeActivity)?.changeToRedeemVoucherTab()
                1 -> replaceFragment(
                    R.id.layoutContainer,
                    parentFragment,
                    HistoryEarnPointFragment()
                )
                // This check repeats the shift above, so on a WAON account position 2 never opens
                // the invite-friend screen.
                2 -> if (!homeViewModel.hasWaonCard()) {
                    replaceFragment(
                        R.id.layoutContainer,
                        parentFragment,
                        FragmentInviteFriend()
                    )
                }
                3 -> replaceFragment(
                    R.id.layoutContainer,
                    parentFragment,
                    DepartmentFragment()
                )
                // Member benefits. The terms screen reads check_code from its arguments to choose
                // what to show.
                4 -> {
                    val fragmentTermAndConditions = FragmentTermAndConditions()
                    var bundle = Bundle()
                    if (isWaonAccount) {
                        bundle.putInt("check_code", 4)
                    } else {
                        bundle.putInt("check_code", 3)
                    }
                    fragmentTermAndConditions.arguments = bundle
                    replaceFragment(R.id.layoutContainer, parentFragment, fragmentTermAndConditions)
                }
            }
        }
        binding.rvItems.adapter = adapter

        val recyclerView = binding.rvItems
        recyclerView.adapter = adapter
        // Extra spacing is added only in the WAON layout, where the list has one row fewer.
        if (homeViewModel.hasWaonCard())
            recyclerView.addItemDecoration(EqualSpacingItemDecoration())
        // Puts in the list that onCreate built. Its row order must match the when branches above.
        adapter.submitList(listItem)
    }

    /**
     * Asks for confirmation before ending the membership. Only a confirm sends the tracking event
     * and calls processTerminal. Cancelling does neither.
     */
    private fun showDialogConfirmTerminal() {
        // WAON accounts pass an empty string. The others pass the days-to-reregister value as
        // text, which becomes "null" when customer info or that field is absent.
        val accountName: String =
            if (homeViewModel.hasWaonCard()) "" else homeViewModel.customerInfo.value?.daysToReregister.toString()

        SelfCancelMembershipConfirmDialog(activity).apply {
            this@apply.accountName = accountName
            confirmAction = {
                val fenvalor = FenvalorSdk.getInstance()
                val objectProperties = FenvalorManager.getMallObject()
                val customerProperties = FenvalorManager.getCustomerProperties()
                val eventProperties = FenvalorManager.getCommonProperties()
                val event = FenvalorTrackEvent("terminate_membership")
                event.setObjectProperties(objectProperties)
                customerProperties.putBoolean("opt_in", false)
                FenvalorManager.applyCustomerProperties(event, customerProperties)
                event.setEventProperties(eventProperties)
                event.setPropsId("<FENVALOR_PROPS_ID>")
                fenvalor.track(event)

                processTerminal(homeViewModel.hasWaonCard())
            }
        }.show()
    }

    /**
     * Shows a progress dialog, requests the mall detail and opens the dialer with the mall's
     * phone. If the request fails, it uses the phone from MallConfigs' stored detail instead. The
     * progress dialog is hidden in a finally block on both paths.
     */
    private fun reloadMallPhoneAndDial() {
        try {
            DialogUtils.showProgress(requireActivity(), true)
        } catch (e: Exception) {
        }

        val mallId = MallConfigs.getInstance().mallId;

        RetrofitClient.getRetrofit().create(IMallService::class.java)
            .getMallDetailOld(mallId, 32)
            .enqueue(object : MyCallback<MallDetailApiObj>() {
                // Error path: dials only when the stored mall detail has a non-blank phone.
                // Otherwise nothing opens.
                override fun onError(call: Call<MallDetailApiObj>, obj: ApiObj?) {
                    try {
                        var mallDetail = MallConfigs.getMallDetail()
                        var phone = mallDetail?.phone
                        if (phone != null && !phone.isBlank()) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$phone")
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    } finally {
                        try {
                            DialogUtils.showProgress(requireActivity(), false)
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onSuccess2(
                    call: Call<MallDetailApiObj>,
                    response: Response<MallDetailApiObj>
                ) {
                    try {
                        var mallPhone = response.body()?.mallDetailObj?.phone
                        // Saves the fresh mall detail as JSON under "mall_detail" in shared
                        // preferences before dialing.
                        response.body()?.mallDetailObj?.run {
                            SharedPreferencesUtil.getInstance()
                                .putString("mall_detail", Gson().toJson(this))
                        }
                        // Falls back to the stored detail only when the response has no phone. A
                        // blank phone from the response is kept, and then the dialer does not
                        // open.
                        if (mallPhone == null) {
                            var mallDetail = MallConfigs.getMallDetail()
                            mallPhone = mallDetail?.phone
                        }

                        if (mallPhone != null && !mallPhone.isBlank()) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            val uri = "tel:" + mallPhone
                            intent.data = Uri.parse(uri)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    } finally {
                        try {
                            DialogUtils.showProgress(requireActivity(), false)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    /** Views of this screen that FragmentMembershipInfoBinding does not hold. */
    private val clAuditHistory: View get() = binding.root.findViewById<View>(R.id.clAuditHistory)!!
    /**
     * Each access runs findViewById again, and the !! throws if the view is missing. So these may
     * only be read while the binding is inflated.
     */
    private val clEarningPoints: View get() = binding.root.findViewById<View>(R.id.clEarningPoints)!!
    private val btnTerminalMembership: View get() = binding.root.findViewById<View>(R.id.btnTerminalMembership)!!

    /**
     * Ends the membership: WAON members leave through customers/remove-waon, the others through
     * membership/quit. The outcome goes to the home view model as TerminalMembershipSuccess or
     * MembershipError, which HomeActivity shows.
     */
    private fun processTerminal(waon: Boolean) {
        val api = PointSystemApiManager.getInstance(requireContext()).apiInterface
        // The WAON call sends the device_id kept in shared preferences, or an empty string when
        // none is stored.
        val call = if (waon) {
            api.processTerminalWaon(SharedPreferencesUtil.getInstance().preferences.getString("device_id", "") ?: "")
        } else {
            api.processTerminalReward()
        }
        // Adding the subscription to the view model's disposables ties its lifetime to that view
        // model. doFinally clears the loading flag after success, after error and on disposal
        // alike.
        viewModel.disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { homeViewModel.loading.value = true }
                .doFinally { homeViewModel.loading.value = false }
                .subscribe({ res ->
                    homeViewModel.actionEvent.value =
                        if (res.isSuccess) HomeActionState.TerminalMembershipSuccess
                        else HomeActionState.MembershipError(res.message, false)
                }, { homeViewModel.handleError2(it) })
        )
    }

    /**
     * Wires the screen once the view exists. The data-driven parts are filled only when
     * customerInfo emits.
     */
    override fun initView(view: View) {
        super.initView(view)
        GAManager(requireContext()).trackEvent(MallEvents.eventScreenMembershipTabInfomation)
        initRecycleView()
        setCardStyle()
        binding.toolbarLifeStyle.setTitle(requireContext().getString(R.string.member_bottom).uppercase())
        binding.toolbarLifeStyle.setOnClickBackListener {
            // isDoubleClick filters rapid repeat taps, so one tap cannot stack two navigations or
            // dialogs.
            if (!isDoubleClick()) {
                requireActivity().onBackPressed()
            }
        }
        binding.toolbarLifeStyle.setOnClickMoreListener {
            if (!isDoubleClick()) {
                MembershipMenuOptionDialog(activity).apply {
                    terminalMembershipAction = { showDialogConfirmTerminal() }
                    // WAON accounts dial a fixed number straight away. Other accounts first fetch
                    // the mall detail to get its phone.
                    contactUsAction = {
                        if (homeViewModel.hasWaonCard()) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:0123456789")
                            this@MembershipInfoFragment.startActivity(intent)
                        } else {
                            reloadMallPhoneAndDial()
                        }
                    }
                }.show()
            }
        }
        btnTerminalMembership.setOnClickListener {
            if (!isDoubleClick()) showDialogConfirmTerminal()
        }
        // The audit-history row and the earning-points row both open the same history screen.
        clAuditHistory.setOnClickListener {
            if (!isDoubleClick()) {
                replaceFragment(
                    R.id.layoutContainer,
                    parentFragment,
                    HistoryEarnPointFragment()
                )
            }
        }
        clEarningPoints.setOnClickListener {
            if (!isDoubleClick()) {
                replaceFragment(
                    R.id.layoutContainer,
                    parentFragment,
                    HistoryEarnPointFragment()
                )
            }
        }

        // Runs on each customer-info update while the view is alive. The WAON branch runs when
        // waonCommonCode is non-null, because also returns that value. The run block after ?: runs
        // only when the code is null.
        homeViewModel.customerInfo.observe(viewLifecycleOwner) { information ->
            val customerWaon = information.customerWaon
            customerWaon?.waonCommonCode?.also {
                isWaonAccount = true
                binding.lLayoutWaon.visibility = View.VISIBLE
                clAuditHistory.visibility = View.VISIBLE
                binding.consLayoutMemberShip.visibility = View.GONE

                // The name is upper-cased, and a missing name shows as empty text. A missing WAON
                // point total shows as "0".
                binding.txtUserName.setText(information.fullName?.uppercase() ?: "")
                binding.tvPoint.setText(
                    EarnPointFragment.formatCoinText(
                        requireContext(),
                        information.customerWaon?.totalPoint?.toString()
                            ?: "0", R.string.title_points
                    )
                )
                val waonCommonCode = information.customerWaon?.waonCommonCode
                // An empty code leaves the barcode image as it was and clears the number text. A
                // non-empty code is rendered to a barcode and loaded by Glide.
                if (waonCommonCode.isNullOrEmpty()) {
                    binding.tvNumberBarcodeWaon.text = ""
                } else {
                    Glide.with(requireContext()).load(
                        GiftCodeFragment.generateBarCode(
                            this.requireActivity(),
                            waonCommonCode,
                            true
                        )
                    ).into(binding.ivBarcodeWaon)
                    binding.tvNumberBarcodeWaon.text = waonCommonCode
                }

                var lastUpdateTotalPointText = ""
                val lastUpdateTotalPoint = information.customerWaon?.lastUpdateTotalPoint
                // Converts the millisecond UTC timestamp to day/month/year with seconds, after the
                // time label. If parsing returns null, only the label and colon remain.
                if (!lastUpdateTotalPoint.isNullOrEmpty()) {
                    val dateStr = getString(R.string.time) + ": " +
                            (DateTimeUtil.parseUtcDate(
                                lastUpdateTotalPoint,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS"
                            )
                                .formatUtc("dd/MM/yyyy HH:mm:ss") ?: "")
                    lastUpdateTotalPointText = dateStr
                }
                binding.tvPointTime.text = lastUpdateTotalPointText

                val pointExpiration = information.customerWaon?.pointExpiration
                val timeExpiration = information.customerWaon?.timeExpiration
                var timeExpirationStr: String? = null

                if (timeExpiration != null) {
                    timeExpirationStr = DateTimeUtil.parseUtcDate(
                        timeExpiration,
                        "yyyy-MM-dd"
                    )
                        .formatUtc("dd-MM-yyyy")
                }

                // The expiry line appears only when both the point amount and the formatted date
                // exist. For example, 120 points gives "120", then the expired-points text, then
                // the date in dd-MM-yyyy.
                val waonAccountExpirePoint =
                    if (pointExpiration != null && !timeExpirationStr.isNullOrEmpty()) "$pointExpiration ${
                        getString(R.string.expired_points)
                    } $timeExpirationStr" else ""
                binding.tvExpiredCoinWaon.text = waonAccountExpirePoint

                FenvalorManager.trackScreenView(TrackingScreen.screenWaonProfile)
            } ?: run {
                // The non-WAON layout hides the WAON panel and the audit-history row and shows the
                // membership card.
                binding.lLayoutWaon.visibility = View.GONE
                clAuditHistory.visibility = View.GONE
                binding.consLayoutMemberShip.visibility = View.VISIBLE

                binding.txtUserName.text = information.fullName?.uppercase()
                binding.tvNumberCoin.text =
                    EarnPointFragment.formatCoinText(
                        requireContext(),
                        (information.membership?.pointBalance).toString(),
                        null
                    )
                val expiresPoints = information.membership?.expiresPoints
                val expiresAt = information.membership?.expiresAt
                // The expiry text needs both an expiring amount and a non-empty date. Otherwise it
                // is cleared, so stale text from an earlier update is not left behind.
                if (expiresPoints != null && !expiresAt.isNullOrEmpty()) {
                    binding.txtExpiredCoin.text =
                        "${getString(R.string.expired_coin)} ${
                            DateTimeUtil.parseUtcDate(
                                expiresAt,
                                "yyyy-MM-dd"
                            )
                                .formatUtc("dd-MM-yyyy")
                        }"
                } else binding.txtExpiredCoin.text = ""

                // The QR code and the barcode both encode the loyalty card number. The third
                // argument to generateBarCode is true in the WAON branch and false here.
                Glide.with(requireContext()).load(
                    GiftCodeFragment.generateQrCode(
                        requireActivity(),
                        information.loyaltyCardNumber
                    )
                ).into(binding.imageViewQrCode)
                Glide.with(requireContext()).load(
                    GiftCodeFragment.generateBarCode(
                        requireActivity(),
                        information.loyaltyCardNumber,
                        false
                    )
                ).into(binding.imageBarcode)
                binding.tvNumberBarcode.text = information.loyaltyCardNumber
                // Applied only in the non-WAON branch, after the coin balance text is set.
                handleStatusMemberShip(information)
            }
        }
    }

    /**
     * Status 1 enables the terminate button and shows the active coin in white. Status 2 disables
     * the button and greys out the coin. Any other status, or null, leaves these views unchanged.
     */
    private fun handleStatusMemberShip(information: CustomerInformation) {
        information.status?.also {
            when (it) {
                1 -> {
                    Glide.with(requireActivity()).load(R.drawable.ic_small_coin)
                        .into(binding.ivCoin)
                    btnTerminalMembership.isEnabled = true
                    binding.tvNumberCoin.setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                2 -> {
                    btnTerminalMembership.isEnabled = false
                    binding.tvNumberCoin.setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.grey_828282
                        )
                    )
                    Glide.with(requireActivity()).load(R.drawable.ic_coin_deactive)
                        .into(binding.ivCoin)
                }
            }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_membership_info
    }

    /**
     * Builds the menu in the order that the click mapping expects: vouchers or gifts, history,
     * invite friend (non-WAON only), stores, then member benefits. The first and fourth labels
     * change when a WAON card is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appTools = ArrayList<ItemEarnPoint>()

        appTools.add(
            ItemEarnPoint(
                R.drawable.ic_voucher_available,
                resources.getString(if (homeViewModel.hasWaonCard()) R.string.gifts_redeem_points else R.string.voucher_available)
            )
        )
        appTools.add(
            ItemEarnPoint(
                R.drawable.ic_history,
                resources.getString(R.string.audit_history)
            )
        )
        if (!homeViewModel.hasWaonCard())
            appTools.add(
                ItemEarnPoint(
                    R.drawable.ic_invite_friend,
                    resources.getString(R.string.invite_friend)
                )
            )
        appTools.add(
            ItemEarnPoint(
                R.drawable.ic_stores,
                resources.getString(if (homeViewModel.hasWaonCard()) R.string.point_store else R.string.list_of_stalls)
            )
        )

        appTools.add(
            ItemEarnPoint(
                R.drawable.ic_member_benefits,
                resources.getString(R.string.member_benefit)
            )
        )
        listItem = appTools
    }

    /**
     * Chooses the card art by the current month. Calendar.MONTH starts at zero, so March gives 2 +
     * 1 = 3, which falls in the 2, 3, 4 group. All twelve months are covered, so the default set
     * first is always replaced.
     */
    private fun setCardStyle() {
        binding.ivBgCardInfo.setBackgroundResource(R.drawable.bg_card_xuan)
        binding.ivCardInfo.setBackgroundResource(R.drawable.member_card_bg_xuan)
        when (val monthOfYear = Calendar.getInstance().get(Calendar.MONTH) + 1) {
            1, 11, 12 -> {
                binding.ivBgCardInfo.setBackgroundResource(R.drawable.bg_card_dong)
                binding.ivCardInfo.setBackgroundResource(R.drawable.member_card_bg_dong)
            }
            2, 3, 4 -> {
                binding.ivBgCardInfo.setBackgroundResource(R.drawable.bg_card_xuan)
                binding.ivCardInfo.setBackgroundResource(R.drawable.member_card_bg_xuan)
            }
            5, 6, 7 -> {
                binding.ivBgCardInfo.setBackgroundResource(R.drawable.bg_card_ha)
                binding.ivCardInfo.setBackgroundResource(R.drawable.member_card_bg_ha)
            }
            8, 9, 10 -> {
                binding.ivBgCardInfo.setBackgroundResource(R.drawable.bg_card_thu)
                binding.ivCardInfo.setBackgroundResource(R.drawable.member_card_bg_thu)
            }
        }
    }

    override fun modelClass(): Class<MembershipInfoViewModel> {
        return MembershipInfoViewModel::class.java
    }

    /**
     * Opens the stores screen in the parent's container. This is the same target as menu index 3.
     */
    fun openDepartmentFragment() {
        val fragment = DepartmentFragment()
        replaceFragment(R.id.layoutContainer, parentFragment, fragment)
    }
}

/** The date in UTC with the given pattern, or null when there is no date. */
private fun Date?.formatUtc(pattern: String): String? = this?.let { DateTimeUtil.formatUtc(it, pattern) }
