/*
 * Shows one kind of e-voucher list in a two-page ViewPager2: page 0 is the AMV list and page 1 the
 * WAON list, both chosen from the type tab string in the fragment arguments. iniView finds the
 * views, fills the adapter in that fixed order, checks WAON membership, and then applies any tab
 * choice that arrived before the view existed. The shared HomeViewModel's customer info decides
 * whether the switch is shown, and without a WAON card the pager is sent back to page 0. Swiping
 * is off, so pages change only through showPage, and highlight keeps both buttons' selected state
 * and colour matched to the current page.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.brivevex.app.R
import com.brivevex.app.ui.base.BaseFragment
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinFragment
import com.brivevex.app.ui.feature.screen_evoucher.view.MyVoucherFragment
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherCurrentlyHaveFragment
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherExpiredFragment
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherUsedFragment
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONMyVoucherFragment
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherCurrentlyHaveFragment
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherExpiredFragment
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherRedeemFragment
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherUsedFragment
import com.brivevex.app.ui.feature.tabhome.HomeViewModel

/**
 * One page of the e-voucher tab ("available", "redeem", "mine", "used" or "expired"). It holds
 * the mall's own (AMV) list of that kind and, for members with a WAON card, the WAON list, with a
 * two-button switch between them.
 */
class VoucherContainerFragment : BaseFragment() {

    /**
     * Both values are lazy, so each is resolved on first access in iniView, after the fragment is
     * attached, and is then kept for the fragment's life.
     */
    private val homeViewModel: HomeViewModel by lazy { VoucherContainerSupplier(this, 0).invoke() as HomeViewModel }
    private val typeTab: String by lazy { VoucherContainerSupplier(this, 1).invoke() as String }

    /**
     * Every view reference stays null until iniView runs; handleWaonMember and selectTab treat a
     * null viewPager as "no view yet".
     */
    private var viewPager: ViewPager2? = null
    private var layoutButton: View? = null
    private var amvTab: TextView? = null
    private var waonTab: TextView? = null
    /**
     * Kept so that refreshData can find the fragment at the pager's current position.
     */
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * A tab asked for through selectTab before iniView; it is applied at the end of iniView and
     * then cleared.
     */
    private var pendingTab: String? = null

    override fun getLayoutResID(): Int = R.layout.fragment_voucher_container

    override fun iniView(v: View) {
        isHideToolbar(true)
        viewPager = v.findViewById(R.id.viewpagerVoucher)
        layoutButton = v.findViewById(R.id.layoutButton)
        amvTab = v.findViewById(R.id.tvAMVVoucher)
        waonTab = v.findViewById(R.id.tvWAONVoucher)
        amvTab?.setOnClickListener(VoucherContainerClickListener(this, 0))
        waonTab?.setOnClickListener(VoucherContainerClickListener(this, 1))

        // The order matters: index 0 must be the AMV page and index 1 the WAON page, because
        // showPage, highlight and selectTab all rely on these positions.
        val adapter = FragmentPagerAdapter(this)
        adapter.fragments.add(amvPage())
        adapter.fragments.add(waonPage())
        pagerAdapter = adapter
        // With swiping off, pages change only through showPage, so nobody can reach page 1 by
        // swiping while the switch is hidden.
        viewPager?.isUserInputEnabled = false
        viewPager?.adapter = adapter
        // Keeps the button highlight matched to the page whenever the pager reports a new
        // selection, including one made by showPage.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                highlight(position)
            }
        })
        // Membership is checked again on every change to customer info; the direct call below
        // applies the current state at once instead of waiting for the observer to receive a
        // value.
        homeViewModel.customerInfo.observe(viewLifecycleOwner) { handleWaonMember() }
        handleWaonMember()
        // Runs after the membership check, and the value is cleared so it is not applied a second
        // time.
        pendingTab?.let { selectTab(it) }
        pendingTab = null
    }

    /**
     * Maps the type tab to an AMV fragment; any other value, including the default "available",
     * gives the list of vouchers currently held.
     */
    private fun amvPage(): Fragment = when (typeTab) {
        "redeem" -> ExchangeCoinFragment()
        "mine" -> MyVoucherFragment()
        "used" -> VoucherUsedFragment()
        "expired" -> VoucherExpiredFragment()
        else -> VoucherCurrentlyHaveFragment()
    }

    /**
     * Uses the same mapping as amvPage, but with WAON fragments, so both pages always show the
     * same kind of list.
     */
    private fun waonPage(): Fragment = when (typeTab) {
        "redeem" -> WAONVoucherRedeemFragment()
        "mine" -> WAONMyVoucherFragment()
        "used" -> WAONVoucherUsedFragment()
        "expired" -> WAONVoucherExpiredFragment()
        else -> WAONVoucherCurrentlyHaveFragment()
    }

    /**
     * Shows the WAON switch only to members holding a WAON card; others stay on the AMV list.
     */
    fun handleWaonMember() {
        // Nothing can be updated before iniView has run.
        if (viewPager == null) return
        val hasWaon = homeViewModel.hasWaonCard()
        layoutButton?.visibility = if (hasWaon) View.VISIBLE else View.GONE
        // Without a card the pager returns to the AMV page, so a WAON page left open from an
        // earlier state is not kept while the switch is hidden.
        if (!hasWaon) showPage(0)
    }

    /**
     * "waon_voucher" shows the WAON list, anything else the AMV list. Before the view exists the
     * choice is kept and applied once it does.
     */
    fun selectTab(tab: String?) {
        if (viewPager == null) {
            pendingTab = tab
            return
        }
        // For example, "waon_voucher" gives page 1, while null or "amv" gives page 0.
        showPage(if (tab == "waon_voucher") 1 else 0)
    }

    /**
     * Reloads the list on screen.
     */
    fun refreshData() {
        // Returns without doing anything if there is no view, if no fragment sits at that index,
        // or if the fragment is not attached yet.
        val position = viewPager?.currentItem ?: return
        val page = pagerAdapter?.fragments?.getOrNull(position) ?: return
        if (!page.isAdded) return
        // The checks run in this order, so a page that is a swipe-refresh listener reloads through
        // onRefresh; the redeem page reloads through refreshList, and any other page is left
        // unchanged.
        when (page) {
            is SwipeRefreshLayout.OnRefreshListener -> page.onRefresh()
            is ExchangeCoinFragment -> page.refreshList()
        }
    }

    fun showPage(position: Int) {
        // Passing false jumps without the scroll animation. highlight also runs here directly,
        // which covers a call for the page that is already shown.
        viewPager?.setCurrentItem(position, false)
        highlight(position)
    }

    private fun highlight(position: Int) {
        // Skipped when the fragment is detached, because resolving the colours needs a context.
        val context = context ?: return
        // Position 0 marks AMV and position 1 marks WAON; any other value leaves both buttons
        // unselected and gray.
        amvTab?.isSelected = position == 0
        waonTab?.isSelected = position == 1
        amvTab?.setTextColor(ContextCompat.getColor(context, if (position == 0) R.color.colorAccent else R.color.text_gray))
        waonTab?.setTextColor(ContextCompat.getColor(context, if (position == 1) R.color.colorAccent else R.color.text_gray))
    }

    companion object {
        private const val ARG_TYPE_TAB = "ARG_TYPE_TAB"

        /**
         * The type goes into the arguments so it survives when the fragment is recreated;
         * readTypeTab reads it back.
         */
        fun newInstance(type: String): VoucherContainerFragment {
            val fragment = VoucherContainerFragment()
            fragment.arguments = Bundle().apply { putString(ARG_TYPE_TAB, type) }
            return fragment
        }

        /**
         * The activity is the owner, so all fragments of the same activity get the same
         * HomeViewModel instance.
         */
        @JvmStatic
        fun resolveHomeViewModel(fragment: VoucherContainerFragment): HomeViewModel =
            ViewModelProvider(fragment.requireActivity())[HomeViewModel::class.java]

        /**
         * Falls back to "available" when there are no arguments or the key is missing.
         */
        @JvmStatic
        fun readTypeTab(fragment: VoucherContainerFragment): String =
            fragment.arguments?.getString(ARG_TYPE_TAB) ?: "available"

        /**
         * Each click helper takes the fragment as an argument and switches through showPage, to
         * page 0 (AMV) here and to page 1 (WAON) below.
         */
        @JvmStatic
        fun onAmvTabClick(fragment: VoucherContainerFragment, view: View) = fragment.showPage(0)

        @JvmStatic
        fun onWaonTabClick(fragment: VoucherContainerFragment, view: View) = fragment.showPage(1)
    }
}
