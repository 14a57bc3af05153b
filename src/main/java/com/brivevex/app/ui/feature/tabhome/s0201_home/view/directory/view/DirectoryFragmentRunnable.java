/*
 * Runs one of two banner steps for DirectoryFragment, chosen by type: 0 scrolls the directory
 * banner pager, and any other value calls the fragment's static callAdvanceBanner.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

public final class DirectoryFragmentRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DirectoryFragmentRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DirectoryFragment fragment = ((DirectoryFragment$5) this.target).this$0;
                // currentPage is passed before it is incremented, so with currentPage 3 the pager
                // scrolls smoothly to page 3 and currentPage becomes 4.
                fragment.viewPagerBannerDirectory.setCurrentItem(fragment.currentPage++, true);
                return;
            default:
                DirectoryFragment.callAdvanceBanner((DirectoryFragment) this.target);
                return;
        }
    }
}
