package com.brivevex.app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Back inside a fragment that hosts its own fragments: the innermost child that handles Back
 * gets it first, then the host's own back stack is popped.
 */
public class BackPressImpl implements OnBackPressListener {

    public Fragment parentFragment;

    @Override
    public boolean onBackPressed() {
        if (parentFragment == null || !parentFragment.isAdded()) {
            return false;
        }
        FragmentManager childManager = parentFragment.getChildFragmentManager();
        for (Fragment child : childManager.getFragments()) {
            if (child instanceof OnBackPressListener && child.isVisible()
                    && ((OnBackPressListener) child).onBackPressed()) {
                return true;
            }
        }
        if (childManager.getBackStackEntryCount() > 0) {
            childManager.popBackStack();
            return true;
        }
        return false;
    }
}
