/*
 * Runnable that reloads the first page of one of the two review fragments. Branch 0 casts the
 * fragment to MyReviewFragment and any other value casts it to ReviewFragment, so a fragment
 * paired with the wrong branch throws ClassCastException only when run.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;

public final class FragmentRunnable implements Runnable {

    // Init parameters
    public final int branch;
    public final BaseMVVMFragment fragment;

    public FragmentRunnable(BaseMVVMFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0:
                MyReviewFragment.reloadFirstPage(((MyReviewFragment) fragment));
                break;
            default:
                ReviewFragment.bridgeReloadFirstPage(((ReviewFragment) fragment));
                break;
        }
    }

}
