/*
 * Per-row click listener for ReviewFragment. It forwards the row position, clicked view, fragment
 * and a CancellationTokenImpl to a static bridge method: an item click for branch 0, a hide
 * request otherwise. The branch cannot be passed in and is fixed by which constructor is used.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import android.view.View;

import misc.CancellationTokenImpl;

public final class ReviewItemClickListener implements View.OnClickListener {

    // Init parameters
    public final int branch;
    public final ReviewFragment fragment;
    public final int position;
    public final CancellationTokenImpl listener;

    /**
     * Position before listener selects branch 1, the hide action. Swapping those two arguments
     * selects the item click instead.
     */
    public ReviewItemClickListener(ReviewFragment fragment, int position, CancellationTokenImpl listener) {
        this.branch = 1;
        this.fragment = fragment;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Listener before position selects branch 0, the item click.
     */
    public ReviewItemClickListener(ReviewFragment fragment, CancellationTokenImpl listener, int position) {
        this.branch = 0;
        this.fragment = fragment;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0: {
                final CancellationTokenImpl listener0 = listener;
                ReviewFragment.bridgeOnItemClick(position, view, fragment, listener0);
                break;
            }
            default: {
                final CancellationTokenImpl listener1 = listener;
                ReviewFragment.bridgeHideReview(position, view, fragment, listener1);
                break;
            }
        }
    }

}
