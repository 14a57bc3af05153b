/*
 * Hosts a two-page ViewPager: index 0 is a ParkingForLongBienFragment and index 1 is a
 * TorreviaFragment, switched by two header buttons. A click does not move the pager directly. It
 * calls viewModel.selectTab, and the selectedTab LiveData then drives chooseTab, which moves the
 * pager and restyles both buttons. initView builds the pages before initFirstTab may pick page 1
 * from the CHOOSE_SMART_PARKING argument. Action events from the view model open a
 * DirectPlaceForTicketDialog for a ticket, and the loading LiveData toggles a progress indicator.
 */
package com.brivevex.app.ui.feature.tabhome.parking

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.account.devicetoken.GsonHelper
import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.TrackingScreen
import com.brivevex.app.databinding.FragmentParkingAndMapBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.parking.model.PlaceParkingTicket
import com.brivevex.app.ui.feature.tabhome.parking.ui.ParkingForLongBienFragment
import place.where.common.view.fragment.TorreviaFragment

class ParkingAndMapFragment : BaseMVVMFragment<FragmentParkingAndMapBinding , ParkingHomeViewModel>(){

    private var mAdapter: ScreenSlidePagerAdapter? = null
    private var fragmentList: ArrayList<Fragment>? = null
    /**
     * Kept so chooseTab can tell this page whether it is visible, and so setupListScreen can load
     * it after the pager is built.
     */
    private var torreviaFragment: TorreviaFragment? = null
    private var congratulationDialog: TicketLookupDialog? = null

    private var directPlaceForTicketDialog: DirectPlaceForTicketDialog? = null

    override fun modelClass(): Class<ParkingHomeViewModel> {
        return ParkingHomeViewModel::class.java
    }

    companion object {
        /**
         * Argument key read by initFirstTab. When it is true, the screen opens on page 1, or shows
         * the membership dialog if there is no access token.
         */
        const val CHOOSE_SMART_PARKING = "CHOOSE_TAB_SMART_PARKING"
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_parking_and_map
    }

    override fun initView(view: View) {
        super.initView(view)
        setTextHeader(getString(R.string.parking_map))
        isHideButtonSearch(true)
        setupListScreen()
        initFirstTab()
        FenvalorManager.trackScreenView(TrackingScreen.screenParkingMap)
    }

    override fun bindStateView() {
        super.bindStateView()

        // Each emitted index goes to chooseTab, so the view model's tab value is the only thing
        // that moves the pager.
        viewModel.selectedTab.observe(viewLifecycleOwner, Observer(::chooseTab))
        viewModel.actionEvents.observe(viewLifecycleOwner,
            Observer { event ->
                when(event){
                    is ParkingHomeActionState.ShowDialogDirectPlace -> {
                        val ticket = event.ticket
                        val deviceLocation = event.deviceLocation
                        // A showing TicketLookupDialog is closed first so the two dialogs do not
                        // stack.
                        if (congratulationDialog?.isShowing == true){
                            congratulationDialog?.dismiss()
                        }
                        // Both event fields are asserted non-null, so an event with a null
                        // location or ticket throws here.
                        showDialogDirectPlaceForTicket(deviceLocation!! , ticket!!)
                    }
                }
            })

        viewModel.loadingState.observe(viewLifecycleOwner , Observer {
            // Only while a TicketLookupDialog instance is held does flContainer's visibility
            // follow the emitted flag. A null flag throws.
            congratulationDialog?.run {
                binding.flContainer.visibility = if(it!!) View.VISIBLE else View.GONE
            }
        })


        viewModel.loading.observe(viewLifecycleOwner , Observer<Any?>{
            // The emitted value must be a Boolean, or the cast throws.
            DialogUtils.showProgress(requireActivity() , it as Boolean)
        })

    }

    private fun showDialogDirectPlaceForTicket(deviceLocation : String ,ticket: PlaceParkingTicket) {
        val directPlaceForTicketDialog = DirectPlaceForTicketDialog(requireContext())
        this.directPlaceForTicketDialog = directPlaceForTicketDialog
        directPlaceForTicketDialog.show()
        directPlaceForTicketDialog.showTicketInfo(deviceLocation , ticket.name)
        // On confirm, HomeActivity gets an empty string and the ticket's id.
        directPlaceForTicketDialog.listener = DirectPlaceForTicketDialog.DirectPlaceForTicketListener {
            HomeActivity.requestMapToHome(activity, "", ticket.id)
        }
    }

    override fun setOnClick() {
        super.setOnClick()


        binding.btnParkingGuide.setOnClickListener {
            // The isDoubleClick guard drops rapid repeat taps so selectTab is not called twice.
            if (!isDoubleClick)
                viewModel.selectTab(0)
        }

        binding.tvLookParking.setOnClickListener {
            if (!isDoubleClick)
                viewModel.selectTab(1)
        }
    }

    /**
     * Only positions 0 and 1 restyle the buttons; any other value just moves the pager. Each
     * branch sets both buttons, so the inactive one loses the highlighted style.
     */
    private fun chooseTab(position : Int){
        binding.viewpagerParking.setCurrentItem(position)
        torreviaFragment?.isFragmentShown(position == 1)

        when(position){
            0 ->{
                binding.btnParkingGuide.setTextColor(Color.WHITE)
                binding.btnParkingGuide.setBackgroundResource(R.drawable.button_border)
                binding.btnParkingGuide.visibility = View.VISIBLE
                binding.tvLookParking.setBackgroundColor(Color.TRANSPARENT)
                binding.tvLookParking.setTextColor(Color.BLACK)
            }

            1 ->{
                // This event is sent on every selection of page 1, including the one made from the
                // CHOOSE_SMART_PARKING argument.
                GAManager(context).trackEvent(MallEvents.eventScreenEventBookmarkSecond)
                binding.tvLookParking.setTextColor(Color.WHITE)
                binding.tvLookParking.setBackgroundResource(R.drawable.button_border)
                binding.tvLookParking.visibility = View.VISIBLE
                binding.btnParkingGuide.setBackgroundColor(Color.TRANSPARENT)
                binding.btnParkingGuide.setTextColor(Color.BLACK)
            }
        }

    }

    /**
     * Reads the pager's current page, which can differ from the view model's value before its
     * observer has run.
     */
    fun getCurrentTabPosition() = binding.viewpagerParking.currentItem

    private fun setupListScreen() {
        fragmentList = ArrayList()
        val parking = ParkingForLongBienFragment()
        val bundle = Bundle()
        bundle.putBoolean("PARAM_HIDE_TOOLBAR", true)
        parking.arguments = bundle
        fragmentList?.add(parking)
        torreviaFragment = TorreviaFragment(activity)
        // The mall id comes from the selection stored as JSON under selected_mall, and it is used
        // by loadMapView below.
        val gson = GsonHelper.fromJson(MallData::class.java, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""))
        val mallID = gson.id
        fragmentList?.add(torreviaFragment!!)
        // childFragmentManager makes both pages children of this fragment.
        mAdapter = ScreenSlidePagerAdapter(childFragmentManager, fragmentList)
        binding.viewpagerParking.adapter = mAdapter
        // An exception in any of these calls silently skips the rest of the block.
        try {
            // With the limit equal to the page count (2), both pages stay created while the user
            // switches between them.
            binding.viewpagerParking.offscreenPageLimit = fragmentList?.size ?: 0
            torreviaFragment?.loadMapView(mallID.toLong(), activity)
            torreviaFragment?.setTransparentMap(0f, activity)
        }catch (ignored: Exception){}

        binding.viewpagerParking.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * A null page list gives a count of 0. fm must be non-null because of the assertion.
     */
    inner class ScreenSlidePagerAdapter(fm: FragmentManager?, val pages: List<Fragment>?) : FragmentStatePagerAdapter(fm!!) {

        override fun getCount(): Int {
            return pages?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Returns the same instance held in the list rather than creating a new fragment on
            // each call.
            return pages!![position]
        }
    }

    private fun initFirstTab(){
        // getBoolean returns false when the key is missing, and null arguments give null, so in
        // both cases the pager stays on its default page 0.
        val choose = arguments?.getBoolean(CHOOSE_SMART_PARKING)
        if (choose == true){
            handleChooseTabSmartParking()
        }
    }


    private fun handleChooseTabSmartParking() {
        // Without a stored access token the membership dialog is shown instead of page 1, with
        // this fragment as its confirmListener.
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null){
            val dialogMemberShip = DialogMemberShip(requireActivity())
            dialogMemberShip.confirmListener = this
            dialogMemberShip.show()
        } else {
            viewModel.selectTab(1)
        }
    }

}
