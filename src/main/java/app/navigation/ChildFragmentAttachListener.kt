/*
 * Adds the owner's lifecycle observer to an attaching child fragment only if its tag was still in,
 * and is now removed from, the owner's tags.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(
    private val owner: LazyValue
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        if (owner.tags.remove(childFragment.tag)) {
            childFragment.lifecycle.addObserver(owner.observer)
        }
    }
}
