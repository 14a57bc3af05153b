/*
 * Hosts four voucher tabs (currently have, mine, used, expired) in a ViewPager and keeps them in
 * step with login state and voucher events. setupViewPager fills the pager in that fixed order,
 * and the tab labels and every page index used here depend on it. Selecting a page logs an
 * analytics event and, for a signed-in user, reloads pages 1 to 3. A guest who picks any tab but
 * the first sees a membership dialog and is sent back to tab 0. For a signed-in user, a broadcast
 * receiver switches to the mine or used tab after a voucher is assigned or used, and a launch
 * extra picks the starting tab.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;


public class VoucherActivity extends BaseActivity {

    @Override
    public void dosignUp() {
        // Opens account creation on top of this screen without finishing it.
        Intent intent = new Intent();
        intent.setClass(this, CreateAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the one in gotoLogin, so leaving this screen always
        // plays the pop animation pair.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_voucher;
    }

    @Override
    public void gotoLogin() {
        // Drops the three stored mall keys before opening login, then finishes so Back does not
        // return to the voucher tabs.
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled by setupViewPager before the adapter is attached; getItem returns these same
         * instances rather than new ones, so list order is page order.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * Created in onCreate from the application context and used by the page-change listener.
     */
    GAManager gaManager;

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.tab_voucher));
        gaManager = new GAManager(getApplicationContext());
        setTitleBold(true);
        showHideButtonSearch(false);
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);

        tabsVoucherLayout = (TabLayout) findViewById(R.id.tabsVoucherLayout);
        viewpagerVoucher = (ViewPager) findViewById(R.id.viewpagerVoucher);
        setupViewPager(viewpagerVoucher);
        // setupWithViewPager builds the tabs from the adapter, which gives no page titles, so the
        // labels are set afterwards; indices 0 to 3 need all four fragments from setupViewPager.
        tabsVoucherLayout.setupWithViewPager(viewpagerVoucher);
        tabsVoucherLayout.getTabAt(0).setText(R.string.currently_have);
        tabsVoucherLayout.getTabAt(1).setText(R.string.my_voucher);
        tabsVoucherLayout.getTabAt(2).setText(R.string.used);
        tabsVoucherLayout.getTabAt(3).setText(R.string.expired);

        tabsVoucherLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is open to everyone; any other tab without a stored token opens the
                // membership dialog, with this activity as its confirm listener.
                if (tabsVoucherLayout.getSelectedTabPosition() != 0) {
                    String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
                    // Guests may only see the first tab
                    if (token == null) {
                        DialogMemberShip cusdialogmem = new DialogMemberShip(VoucherActivity.this);
                        cusdialogmem.confirmListener = VoucherActivity.this;
                        cusdialogmem.show();
                        // Goes back to page 0, then runs setupWithViewPager again, which recreates
                        // the tabs, so all four labels have to be set again.
                        viewpagerVoucher.setCurrentItem(0);
                        tabsVoucherLayout.setupWithViewPager(viewpagerVoucher);
                        tabsVoucherLayout.getTabAt(0).setText(R.string.currently_have);
                        tabsVoucherLayout.getTabAt(1).setText(R.string.my_voucher);
                        tabsVoucherLayout.getTabAt(2).setText(R.string.used);
                        tabsVoucherLayout.getTabAt(3).setText(R.string.expired);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // The receiver is registered only when a token exists, and onDestroy repeats that check
        // before unregistering. On API 33 and later, registration goes through ReceiverCompat.
        String access_token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        if(access_token != null){


            IntentFilter filter = new IntentFilter("assigned_voucher");
            filter.addAction("use_voucher_success");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                compat.ReceiverCompat.register(this, mAssignedVoucherReceiver, filter);
            } else {
                registerReceiver(mAssignedVoucherReceiver, filter);
            }
        }
        // Picks the start tab. No extras gives tab 0. Otherwise "see_voucher" (default
        // "available_voucher") is compared ignoring case: "my_voucher" or
        // "refres_mine_tab_voucher" open tab 1, and any other value opens tab 0. Example:
        // see_voucher="MY_VOUCHER" selects tab 1.
        Bundle extras = getIntent().getExtras();
        String nextScreen = null;
        if (extras == null) {
            nextScreen = null;
        } else {
            nextScreen = extras.getString("see_voucher", "available_voucher");
        }
        if (nextScreen == null) {
            viewpagerVoucher.setCurrentItem(0);
        } else {
            if ("my_voucher".equalsIgnoreCase(nextScreen)) {
                viewpagerVoucher.setCurrentItem(1);
            } else if ("refres_mine_tab_voucher".equalsIgnoreCase(nextScreen)) {
                viewpagerVoucher.setCurrentItem(1);
            } else {
                viewpagerVoucher.setCurrentItem(0);
            }
        }

        NotiGamePresenter notiGamePresenter = new NotiGamePresenter(null);
    }

    /**
     * Both actions move the pager, but the target page is refreshed only when the
     * "refres_mine_tab_voucher" extra holds that same string, compared ignoring case. Missing
     * extras become "" and never match.
     */
    private final BroadcastReceiver mAssignedVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("assigned_voucher".equalsIgnoreCase(action)) {
                Bundle extras = intent.getExtras();
                String nextScreen = (extras == null) ? "" : extras.getString("refres_mine_tab_voucher");
                if ("refres_mine_tab_voucher".equalsIgnoreCase(nextScreen)) {
                    viewpagerVoucher.setCurrentItem(1);
                    try {
                        // Refreshes the attached instance of the mine page; any exception from the
                        // lookup, the cast or the refresh is caught and ignored.
                        MyVoucherFragment fragment = (MyVoucherFragment) attachedPage(1);
                        fragment.refreshList();
                    } catch (
                            Exception ex) {

                    }
                } else {
                    viewpagerVoucher.setCurrentItem(1);
                }
            } else if ("use_voucher_success".equalsIgnoreCase(action)) {
                Bundle extras = intent.getExtras();
                String nextScreen = (extras == null) ? "" : extras.getString("refres_mine_tab_voucher");
                if ("refres_mine_tab_voucher".equalsIgnoreCase(nextScreen)) {
                    viewpagerVoucher.setCurrentItem(2);
                    try {
                        // Unlike the assigned case, this takes page 2 straight from the adapter's
                        // list instead of through attachedPage.
                        VoucherUsedFragment fragment = (VoucherUsedFragment) ((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(2);
                        fragment.refreshList();
                    } catch (
                            Exception ex) {

                    }
                } else {
                    viewpagerVoucher.setCurrentItem(2);
                }
            }
        }
    };

    /**
     * Returns the first fragment in the FragmentManager whose exact class matches the adapter's
     * page, and falls back to the adapter's own instance. The two can differ when the pager reuses
     * fragments restored after the activity was recreated in place of the list's instances.
     */
    private Fragment attachedPage(int position) {
        Fragment page = ((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(position);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass() == page.getClass()) {
                return f;
            }
        }
        return page;
    }

    private void setupViewPager(ViewPager viewpager) {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The listener is added before the adapter is set, and it reads pages from this local
        // adapter's list rather than through attachedPage.
        viewpagerVoucher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page class logs its own screen event. Pages 1 to 3 also reload when a token
                // exists, and MyVoucherFragment.refreshList ignores the call while a load is still
                // running.
                Fragment fragment = adapter.getItem(position);
                if (fragment instanceof VoucherCurrentlyHaveFragment) {
                    gaManager.trackEvent(MallEvents.eventScreenVoucherAvailable);
                }
                if (fragment instanceof MyVoucherFragment) {
                    gaManager.trackEvent(MallEvents.eventScreenVoucherMine);
                    String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
                    if (token != null) {
                        ((MyVoucherFragment)fragment).refreshList();
                    }
                }
                if (fragment instanceof VoucherUsedFragment) {
                    gaManager.trackEvent(MallEvents.eventScreenVoucherUsed);
                    String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
                    if (token != null) {
                        ((VoucherUsedFragment) fragment).refreshList();
                    }
                }
                if (fragment instanceof VoucherExpiredFragment) {
                    gaManager.trackEvent(MallEvents.eventScreenVoucherExpired);
                    String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
                    if (token != null) {
                        ((VoucherExpiredFragment)fragment).refreshList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This order fixes the page indices 0 to 3 that the tab labels, the receiver and the
        // launch extra rely on.
        VoucherCurrentlyHaveFragment voucherCurrentlyHaveFragment = new VoucherCurrentlyHaveFragment();
        adapter.fragments.add(voucherCurrentlyHaveFragment);
        adapter.fragments.add(new MyVoucherFragment());
        adapter.fragments.add(new VoucherUsedFragment());
        adapter.fragments.add(new VoucherExpiredFragment());
        viewpager.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        // Uses the same token check as registration. An exception from unregisterReceiver, for
        // example for a receiver that was never registered, is printed and the destroy continues.
        String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        if (token != null) {
            try {
                unregisterReceiver(mAssignedVoucherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        super.onDestroy();
    }

    TabLayout tabsVoucherLayout;

    ViewPager viewpagerVoucher;
}
