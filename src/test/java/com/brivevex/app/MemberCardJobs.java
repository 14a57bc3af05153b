package com.brivevex.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Shared steps of the member card job tests: tap the home screen's member card tab, tap one of
 * the card's shortcuts by its label, and find the screen it opens.
 */
public final class MemberCardJobs {
    private MemberCardJobs() {
    }

    /** Taps the home screen's tab at position. */
    public static void tapTab(HomeActivity home, int position) {
        VoucherJobs.click(((ViewGroup) ((TabLayout) home.findViewById(R.id.spaceTabLayout)).getChildAt(0)).getChildAt(position));
    }

    /** Taps the member card tab, then the card's shortcut row that shows the label. */
    public static void openShortcut(HomeActivity home, int label) throws InterruptedException {
        tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        RecyclerView shortcuts = VoucherJobs.await(() -> {
            View card = home.fragmentList.get(HomeActivity.POSITION_TAB_MEMBER_CARD).getView();
            RecyclerView items = card == null ? null : card.findViewById(R.id.rvItems);
            if (items == null) return null;
            items.measure(0, 0);
            items.layout(0, 0, 1080, 1920);
            return items.getChildCount() > 0 ? items : null;
        });
        for (int i = 0; i < shortcuts.getChildCount(); i++) {
            if (HomeJobs.texts(shortcuts.getChildAt(i)).contains(home.getString(label))) {
                VoucherJobs.click(shortcuts.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no shortcut " + home.getString(label));
    }

    /** The screen of the type, once it shows, among the home screen's fragments and those they hold. */
    public static <F extends Fragment> F screen(HomeActivity home, Class<F> type) throws InterruptedException {
        return VoucherJobs.await(() -> find(home.getSupportFragmentManager(), type));
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
