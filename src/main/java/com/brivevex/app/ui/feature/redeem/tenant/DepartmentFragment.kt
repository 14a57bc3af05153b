/*
 * Hosts a ViewPager2 of store lists: an AMVStoreFragment page always, plus a SystemStoreFragment
 * page only when MallConfigs.isJoinedWaon() is true. In that case the two header buttons switch
 * pages, and onPageSelected restyles them so the selected one is filled. Otherwise the button row
 * is hidden and the pager gets a larger top margin. Swiping is turned off, so page changes come
 * only from the buttons.
 */
package com.brivevex.app.ui.feature.redeem.tenant

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.TrackingScreen
import com.brivevex.app.databinding.FragmentDepartmentBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment

class DepartmentFragment : BaseMVVMFragment<FragmentDepartmentBinding, DepartmentViewModel>(),
    View.OnFocusChangeListener {

    override fun getLayoutResID(): Int {
        return R.layout.fragment_department
    }

    override fun modelClass(): Class<DepartmentViewModel> {
        return DepartmentViewModel::class.java
    }

    override fun initView() {
        super.initView()
        GAManager(requireContext()).trackEvent(MallEvents.eventScreenStoresMembership)
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = FragmentPagerAdapter(this)
        adapter.fragments.add(AMVStoreFragment())
        val joinedWaon = MallConfigs.isJoinedWaon()
        binding.layoutButton.visibility = if (joinedWaon) View.VISIBLE else View.GONE
        if (joinedWaon) {
            adapter.fragments.add(SystemStoreFragment())
            // The screen view is tracked only when the second page is added.
            FenvalorManager.trackScreenView(TrackingScreen.waonTenantList)
        }
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams
        // Top margin uses space_10dp when the button row is shown and space_60dp when it is gone.
        layoutParams.topMargin =
            resources.getDimensionPixelSize(if (joinedWaon) R.dimen.space_10dp else R.dimen.space_60dp)
        binding.viewPager.layoutParams = layoutParams
        binding.viewPager.adapter = adapter
        // With swiping off, pages change only through the amvButton and systemButton listeners in
        // setOnClick.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The selected button gets the bordered background and white text, and the other a
                // transparent background and accent text. With a single page, only POSITION_AMV is
                // ever selected.
                when (position) {
                    POSITION_AMV -> {
                        binding.amvButton.setBackgroundResource(R.drawable.button_border)
                        binding.amvButton.setTextColor(requireContext().getColor(R.color.white))
                        binding.systemButton.setBackgroundResource(R.color.transparent)
                        binding.systemButton.setTextColor(requireContext().getColor(R.color.colorAccent))
                    }

                    POSITION_SYS -> {
                        binding.systemButton.setBackgroundResource(R.drawable.button_border)
                        binding.systemButton.setTextColor(requireContext().getColor(R.color.white))
                        binding.amvButton.setBackgroundResource(R.color.transparent)
                        binding.amvButton.setTextColor(requireContext().getColor(R.color.colorAccent))
                    }
                }
            }
        })
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(v)
        }
    }

    override fun setOnClick() {
        super.setOnClick()
        binding.header.setOnClickBackListener {
            // Taps for which isDoubleClick() returns true are ignored.
            if (!isDoubleClick()) {
                requireActivity().onBackPressed()
            }
        }

        binding.amvButton.setOnClickListener {
            binding.viewPager.currentItem = POSITION_AMV
        }

        binding.systemButton.setOnClickListener {
            binding.viewPager.currentItem = POSITION_SYS
        }
    }

    companion object {
        /**
         * Page indexes in the pager, which depend on the order the fragments are added in
         * setupViewPager: AMVStoreFragment first, SystemStoreFragment second.
         */
        private const val POSITION_AMV: Int = 0
        private const val POSITION_SYS: Int = 1
    }
}
