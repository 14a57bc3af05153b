/*
 * Shows a screen with an auto-advancing banner carousel above a wrapping grid of toolkit entries.
 * The grid is filled from the fragment arguments built by newInstance, and the banners come from
 * the view model's LiveData. initView wires the toolbar, then setupBanner starts a timer that
 * every 4000 ms posts a runnable to the main looper to move the pager one page. The page-change
 * callback and that runnable share currentPage, so manual swipes and automatic ticks continue from
 * the same index. Banner and item taps come back through the companion bridges and either open
 * detail activities or defer to a parent HomeFragment, and onDestroyView stops the timer and
 * pending posts.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.tabhome.SubToolkitBannerListener
import com.brivevex.app.R
import com.brivevex.app.common.view.SafeFlexboxLayoutManager
import com.brivevex.app.databinding.FragmentSubToolkitBinding
import com.brivevex.app.ui.adapter.SubToolkitAdapter
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle
import com.brivevex.app.ui.feature.lifeStype.event.adapters.SliderBannerAdapter
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment
import com.brivevex.app.ui.feature.tabstores.listservices.view.ServiceDetailActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import java.util.Timer
import java.util.TimerTask

class SubToolkitFragment : BaseMVVMFragment<FragmentSubToolkitBinding, SubToolkitViewModel>() {

    private var sliderAdapter: SliderBannerAdapter? = null
    /**
     * Main-thread handler; the timer thread only posts to it, so pager changes run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var swipeTimer: Timer? = null
    /**
     * Index of the banner on screen; written by setupCurrentIndicator on every page selection and
     * advanced by updateBannerRunnable.
     */
    private var currentPage = 0
    private var updateBannerRunnable: Runnable? = null
    private var toolkitAdapter: SubToolkitAdapter? = null

    override fun getLayoutResID(): Int = R.layout.fragment_sub_toolkit

    override fun modelClass(): Class<SubToolkitViewModel> = SubToolkitViewModel::class.java

    override fun initView(view: View) {
        super.initView(view)
        binding.toolbarLifeStyle.setOnClickBackListener {
            requireActivity().onBackPressed()
        }

        // setupList must run before the arguments are read below, because the toolkit list is only
        // applied through toolkitAdapter?.let and is skipped while the adapter is null.
        setupBanner()
        setupList()

        val arg = this.arguments?.getString(TITLE)
        if (arg != null) {
            binding.toolbarLifeStyle.setTitle(arg)
        }
        // API 33 added the typed getParcelableArrayList overload; older versions use the untyped
        // one. A missing key yields null and leaves the grid empty.
        val toolkits =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelableArrayList(
                TOOLKIT,
                ToolkitConfigObj::class.java
            ) else arguments?.getParcelableArrayList<ToolkitConfigObj>(
                TOOLKIT
            )
        if (toolkits != null) {
            toolkitAdapter?.let {
                it.items.clear()
                it.items.addAll(toolkits)
                // Three or more items are laid out in three columns, fewer in two
                if (it.items.size >= 3) {
                    it.widthRatio = 0.33333334f
                    it.textSize = 10.0f
                } else {
                    it.widthRatio = 0.5f
                    it.textSize = 14.0f
                }
                it.notifyDataSetChanged()
            }
        }
    }

    private fun setupBanner() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setupCurrentIndicator(position)
            }
        })

        updateBannerRunnable =
            Runnable {
                // Wrap around to the first banner after the last one
                val banners = viewModel.banners.value
                // When the last banner is showing, the next tick returns to the first.
                if (banners != null && currentPage + 1 >= banners.size && updateBannerRunnable != null) {
                    currentPage = -1
                }
                // Selecting the page fires onPageSelected, which writes the same index back into
                // currentPage through setupCurrentIndicator.
                binding.viewPager.setCurrentItem(
                    ++currentPage,
                    true
                )
            }

        // The Timer runs on its own background thread, ticking immediately and then every 4000 ms;
        // its task only posts the runnable and never touches views itself.
        swipeTimer = Timer()
        swipeTimer?.schedule(object : TimerTask() {
            override fun run() {
                updateBannerRunnable?.let {
                    handler.post(it)
                }
            }
        }, 0, 4000)
        // Each non-null emission builds a new adapter and a new indicator row; a list with fewer
        // than 2 banners hides the indicator row.
        viewModel.banners.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.size < 2) binding.layIndicator.visibility = View.GONE
            sliderAdapter =
                SliderBannerAdapter(requireContext(), it) { type, id -> onBannerClicked(type, id) }
            binding.viewPager.adapter = sliderAdapter
            setupIndicator()
            // Page 0 is marked active because a newly set adapter starts at the first page.
            setupCurrentIndicator(0)

            binding.viewPager.apply {
                // The first child of ViewPager2 is its internal RecyclerView; turning off
                // overscroll removes the edge glow at the first and last banner.
                getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    /**
     * Stores the index in the fragment's currentPage and swaps drawables so only the dot at that
     * index is active; an index beyond the dot count leaves every dot inactive.
     */
    private fun setupCurrentIndicator(currentPage: Int) {
        this.currentPage = currentPage

        for (i in 0 until binding.layIndicator.childCount) {
            val imageView = binding.layIndicator.getChildAt(i) as ImageView
            if (i == currentPage) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.indicator_banner_lifestyle_active
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.indicator_banner_life_style_inactive
                    )
                )
            }
        }
    }

    private fun setupIndicator() {

        sliderAdapter?.let {
            // One inactive dot per banner in the adapter, all sharing one LayoutParams with 6 px
            // side margins; nothing happens while sliderAdapter is null.
            val indicators: Array<ImageView?> = arrayOfNulls(it.banners.size)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(6, 0, 6, 0)
            for (i in indicators.indices) {
                indicators[i] = ImageView(requireContext())
                indicators[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.indicator_banner_life_style_inactive
                    )
                )

                indicators[i]?.layoutParams = layoutParams
                binding.layIndicator.addView(indicators[i])
            }
        }
    }

    private fun setupList() {
        // The listener receives this fragment, which the companion bridge functions need to reach
        // the private click handlers.
        toolkitAdapter = SubToolkitAdapter(SubToolkitBannerListener(this))
        binding.rvGame.adapter = toolkitAdapter
        // Items run left to right from the start edge and wrap onto new rows when a row is full.
        val layoutManager = SafeFlexboxLayoutManager(requireContext())
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.rvGame.layoutManager = layoutManager
    }

    private fun onBannerClicked(type: String?, id: Int?) {
        // Rapid repeated taps are ignored, then both a non-empty type and an id are required; an
        // unknown type string matches no branch and does nothing.
        if (isDoubleClick()) return
        if (TextUtils.isEmpty(type)) return
        if (id == null || type == null) return
        when (type) {
            "event" -> {
                showEventById(id)
            }

            "individual_challenge" -> {
                // The second argument picks the screen in showChallenge: 1 for individual
                // challenges, 2 for team ones.
                showChallenge(id, 1)
            }

            "team_challenge" -> {
                showChallenge(id, 2)
            }
        }
    }

    private fun showEventById(id: Int) {
        val intent = Intent(activity, DetailEventLifeStyleActivity::class.java).putExtra(
            "EVENT_ID_PARAM", id
        )
        startActivity(intent)
    }

    private fun showChallenge(challengeId: Int, activityType: Int) {

        // Any activityType other than 1 opens DetailMelveRoLifeStyleActivity; both screens receive
        // the id under the same extra key.
        val intent = if (activityType == 1) {
            Intent(
                activity,
                DetailChallengeLifeStyleActivity::class.java
            )
        } else {
            Intent(
                activity,
                DetailMelveRoLifeStyleActivity::class.java
            )
        }
        intent.putExtra(ChallengesActivityLifeStyle.CHALLENGE_ID_PARAM, challengeId)
        startActivity(intent)
    }

    private fun onToolkitItemClick(item: ToolkitConfigObj) {
        // A positive nameRes marks a function handled by the parent, which gets the item key and
        // that string resource's text as title; the call is skipped when the parent is not a
        // HomeFragment.
        if (item.nameRes > 0) {
            val fragment = parentFragment
            val homeFragment = if (fragment is HomeFragment) fragment else null
            homeFragment?.handleToolkitFunction(item.key, type = 1, title = getString(item.nameRes))
        } else {
            // Entries without a name resource open a service detail only when their key starts
            // with service_; other keys are ignored.
            if (item.key.startsWith("service_")) {
                ServiceDetailActivity.startServiceDetailActivity(activity, item.id)
            }
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled first so no new posts arrive, then any runnable already queued is
        // removed before the view and binding go away.
        swipeTimer?.cancel()
        updateBannerRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }

    companion object {

        const val TITLE = "title"
        const val TOOLKIT = "toolkit"

        /** Bridges for the adapter's click listeners (ToolkitItemClickListener, SubToolkitBannerListener). */
        @JvmStatic
        fun onToolkitItemClick(fragment: SubToolkitFragment, item: ToolkitConfigObj) = fragment.onToolkitItemClick(item)

        @JvmStatic
        fun onBannerClick(fragment: SubToolkitFragment, type: String?, id: Int?) = fragment.onBannerClicked(type, id)

        /**
         * The list is copied into an ArrayList because the bundle stores parcelable lists as
         * ArrayList; initView reads both TITLE and TOOLKIT back from these arguments.
         */
        fun newInstance(title: String, toolkits: List<ToolkitConfigObj>): SubToolkitFragment {
            val args = bundleOf(TITLE to title)
            args.putParcelableArrayList(TOOLKIT, ArrayList(toolkits))
            val fragment = SubToolkitFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
