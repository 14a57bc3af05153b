/*
 * Builds the points screen of the redeem area: a fixed four-entry menu, a customer header and
 * navigation to the related screens. onCreate must run before initView, because initRecycleView
 * hands listItem to the adapter. The adapter reports clicks by position, and onItemClicked maps
 * each position to a destination through the companion constants. bindStateView observes the
 * activity-scoped customerInfo, so each new CustomerInformation rewrites the name, balance, expiry
 * line, status styling and avatar.
 */
package com.brivevex.app.ui.feature.redeem.earnPoint

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.brivevex.app.R
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.databinding.FragmentEarnPointBinding
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.redeem.benefitMember.FragmentBenefit
import com.brivevex.app.ui.feature.redeem.historyEarnPoint.HistoryEarnPointFragment
import com.brivevex.app.ui.feature.redeem.inviteFriend.FragmentInviteFriend
import com.brivevex.app.ui.feature.redeem.model.ItemEarnPoint
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.HomeViewModel
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EarnPointFragment :
    BaseMVVMFragment<FragmentEarnPointBinding, EarnPointViewModel>() {
    /**
     * The order of entries is the contract with onItemClicked: each item's list index must equal
     * its position constant.
     */
    var listItem: ArrayList<ItemEarnPoint>? = null
    /**
     * Scoped to the host activity, so customer info loaded by the activity or sibling fragments
     * reaches this screen without another request.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    override fun modelClass(): Class<EarnPointViewModel> {
        return EarnPointViewModel::class.java
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_earn_point
    }

    override fun onBackPressed(): Boolean {
        // A null name with the inclusive flag pops every child entry before the base class handles
        // the back press.
        this.childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance, not on every view
        // recreation.
        GAManager(requireContext()).trackEvent(MallEvents.eventScreenMembershipTabEarnCoin)
        // Built in onCreate so the list outlives view recreation; the resulting order is voucher
        // (0), history (1), invite (2), benefit (3).
        listItem = ArrayList()
        if (listItem != null) {
            listItem!!.add(
                ItemEarnPoint(
                    R.drawable.ic_voucher_available,
                    resources.getString(R.string.voucher_available)
                )
            )
            listItem!!.add(
                ItemEarnPoint(
                    R.drawable.ic_history,
                    resources.getString(R.string.audit_history)
                )
            )

            listItem!!.add(
                ItemEarnPoint(
                    R.drawable.ic_invite_friend,
                    resources.getString(R.string.invite_friend)
                )
            )

            listItem!!.add(
                ItemEarnPoint(
                    R.drawable.ic_member_benefits,
                    resources.getString(R.string.member_benefit)
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        binding.toolbarLifeStyle.setBtnBack(false)
        initRecycleView()
    }

    private fun initRecycleView() {
        // The click callback is a function reference that receives the adapter position.
        val adapter = EarnPointAdapter(::onItemClicked)
        binding.rvItems.setAdapter(adapter)

        adapter.submitList(listItem)
    }

    private fun onItemClicked(position: Int) {
        when (position) {
            // The tab switch happens only when the host is HomeActivity; under any other host the
            // click does nothing.
            VOUCHER_CURRENT -> {
                if (activity is HomeActivity) {
                    (activity as HomeActivity).changeToRedeemVoucherTab()
                }
            }

            HISTORY_EARN_POINT -> {
                // The new screen goes into the parent fragment's layoutContainer, so it replaces
                // content at the parent level, not inside this fragment.
                replaceFragment(R.id.layoutContainer, parentFragment, HistoryEarnPointFragment())
            }

            INVITE_FRIENDS -> {
                replaceFragment(R.id.layoutContainer, parentFragment, FragmentInviteFriend())
            }

            // Position 3, the last menu entry.
            MEMBER_BENEFIT-> {
                replaceFragment(R.id.layoutContainer, parentFragment, FragmentBenefit())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindStateView() {
        super.bindStateView()

        // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped when
        // the view is destroyed and registered again on the next bindStateView.
        homeViewModel.customerInfo.observe(viewLifecycleOwner) {
            bindCustomerInfo(it)
        }
    }

    private fun bindCustomerInfo(information: CustomerInformation) {
        binding.tvUserName.text = information.fullName
        // A null balance becomes an empty string; for a balance of 1200 the text reads "1200 coin"
        // with "1200" in bold.
        binding.tvNumberCoin.text =
            formatCoinText(
                requireContext(),
                information.membership?.pointBalance?.toString().orEmpty(),
                null
            )

        // Expiry date arrives as yyyy-MM-dd (GMT) and is shown as dd-MM-yyyy
        var expiresAt: String? = null
        try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Parsing in GMT pins the parsed instant to midnight GMT of that day, independent of
            // the device time zone.
            format.timeZone = TimeZone.getTimeZone("GMT")
            val rawExpiresAt = information.membership?.expiresAt
            // If the expiry is absent or fails to parse, expiresAt stays null.
            if (rawExpiresAt != null) {
                expiresAt = DateTimeUtil.formatUtc(
                    format.parse(rawExpiresAt),
                    "dd-MM-yyyy"
                )
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The text is composed as expiresPoints, the expired-coin label, then the reformatted
        // date, separated by spaces.
        binding.tvExpiredCoin.text =
            "${information.membership?.expiresPoints} ${getString(R.string.expired_coin)} $expiresAt"

        handleStatusMemberShip(information)

        val avatar = information.avatar
        if (avatar != null) {
            // Values starting with "http" (https included) are loaded as they are; anything else
            // is treated as a relative path and prefixed with the API host.
            if (avatar.startsWith("http")) {
                Glide.with(requireContext()).load(avatar)
                    .circleCrop()
                    .placeholder(R.drawable.avatar_guest)
                    .into(binding.ivUser)
            } else {
                // Relative avatar path is resolved against the API host
                val url = "https://api.mall.example/" + avatar
                Glide.with(requireContext()).load(url)
                    .circleCrop()
                    .placeholder(R.drawable.avatar_guest)
                    .into(binding.ivUser)
            }
        }
    }

    private fun handleStatusMemberShip(information: CustomerInformation) {
        // Status 1 styles the header as active and 2 as frozen; any other value leaves the
        // previous styling untouched.
        when (information.status) {
            1 -> {
                binding.tvStatusMemberShip.setText(R.string.status_member_ship_active)
                binding.indicatorStatusMember.backgroundTintList =
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.status_active_member_ship
                    )

                Glide.with(requireActivity()).load(R.drawable.ic_small_coin)
                    .into(binding.icCoin)
                // The coin view is enabled only for the active status.
                binding.viewCoin.isEnabled = true
                binding.tvNumberCoin.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.toolbar_background
                    )
                )
            }

            2 -> {
                binding.tvStatusMemberShip.setText(R.string.status_member_ship_frozen)
                binding.indicatorStatusMember.backgroundTintList =
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.status_frozen_member_ship
                    )
                // A frozen membership disables the coin view and greys the balance text.
                binding.viewCoin.isEnabled = false
                binding.tvNumberCoin.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.grey_828282
                    )
                )
                Glide.with(requireActivity()).load(R.drawable.ic_coin_deactive)
                    .into(binding.icCoin)
            }

        }
    }

    /**
     * Clears the whole parent back stack, then opens the history screen with a marker argument.
     */
    fun openTabChangeCoin() {
        val bundle = Bundle()

        // popBackStackImmediate runs synchronously, so the count drops on each pass and the loop
        // ends when it reaches zero.
        while (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStackImmediate()
        }

        // The key and the value are the same string; the argument's presence is the marker.
        bundle.putString("KEY_SELECT_TAB_COIN", "KEY_SELECT_TAB_COIN")
        val historyEarnPointFragment = HistoryEarnPointFragment()
        historyEarnPointFragment.arguments = bundle
        // replaceFragment is invoked on the new fragment itself, with this fragment's
        // parentFragment as the host.
        historyEarnPointFragment.replaceFragment(
            R.id.layoutContainer,
            parentFragment,
            historyEarnPointFragment
        )

    }

    companion object {
        /**
         * Adapter positions of the menu entries built in onCreate.
         */
        const val VOUCHER_CURRENT = 0
        const val HISTORY_EARN_POINT = 1
        const val STORE_JOIN_REWARDS = 3
        const val REWARDS_POLICY = 4
        const val INVITE_FRIENDS = 2
        const val MEMBER_BENEFIT = 3

        /**
         * Returns "<stringFormat> <coin label>" with the label lowercased and only the leading
         * stringFormat part bold.
         */
        fun formatCoinText(
            context: Context,
            stringFormat: String,
            coinStringId: Int?
        ): SpannableString {
            // A null coinStringId falls back to R.string.coin.
            val coinStr = (if (coinStringId != null) context.getString(coinStringId) else null)
                ?: context.getString(R.string.coin)
            val spannableString =
                SpannableString(stringFormat + " " + coinStr.lowercase(Locale.ROOT))
            // The bold span covers indices 0 up to stringFormat.length; for "1200" that is indices
            // 0 to 3, and an empty string gives a zero-length span.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                stringFormat.length,
                0
            )
            return spannableString
        }
    }
}
