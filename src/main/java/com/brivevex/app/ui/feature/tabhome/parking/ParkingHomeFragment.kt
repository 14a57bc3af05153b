/*
 * Builds a three-page parking screen whose pager holds ParkingForLongBienFragment, a
 * TorreviaFragment and ContainerSmartParkingFragment, in that index order. The view model's
 * selectedTab is the tab state: tab clicks and swipes call selectTab, and the observer then runs
 * chooseTab, which moves the pager and restyles the three tab buttons. Index 2 (smart parking)
 * opens only when an access token is stored; otherwise a membership dialog appears instead. A
 * ticket search typed in the lookup dialog goes to viewModel.getParkingDetail. The results come
 * back as ParkingHomeActionState events, which either open the direct-place dialog or pass a
 * register status to the smart parking page.
 */
package com.brivevex.app.ui.feature.tabhome.parking

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.databinding.FragmentParkingHomeBinding
import com.brivevex.app.databinding.LookupTicketDialogLayoutBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.parking.model.FilterParking
import com.brivevex.app.ui.feature.tabhome.parking.model.PlaceParkingTicket
import com.brivevex.app.ui.feature.tabhome.parking.ui.ParkingForLongBienFragment

import app.account.devicetoken.GsonHelper

import java.util.Arrays

import place.where.common.view.fragment.TorreviaFragment

class ParkingHomeFragment : BaseMVVMFragment<FragmentParkingHomeBinding, ParkingHomeViewModel>() {
    private var mAdapter: ScreenSlidePagerAdapter? = null
    private var torreviaFragment: TorreviaFragment? = null
    private var fragmentList: ArrayList<Fragment>? = null
    /**
     * Holds the ticket lookup dialog. showTicketLookupDialog replaces it on every call, so
     * onDialogVisibilityChanged and onActionStateChanged act only on the latest instance.
     */
    private var congratulationDialog: TicketLookupDialog? = null
    private var directPlaceForTicketDialog: DirectPlaceForTicketDialog? = null

    override fun getLayoutResID(): Int = R.layout.fragment_parking_home

    override fun modelClass(): Class<ParkingHomeViewModel> = ParkingHomeViewModel::class.java

    override fun bindStateView() {
        super.bindStateView()

        // Every emitted index runs chooseTab, so the pager and button styles follow the view model
        // instead of being set by the click handlers themselves.
        viewModel.selectedTab.observe(viewLifecycleOwner) { onTabSelected(it) }
        viewModel.actionEvents.observe(viewLifecycleOwner) { onActionStateChanged(it as ParkingHomeActionState) }
        // loadingState toggles a container inside the lookup dialog, while loading below drives
        // the activity-wide progress indicator.
        viewModel.loadingState.observe(viewLifecycleOwner) { onDialogVisibilityChanged(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onProgressChanged(it as Boolean) }
    }

    /**
     * Reads the pager itself, not the view model's selectedTab.
     */
    fun getCurrentTabPosition(): Int = binding.viewpagerParking.getCurrentItem()

    override fun initView(view: View) {
        super.initView(view)
        setTextHeader(getString(R.string.smart_parking_title))
        isHideButtonSearch(true)

        // The pages are built before initFirstTab may ask for the smart parking tab.
        setupListScreen()
        initFirstTab()
    }

    private fun setupListScreen() {
        fragmentList = ArrayList()
        // Page 0; its arguments carry PARAM_HIDE_TOOLBAR set to true.
        val parkingForGoldFragment = ParkingForLongBienFragment()
        val bundle = Bundle()
        bundle.putBoolean("PARAM_HIDE_TOOLBAR", true)
        parkingForGoldFragment.arguments = bundle
        fragmentList?.add(parkingForGoldFragment)

        // Page 1; chooseTab, the filter popup and the map calls below all reach this instance
        // through the field.
        torreviaFragment = TorreviaFragment(activity)

        // Parses the mall stored as JSON under "selected_mall"; its id is the value handed to
        // loadMapView below.
        val mallData = GsonHelper
            .fromJson(
                MallData::class.java,
                SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "")
            ) as MallData
        val mallId = mallData.id
        fragmentList?.add(torreviaFragment!!)
        // Page 2. The checks against 1 and 2 elsewhere rely on this add order.
        fragmentList?.add(ContainerSmartParkingFragment())

        // Serves the prebuilt instances from fragmentList through the child fragment manager.
        mAdapter = ScreenSlidePagerAdapter(childFragmentManager, fragmentList)
        binding.viewpagerParking.setAdapter(mAdapter)
        // Any exception from these calls is caught and ignored, so the pager stays usable even if
        // the map setup throws.
        try {
            // With three pages the limit is 3, which keeps every page attached while tabs change.
            binding.viewpagerParking.setOffscreenPageLimit(fragmentList?.size ?: 0)
            torreviaFragment?.loadMapView(mallId.toLong(), activity)
            torreviaFragment?.setTransparentMap(0.5f, activity)
        } catch (e: Exception) {
        }

        binding.viewpagerParking.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Also runs when chooseTab moves the pager. selectedTab then already equals position,
            // so the check below does not call selectTab again.
            override fun onPageSelected(position: Int) {
                // A swipe to smart parking goes through the same login check as the tab button;
                // without a stored access token the pager returns to the current tab.
                if (position == 2 && null == SharedPreferencesUtil.getInstance().preferences.getString("access_token", null)) {
                    // Example: on tab 1 with no token, a swipe to page 2 sets the pager back to 1.
                    binding.viewpagerParking.setCurrentItem(viewModel.selectedTab.value ?: 0)
                    showDialogMember()
                    return
                }
                if (viewModel.selectedTab.value != position) {
                    viewModel.selectTab(position)
                }
                // showBiometric runs on every arrival at page 2, whether by swipe or through
                // chooseTab.
                if (position == 2) {
                    fragmentList!!.forEach {
                        if (it is ContainerSmartParkingFragment) {
                            it.showBiometric()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun onTabSelected(selectedTab: Int) {
        chooseTab(selectedTab)
    }

    /**
     * The filter button is visible only on tab 1, and the TorreviaFragment is told whether it is
     * the shown page. The selected button gets white text on button_border, and the other two get
     * black text on a transparent background.
     */
    private fun chooseTab(tab: Int) {
        binding.viewpagerParking.setCurrentItem(tab)
        binding.btnFilterParking.setVisibility(if (tab == 1) View.VISIBLE else View.INVISIBLE)
        torreviaFragment?.isFragmentShown(tab == 1)
        when (tab) {
            0 -> {
                binding.btnParkingGuide.setTextColor(Color.WHITE)
                binding.btnParkingGuide.setBackgroundResource(R.drawable.button_border)
                binding.btnParkingGuide.setVisibility(View.VISIBLE)

                binding.tvLookParking.setBackgroundColor(Color.TRANSPARENT)
                binding.tvLookParking.setTextColor(Color.BLACK)

                binding.tvSmartParking.setBackgroundColor(Color.TRANSPARENT)
                binding.tvSmartParking.setTextColor(Color.BLACK)
            }
            1 -> {
                // Tracked on each selection of tab 1, including a repeated emission of the same
                // index.
                GAManager(context).trackEvent(MallEvents.eventScreenEventBookmarkSecond)

                binding.tvLookParking.setTextColor(Color.WHITE)
                binding.tvLookParking.setBackgroundResource(R.drawable.button_border)
                binding.tvLookParking.setVisibility(View.VISIBLE)

                binding.btnParkingGuide.setBackgroundColor(Color.TRANSPARENT)
                binding.btnParkingGuide.setTextColor(Color.BLACK)

                binding.tvSmartParking.setBackgroundColor(Color.TRANSPARENT)
                binding.tvSmartParking.setTextColor(Color.BLACK)
            }

            2 -> {
                binding.tvSmartParking.setTextColor(Color.WHITE)
                binding.tvSmartParking.setBackgroundResource(R.drawable.button_border)
                binding.tvSmartParking.setVisibility(View.VISIBLE)

                binding.btnParkingGuide.setBackgroundColor(Color.TRANSPARENT)
                binding.btnParkingGuide.setTextColor(Color.BLACK)

                binding.tvLookParking.setBackgroundColor(Color.TRANSPARENT)
                binding.tvLookParking.setTextColor(Color.BLACK)
            }
        }
    }

    private fun initFirstTab() {
        // Missing arguments or a missing key give null or false, so no jump happens and the pager
        // stays on its first page.
        val hasChooseTabSmartParking = arguments?.getBoolean(CHOOSE_SMART_PARKING, false)
        if (hasChooseTabSmartParking == true) {
            handleChooseTabSmartParking()
        }
    }

    /**
     * Wraps the shared fragmentList; getCount is 0 if the list is null.
     */
    inner class ScreenSlidePagerAdapter(fm: FragmentManager?, val fragments: List<Fragment>?) : FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int {
            return if (fragments != null) fragments.size else 0
        }

        override fun getItem(position: Int): Fragment {
            return fragments!![position]
        }
    }

    override fun setOnClick() {
        super.setOnClick()

        with(binding) {
            btnFilterParking.setOnClickListener { onFilterClick(it) }
            btnParkingGuide.setOnClickListener { onFirstTabClick(it) }
            tvSmartParking.setOnClickListener { onSmartParkingClick(it) }
            tvLookParking.setOnClickListener { onSecondTabClick(it) }
            btnParkingTicketLookup.setOnClickListener { onLookupTicketClick(it) }
        }
    }

    // Every click handler ignores a repeated tap that comes too quickly
    private fun onFilterClick(view: View) {
        if (!isDoubleClick()) {
            showPopupFilterParking()
        }
    }

    private fun onFirstTabClick(view: View) {
        if (!isDoubleClick()) {
            viewModel.selectTab(0)
        }
    }

    private fun onSecondTabClick(view: View) {
        if (!isDoubleClick()) {
            viewModel.selectTab(1)
        }
    }

    private fun onSmartParkingClick(view: View) {
        if (!isDoubleClick()) {
            handleChooseTabSmartParking()
        }
    }

    private fun onLookupTicketClick(view: View) {
        if (!isDoubleClick()) {
            showTicketLookupDialog()
        }
    }

    /**
     * Applies the same token check as the swipe path in onPageSelected.
     */
    private fun handleChooseTabSmartParking() {
        val prefs = SharedPreferencesUtil.getInstance()
        // Smart parking is only reachable with a stored access token; without
        // one the membership dialog opens and the tab stays unchanged.
        if (null == prefs.preferences.getString("access_token", null)) {
            showDialogMember()
            return
        }

        viewModel.selectTab(2)
    }

    /**
     * The fragment registers itself as the dialog's confirmListener before the dialog is shown.
     */
    private fun showDialogMember(): Any =
        DialogMemberShip(requireActivity())
            .apply {
                confirmListener = this@ParkingHomeFragment
                show()
            }

    /**
     * Builds a popup with two filter rows, "all" and "QR code", which differ in the second
     * constructor flag.
     */
    private fun showPopupFilterParking() {
        val context = requireContext()
        val layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val popupFilter = layoutInflater?.inflate(R.layout.popup_filter_voucher, null)
        val rvListFilter: RecyclerView? = popupFilter?.findViewById(R.id.rvListFilter)
        val listFilterParking = ArrayList(
            Arrays.asList(
                FilterParking(
                    false,
                    false,
                    getText(R.string.parking_filter_all).toString(),
                ),
                FilterParking(
                    false,
                    true,
                    getText(R.string.parking_filter_qr_code).toString(),
                ),
            )
        ) as ArrayList<FilterParking>

        // Restores the previous choice; for example, a pendingPosition of 1 marks the QR code row
        // as selected.
        listFilterParking.forEachIndexed { index, it ->
            it.isSelect = (index == viewModel.pendingPosition)
        }

        // The last argument makes the popup focusable.
        val popupWindow = PopupWindow(
            popupFilter,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val filterAdapter = FilterParkingAdapter(
            listFilterParking,
            { position -> onFilterSelected(popupWindow, listFilterParking, position) },
        )
        rvListFilter?.setAdapter(filterAdapter)
        popupWindow.showAsDropDown(binding.btnFilterParking)
    }

    /**
     * The popup closes first, so a too-quick repeated tap still dismisses it but does not apply a
     * filter.
     */
    private fun onFilterSelected(
        popupWindow: PopupWindow,
        filterParkings: ArrayList<FilterParking>,
        position: Int,
    ) {
        popupWindow.dismiss()
        if (isDoubleClick()) {
            return
        }

        with (viewModel) {
            // Saving the index in the view model lets the next popup mark it. The chosen row's
            // value is then passed to the TorreviaFragment.
            pendingPosition = position
            torreviaFragment?.setFilterParking(filterParkings[pendingPosition].value)
        }
    }

    companion object {
        const val CHOOSE_SMART_PARKING = "CHOOSE_TAB_SMART_PARKING"
    }

    /**
     * Shows or hides the progress indicator on the host activity.
     */
    private fun onProgressChanged(loading: Boolean) {
        DialogUtils.showProgress(requireActivity(), loading)
    }

    /**
     * For a direct-place event, an open lookup dialog is closed before the direct-place dialog
     * opens. The ticket and device location must be non-null, or the !! operators throw.
     */
    private fun onActionStateChanged(actionState: ParkingHomeActionState) {
        when (actionState) {
            is ParkingHomeActionState.ShowDialogDirectPlace -> {
                val ticket = actionState.ticket
                val deviceLocation = actionState.deviceLocation
                congratulationDialog?.let {
                    if (it.isShowing)
                        it.dismiss()
                }
                showDialogDirectPlaceForTicket(deviceLocation!!, ticket!!)
            }

            is ParkingHomeActionState.IsRegisterSuccess -> {
                // The register result is forwarded to each ContainerSmartParkingFragment in the
                // page list.
                val isRegisterSuccess = actionState.success
                fragmentList!!.forEach {
                    if (it is ContainerSmartParkingFragment) {
                        it.showStatusRegister(isRegisterSuccess)
                    }
                }
            }
        }
    }

    /**
     * Has no effect until a lookup dialog has been created, because the safe calls stop at null.
     */
    private fun onDialogVisibilityChanged(value: Boolean) {
        congratulationDialog?.binding?.flContainer?.visibility =
            if (value) View.VISIBLE else View.GONE
    }

    /**
     * Hides the keyboard, then starts the lookup. The outcome returns through actionEvents and
     * loadingState.
     */
    private fun onSearchTicketClick(
        searchQuery: String,
    ) {
        BaseMVVMActivity.hideKeyboard(requireActivity())
        viewModel.getParkingDetail(searchQuery)
    }

    /**
     * Each call creates a new dialog and replaces the earlier reference in congratulationDialog.
     */
    private fun showTicketLookupDialog() {
        congratulationDialog = TicketLookupDialog(requireContext())
        congratulationDialog?.let {
            it.binding = LookupTicketDialogLayoutBinding.inflate(it.layoutInflater)
            it.setContentView(it.binding.root)
            val window = it.window

            with(it) {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                window?.apply {
                    setBackgroundDrawable(null)
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                    )
                }

                binding.ivClose.setOnClickListener { dismiss() }
                // A tap on the title searches with the typed ticket code. The callback is assigned
                // just after show(), in the same call, so it is already set by the time the user
                // can tap.
                binding.tvTitle.setOnClickListener {
                    callback?.onSearch(binding.etTicketCode.text.toString())
                }
                show()
            }

            congratulationDialog!!.callback = TicketLookupDialog.OnSearchListener { searchQuery ->
                onSearchTicketClick(searchQuery)
            }
        }
    }

    /**
     * Creates a new dialog on each event. Its confirm action calls HomeActivity.requestMapToHome
     * with an empty string and the ticket id.
     */
    private fun showDialogDirectPlaceForTicket(deviceLocation: String, ticket: PlaceParkingTicket) {
        directPlaceForTicketDialog = DirectPlaceForTicketDialog(requireContext())
        directPlaceForTicketDialog?.apply {
            show()
            showTicketInfo(deviceLocation, ticket.name)
            listener = DirectPlaceForTicketDialog.DirectPlaceForTicketListener {
                HomeActivity.requestMapToHome(this@ParkingHomeFragment.activity, "", ticket.id)
            }
        }
    }
}
