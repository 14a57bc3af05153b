/*
 * Wraps a DirectoryFragment as an RxJava Action whose run passes that fragment to the static
 * callOnHomeRealtimeCallFinished.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import io.reactivex.functions.Action;

public final class DirectoryFragmentAction implements Action {
    public final DirectoryFragment fragment;

    @Override
    public final void run() {
        DirectoryFragment.callOnHomeRealtimeCallFinished(fragment);
    }

    public DirectoryFragmentAction(DirectoryFragment directoryFragment) {
        this.fragment = directoryFragment;
    }
}
