/*
 * Hosts one child screen in a single container view, chosen by the integer that newInstance stores
 * and onCreate reads back. showScreen builds that screen only when no child has the shared tag.
 * sendDataToChild either passes a tab request to the live child or saves it in the arguments for
 * showScreen to apply later. Every child is placed through replaceFragment, which runs the
 * transaction at once so the new child can be called right away.
 */
package com.brivevex.app.ui.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.brivevex.app.R
import com.brivevex.app.ui.feature.redeem.benefitMember.FragmentBenefit
import com.brivevex.app.ui.feature.redeem.earnPoint.EarnPointFragment
import com.brivevex.app.ui.feature.redeem.memberShip.MembershipInfoFragment
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentFragment

/**
 * Container cho các fragment
 */

class ContainerFragment : BaseFragment() {
    companion object {
        fun newInstance(typeScreen: Int): ContainerFragment {
            val fragment = ContainerFragment()
            val bundle = Bundle()
            bundle.putInt("CONTAINER_TYPE_SCREEN", typeScreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var typeScreen = 0
    /**
     * Every child gets this one tag, so currentScreen finds whichever screen was placed last.
     */
    private val tagScreen = "TAG_CONTAINER_FRAGMENT"
    override fun getLayoutResID(): Int = R.layout.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        typeScreen = requireArguments().getInt("CONTAINER_TYPE_SCREEN")
    }

    fun checkBackStack() {
        // popBackStackImmediate pops synchronously, so the count falls on each pass until the
        // stack is empty.
        while (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
        }
    }


    fun sendDataToChild(bundle: Bundle) {
        bundle.getString("key_select_tab_coin")?.apply {
            when (this) {
                "KEY_SELECT_TAB_COIN" -> {
                    val fragments = currentScreen
                    if (fragments is EarnPointFragment) {
                        fragments.openTabChangeCoin()
                    } else {
                        // With the earn-points screen not yet present, the request is saved here
                        // and showScreen applies it after creating the screen; if arguments are
                        // null, nothing is saved.
                        val bundle = arguments
                        bundle?.putString("key_select_tab_coin", this)
                        arguments = bundle
                    }
                }

                "KEY_SELECT_TAB_STORE" -> {
                    val fragment = MembershipInfoFragment()
                    // A new membership screen is swapped in whatever the screen type is; the
                    // replace has already run, so the next call reaches an attached fragment.
                    replaceFragment(R.id.layoutContainer, fragment, false, tagScreen, false)
                    fragment.openDepartmentFragment()
                }
            }
        }
    }

    fun showScreen(isShow: Boolean) {
        if (!isShow) {
            // popBackStack is asynchronous and only undoes back-stack entries, and the
            // replaceFragment calls here add none.
            childFragmentManager.popBackStack()
            return
        }
        val fragment = currentScreen
        if (fragment == null) {
            val screen = when (typeScreen) {
                1 -> EarnPointFragment()
                2 -> MembershipInfoFragment()
                3 -> FragmentBenefit()
                4 -> DepartmentFragment()
                else -> null
            }
            if (screen != null) {
                replaceFragment(R.id.layoutContainer, screen, false, tagScreen, false)
                // The saved request is never cleared, so a later rebuild of the screen opens the
                // same tab again.
                val openTab = arguments?.getString("key_select_tab_coin")
                if (screen is EarnPointFragment && openTab == "KEY_SELECT_TAB_COIN") {
                    screen.openTabChangeCoin()
                } else if (screen is MembershipInfoFragment && openTab == "KEY_SELECT_TAB_STORE") {
                    screen.openDepartmentFragment()
                }
            }
        }
    }

    fun replaceFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean,
        tag: String?, isAnimated: Boolean = false
    ) {
        val transaction = childFragmentManager.beginTransaction()
        if (isAnimated) {
            transaction.setCustomAnimations(
                R.anim.h_fragment_enter,
                R.anim.h_fragment_exit,
                R.anim.h_fragment_pop_enter,
                R.anim.h_fragment_pop_exit
            )
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(containerId, fragment, tag)
        // commitAllowingStateLoss does not throw after the state is saved, but the change can be
        // lost on restore.
        transaction.commitAllowingStateLoss()
        // Running the replace now lets the tag lookup and calls on the new fragment work on the
        // next line.
        childFragmentManager.executePendingTransactions()
    }

    private val currentScreen: Fragment?
        get() = childFragmentManager.findFragmentByTag(tagScreen)
}
