/*
 * Runs the e-voucher screen: five pages in a ViewPager tied to a TabLayout, and a redeem button
 * that opens a code-entry dialog. The presenter checks each entered code and answers through
 * checkVoucherCodeSuccess or checkVoucherCodeFail, which hide the progress dialog, show a result
 * dialog and, on success, refresh or jump to the "mine" page. Local broadcasts from other screens
 * switch pages through three receivers registered in iniView; onDestroy unregisters them using a
 * flag. A stored "access_token" serves as the login test throughout: without it, login-only tabs
 * snap back to page 0 and a membership dialog appears.
 */
package com.brivevex.app.aeon_haiphong.tabhome.evoucher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.directory.object.CheckVoucherCodeResponse;
import com.brivevex.app.aeon_haiphong.tabhome.evoucher.presenter.VoucherContract;
import com.brivevex.app.aeon_haiphong.tabhome.evoucher.presenter.VoucherPresenter;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.adapter.ViewPagerAdapter;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.MyVoucherFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherCurrentlyHaveFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherExpiredFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherUsedFragment;
import com.google.android.material.tabs.TabLayout;

public class VoucherFragment extends BaseFragment implements VoucherContract.Voucher_View {
    /**
     * The tab positions must match the order of addFrag calls in setupViewPager (0 currently have,
     * 1 exchange coin, 2 mine, 3 used, 4 expired). Reordering the pages without changing these
     * moves the labels and the setCurrentItem targets onto the wrong pages.
     */
    public static final int POSITION_TAB_REDEEM = 1;
    public static final int POSITION_TAB_MINE = 2;
    public static final int POSITION_TAB_USED = 3;
    private static final int POSITION_TAB_AVAILABLE = 0;
    private static final int POSITION_TAB_EXPIRED = 4;
    TabLayout tabsVoucherLayout;
    ViewPager viewpagerVoucher;
    TextView btnRedeem;
    GAManager gaManager;
    private InputVoucherCodeDialog inputVoucherCodeDialog;
    private RedeemVoucherDialog redeemVoucherDialog;
    private VoucherPresenter mVoucherPresenter;
    /**
     * True only while mUsedVoucherReceiver and broadcastMyVoucherReceiver are registered, so
     * onDestroy never unregisters receivers that iniView skipped.
     */
    private boolean mLoginReceiversRegistered;
    /**
     * Its filter holds only "NAVIGATE_TO_MY_VOUCHER", so the action check always matches in
     * practice.
     */
    private final BroadcastReceiver broadcastMyVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("NAVIGATE_TO_MY_VOUCHER".equalsIgnoreCase(intent.getAction())) {
                refreshMyVouchersList();
            }
        }
    };
    /**
     * Handles two actions from one filter: "assigned_voucher" opens the mine tab, and
     * "NAVIGATE_TO_EXCHANGE_COIN" opens the exchange-coin tab.
     */
    private final BroadcastReceiver mAssignedVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("assigned_voucher".equalsIgnoreCase(action)) {
                // result stays "" without extras and becomes null when the key is absent;
                // equalsIgnoreCase(null) is false, so both cases take the else branch.
                String result = "";
                Bundle extras = intent.getExtras();
                if (extras != null) result = extras.getString("refres_mine_tab_voucher");
                Logger.e("xxxxxxxxxxxxxx " + result);
                // Both branches select the mine tab. Only the extra value
                // "refres_mine_tab_voucher" also forces a list reload, because selecting a tab
                // that is already current does not fire onPageSelected.
                if ("refres_mine_tab_voucher".equalsIgnoreCase(result)) {
                    viewpagerVoucher.setCurrentItem(POSITION_TAB_MINE);
                    try {
                        // Any failure here, such as a missing adapter or a page 2 of another type,
                        // is caught and only logged.
                        MyVoucherFragment fragment = (MyVoucherFragment) ((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(POSITION_TAB_MINE);
                        fragment.refreshList();

                    } catch (Exception e) {
                        Logger.e("xxxxxxxxxxxxxx Error refresh after scan");
                    }
                } else {
                    viewpagerVoucher.setCurrentItem(POSITION_TAB_MINE);
                }
            }
            if ("NAVIGATE_TO_EXCHANGE_COIN".equalsIgnoreCase(action)) {
                viewpagerVoucher.setCurrentItem(POSITION_TAB_REDEEM);
            }
        }
    };
    /**
     * No action check: its filter holds only "use_voucher_success", and every delivery selects the
     * used tab.
     */
    private final BroadcastReceiver mUsedVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewpagerVoucher.setCurrentItem(POSITION_TAB_USED);
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_voucher_hai_phong;
    }

    @Override
    protected void iniView(View view) {
        Logger.e("load E-voucher");
        // The three views must be bound before setupViewPager, which works on the viewpagerVoucher
        // field.
        tabsVoucherLayout=view.findViewById(R.id.tabsVoucherLayout);
        viewpagerVoucher=view.findViewById(R.id.viewpagerVoucher);
        btnRedeem=view.findViewById(R.id.btnRedeem);

        setTextHeader(getString(R.string.tab_voucher));
        gaManager = new GAManager(getActivity().getApplicationContext());
        mVoucherPresenter = new VoucherPresenter(this);
        isHideButtonBack(true);
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages. Without it getTabAt returns null. The labels are set afterwards because
        // building the tabs replaces them with the adapter's page titles.
        setupViewPager(viewpagerVoucher);
        tabsVoucherLayout.setupWithViewPager(viewpagerVoucher);
        tabsVoucherLayout.getTabAt(POSITION_TAB_AVAILABLE).setText(R.string.currently_have);
        tabsVoucherLayout.getTabAt(POSITION_TAB_REDEEM).setText(R.string.exchange_coin);
        tabsVoucherLayout.getTabAt(POSITION_TAB_MINE).setText(R.string.my_voucher);
        tabsVoucherLayout.getTabAt(POSITION_TAB_USED).setText(R.string.used);
        tabsVoucherLayout.getTabAt(POSITION_TAB_EXPIRED).setText(R.string.expired);
        tabsVoucherLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Pages 2, 3 and 4 require a stored token. Pages 0 and 1 open freely.
                if (tabsVoucherLayout.getSelectedTabPosition() != POSITION_TAB_AVAILABLE && tabsVoucherLayout.getSelectedTabPosition() != POSITION_TAB_REDEEM) {
                    // Tabs other than "available" and "redeem" require a logged-in user
                    if (SharedPreferencesUtil.getInstance().getString("access_token", null) == null) {
                        DialogMemberShip dialog = new DialogMemberShip(getActivity());
                        // The fragment is assigned to the dialog's iDeleteAllAction field, which
                        // gives the dialog access to this fragment's dosignUp and gotoLogin.
                        dialog.iDeleteAllAction = VoucherFragment.this;
                        dialog.show();
                        // Moving back to page 0 re-fires onTabSelected, but position 0 passes the
                        // check, so it does not loop. Re-running setupWithViewPager rebuilds the
                        // tabs and loses their labels, so all five are set again.
                        viewpagerVoucher.setCurrentItem(POSITION_TAB_AVAILABLE);
                        tabsVoucherLayout.setupWithViewPager(viewpagerVoucher);
                        tabsVoucherLayout.getTabAt(POSITION_TAB_AVAILABLE).setText(R.string.currently_have);
                        tabsVoucherLayout.getTabAt(POSITION_TAB_REDEEM).setText(R.string.exchange_coin);
                        tabsVoucherLayout.getTabAt(POSITION_TAB_MINE).setText(R.string.my_voucher);
                        tabsVoucherLayout.getTabAt(POSITION_TAB_USED).setText(R.string.used);
                        tabsVoucherLayout.getTabAt(POSITION_TAB_EXPIRED).setText(R.string.expired);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Registered whether or not the user is logged in, so onDestroy unregisters it
        // unconditionally.
        IntentFilter intentFilter = new IntentFilter("assigned_voucher");
        intentFilter.addAction("NAVIGATE_TO_EXCHANGE_COIN");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mAssignedVoucherReceiver, intentFilter);
        // These two receivers are registered only when a token exists at view creation. onDestroy
        // unregisters them whenever they were registered here.
        if (SharedPreferencesUtil.getInstance().getString("access_token", null) != null) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mUsedVoucherReceiver, new IntentFilter("use_voucher_success"));
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(broadcastMyVoucherReceiver, new IntentFilter("NAVIGATE_TO_MY_VOUCHER"));
            mLoginReceiversRegistered = true;
        }
        btnRedeem.setOnClickListener(v -> {
            // Returns early when isDoubleClick reports true, so a rapid second tap does not open a
            // second dialog.
            if (isDoubleClick())
                return;
            if (SharedPreferencesUtil.getInstance().getString("access_token", null) == null) {
                DialogMemberShip dialogMemberShip = new DialogMemberShip(requireActivity());
                dialogMemberShip.iDeleteAllAction = this;
                dialogMemberShip.show();
            } else {
                showInputVoucherDialog();
            }
        });
    }

    /**
     * redeemState is 200 after a successful check, or the ApiObj code after a failure. The dialog
     * cannot be cancelled, so the user must close it with OK, which has no extra action.
     */
    private void showRedeemVoucherStateDialog(int redeemState) {
        redeemVoucherDialog = new RedeemVoucherDialog(getContext());
        redeemVoucherDialog.setCancelable(false);
        redeemVoucherDialog.setRedeemState(redeemState);
        redeemVoucherDialog.setConfirmListener(R.string.txt_dialog_ok, null);
        redeemVoucherDialog.show();
    }

    /**
     * A new dialog is built on each click. The field keeps the latest one so
     * checkVoucherCodeSuccess can dismiss it.
     */
    private void showInputVoucherDialog() {
        inputVoucherCodeDialog = new InputVoucherCodeDialog(getContext());
        inputVoucherCodeDialog.setCancelable(false);
        inputVoucherCodeDialog.setConfirmListener(new OnClickConfirmListener() {
            @Override
            public void onClickCheckCode(int voucherCodeType, String voucherCode) {
                if (!isDoubleClick()) {
                    // The progress dialog shown here is hidden by whichever presenter callback
                    // arrives, success or fail.
                    DialogUtils.showHideProgressDialog(getActivity(), true);
                    hideKeyboard();
                    // The code and its type go to the presenter. The outcome comes back through
                    // checkVoucherCodeSuccess or checkVoucherCodeFail.
                    mVoucherPresenter.checkVoucherCode(voucherCode, voucherCodeType);
                }
            }

            @Override
            public void onClickConfirmUseCode() {
            }
        });
        inputVoucherCodeDialog.show();
    }

    /**
     * Needs an attached activity and a created view, because both getActivity() and getView() are
     * dereferenced.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The listener is added before the adapter is set, so it catches every later page change.
        viewpagerVoucher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dispatches by the page fragment's type rather than by the position constants.
                // The mine, used and expired pages always log an analytics event, but reload their
                // lists only when a token is stored.
                Fragment fragment = adapter.getItem(position);
                if (fragment instanceof MyVoucherFragment) {
                    gaManager.logEvent(MallEvents.VOUCHER_MINE_SCREEN);
                    if (SharedPreferencesUtil.getInstance().getString("access_token", null) != null) {
                        ((MyVoucherFragment) fragment).refreshList();
                    }
                }
                if (fragment instanceof VoucherUsedFragment) {
                    gaManager.logEvent(MallEvents.VOUCHER_USED_SCREEN);
                    if (SharedPreferencesUtil.getInstance().getString("access_token", null) != null) {
                        ((VoucherUsedFragment) fragment).refreshList();
                    }
                }
                if (fragment instanceof VoucherExpiredFragment) {
                    gaManager.logEvent(MallEvents.VOUCHER_EXPIRED_SCREEN);
                    if (SharedPreferencesUtil.getInstance().getString("access_token", null) != null) {
                        ((VoucherExpiredFragment) fragment).refreshList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This insertion order defines the tab positions the constants rely on.
        adapter.addFrag(new VoucherCurrentlyHaveFragment());
        adapter.addFrag(new ExchangeCoinFragment());
        adapter.addFrag(new MyVoucherFragment());
        adapter.addFrag(new VoucherUsedFragment());
        adapter.addFrag(new VoucherExpiredFragment());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onDestroy() {
        // Drops the dialog references so the callbacks do not hold on to dialogs from a finished
        // screen.
        redeemVoucherDialog = null;
        inputVoucherCodeDialog = null;
        // Registered regardless of login state, so always unregistered
        try {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mAssignedVoucherReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLoginReceiversRegistered) {
            // The flag is cleared before unregistering, so it stays false even if unregistering
            // throws.
            mLoginReceiversRegistered = false;
            try {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mUsedVoucherReceiver);
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastMyVoucherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onDestroy();
    }

    @Override
    public void dosignUp() {
        Intent intent = new Intent()
                .setClass(getActivity(), CreateAccountActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void gotoLogin() {
        // Three mall keys are removed from preferences before the login screen starts. The host
        // activity then finishes, so back does not return here.
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");
        Intent intent = new Intent()
                .setClass(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void checkVoucherCodeSuccess(Object object) {
        // Order: hide progress, close the input dialog if one is held, show the state-200 result,
        // then refresh the mine page.
        DialogUtils.showHideProgressDialog(getActivity(), false);
        if (inputVoucherCodeDialog != null)
            inputVoucherCodeDialog.dismiss();
        showRedeemVoucherStateDialog(200);
        refreshMyVouchersList();
    }

    /**
     * Finds the MyVoucherFragment page by type, not by POSITION_TAB_MINE. With the default order
     * the loop stops at index 2. If tab 2 is already selected, refreshList is called directly,
     * because setCurrentItem on the current page fires no onPageSelected. Otherwise, for example
     * from tab 0, setCurrentItem(2) switches pages, and onPageSelected reloads the list when a
     * token is stored.
     */
    public void refreshMyVouchersList() {
        // Returns early when the fragment is not added, for example when a broadcast or presenter
        // callback arrives after it was removed.
        if (!isAdded() || viewpagerVoucher.getAdapter() == null)
            return;
        int index = -1;
        for (int i = 0; i < viewpagerVoucher.getAdapter().getCount(); i++) {
            if (((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(i) instanceof MyVoucherFragment) {
                index = i;
                break;
            }
        }
        if (index == -1)
            return;
        // A null TabLayout falls through to setCurrentItem instead of a direct refresh.
        if (tabsVoucherLayout != null && tabsVoucherLayout.getSelectedTabPosition() == index) {
            try {
                MyVoucherFragment fragment = (MyVoucherFragment) ((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(index);
                fragment.refreshList();

            } catch (Exception e) {
            }
        } else {
            viewpagerVoucher.setCurrentItem(index);
        }
    }

    /**
     * Same pattern as refreshMyVouchersList for the used page, index 3 with the default order. A
     * switch triggers the reload through onPageSelected, which reloads only when a token is
     * stored.
     */
    public void refreshUsedVouchers() {
        if (!isAdded() || viewpagerVoucher.getAdapter() == null)
            return;
        int index = -1;
        for (int i = 0; i < viewpagerVoucher.getAdapter().getCount(); i++) {
            if (((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(i) instanceof VoucherUsedFragment) {
                index = i;
                break;
            }
        }
        if (index == -1)
            return;
        if (tabsVoucherLayout != null && tabsVoucherLayout.getSelectedTabPosition() == index) {
            try {
                VoucherUsedFragment fragment = (VoucherUsedFragment) ((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(index);
                fragment.refreshList();

            } catch (Exception e) {
            }
        } else {
            viewpagerVoucher.setCurrentItem(index);
        }
    }

    /**
     * Same pattern for the exchange-coin page, index 1 with the default order. onPageSelected
     * reloads nothing for this page type, so when another tab is selected the method only switches
     * to it, with no refreshList call.
     */
    public void refreshRedeemList() {
        if (!isAdded() || viewpagerVoucher.getAdapter() == null)
            return;
        int index = -1;
        for (int i = 0; i < viewpagerVoucher.getAdapter().getCount(); i++) {
            if (((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(i) instanceof ExchangeCoinFragment) {
                index = i;
                break;
            }
        }
        if (index == -1)
            return;
        if (tabsVoucherLayout != null && tabsVoucherLayout.getSelectedTabPosition() == index) {
            try {
                ExchangeCoinFragment fragment = (ExchangeCoinFragment) ((ViewPagerAdapter) viewpagerVoucher.getAdapter()).getItem(index);
                fragment.refreshList();

            } catch (Exception e) {
            }
        } else {
            viewpagerVoucher.setCurrentItem(index);
        }
    }

    @Override
    public void checkVoucherCodeFail(Object object) {
        // Any exception, for example if object is not an ApiObj, is swallowed silently. Progress
        // is hidden first, so it is already gone by then.
        try {
            DialogUtils.showHideProgressDialog(getActivity(), false);
            showRedeemVoucherStateDialog(((ApiObj) object).code);
            // Only a CheckVoucherCodeResponse carries a voucher, which is passed to the
            // already-shown dialog through setErrorNeedAnotherVoucher.
            if (object instanceof CheckVoucherCodeResponse) {
                redeemVoucherDialog.setErrorNeedAnotherVoucher(((CheckVoucherCodeResponse) object).getVoucher());
            }
        } catch (Exception e) {
        }
    }


}
