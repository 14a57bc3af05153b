package com.brivevex.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterMemberInfoFragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/**
 * Shared steps of the member card and voucher job tests: open the home screen as a new member,
 * tap the home screen's member card or voucher tab, tap one of the card's shortcuts by its label,
 * and find the screen it opens.
 */
public final class MemberCardJobs {
    private MemberCardJobs() {
    }

    /**
     * Makes the account (VoucherJobs.newAccount) a member with the phone (register-otp and
     * otp-confirm on the loyalty server), then signs it in and opens its home screen in Central Mall.
     */
    public static HomeActivity openAsMember(JsonObject account, String phone) throws Exception {
        VoucherJobs.joinMembership(account.get("token").getAsString(), account.get("full_name").getAsString(), phone);
        return HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
    }

    /** Taps the voucher tab and gives its page once it shows. */
    public static VoucherFragment openVouchers(HomeActivity home) throws InterruptedException {
        tapTab(home, HomeActivity.POSITION_TAB_VOUCHER);
        return VoucherJobs.await(() -> home.viewPager.getCurrentItem() == HomeActivity.POSITION_TAB_VOUCHER
                && home.fragmentList.get(HomeActivity.POSITION_TAB_VOUCHER).getView() != null
                ? (VoucherFragment) home.fragmentList.get(HomeActivity.POSITION_TAB_VOUCHER) : null);
    }

    /** Taps the home screen's tab at position. */
    public static void tapTab(HomeActivity home, int position) throws InterruptedException {
        HomeJobs.loaded(home);
        VoucherJobs.click(((ViewGroup) ((TabLayout) home.findViewById(R.id.spaceTabLayout)).getChildAt(0)).getChildAt(position));
    }

    /** Taps the member card tab, then the card's shortcut row that shows the label. */
    public static void openShortcut(HomeActivity home, int label) throws InterruptedException {
        tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        RecyclerView shortcuts = VoucherJobs.await(() -> {
            View card = home.fragmentList.get(HomeActivity.POSITION_TAB_MEMBER_CARD).getView();
            RecyclerView items = card == null ? null : card.findViewById(R.id.rvItems);
            return items != null && items.getChildCount() > 0 ? items : null;
        });
        for (int i = 0; i < shortcuts.getChildCount(); i++) {
            if (HomeJobs.texts(shortcuts.getChildAt(i)).contains(home.getString(label))) {
                VoucherJobs.click(shortcuts.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no shortcut " + home.getString(label));
    }

    /** The screen of the type, once it shows, among the activity's fragments and those they hold. */
    public static <F extends Fragment> F screen(FragmentActivity home, Class<F> type) throws InterruptedException {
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

    /** The membership form that home started (RegisterMemberActivity), once its step shows. */
    public static EnterMemberInfoFragment memberForm(HomeActivity home) throws Exception {
        RegisterMemberActivity register = HomeJobs.keep(Robolectric.buildActivity(RegisterMemberActivity.class,
                HomeJobs.started(home, RegisterMemberActivity.class.getName()))).setup().get();
        return VoucherJobs.await(() -> {
            Fragment f = register.getSupportFragmentManager().findFragmentByTag("EnterMemberInfoFragment");
            return f != null && f.getView() != null ? (EnterMemberInfoFragment) f : null;
        });
    }
}
