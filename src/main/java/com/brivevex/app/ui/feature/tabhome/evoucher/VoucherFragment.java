/*
 * Hosts five voucher tabs in a ViewPager, each a VoucherContainerFragment, and runs the voucher
 * code redeem flow. A redeem click checks for a stored access token and shows a membership dialog
 * when it is absent, otherwise it opens the input dialog. That dialog's confirm listener sends the
 * mode and code to the presenter, which calls back checkVoucherCodeSuccess or checkVoucherCodeFail
 * to show a result dialog. Broadcasts and those callbacks switch tabs or refresh the shown tab,
 * and every refresh is posted 500 ms later on that tab's view. Login state at view setup decides
 * which receivers are registered, and onDestroy unregisters only those.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.adapter.ViewPagerAdapter;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.brivevex.app.ui.feature.tabhome.directory.object.CheckVoucherCodeResponse;
import com.brivevex.app.ui.feature.tabhome.evoucher.presenter.VoucherContract$Voucher_View;
import com.brivevex.app.ui.feature.tabhome.evoucher.presenter.VoucherPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends BaseFragment implements VoucherContract$Voucher_View {
    GAManager gaManager;
    private VoucherPresenter mVoucherPresenter;
    TabLayout tabsVoucherLayout;
    ViewPager viewpagerVoucher;
    TextView btnRedeem;

    private HomeViewModel homeViewModel;
    private InputVoucherCodeDialog inputVoucherCodeDialog;
    private RedeemVoucherDialog redeemVoucherDialog;
    /**
     * Null until setupViewPager runs; the receivers and refreshCurrentFragmentInTab check it
     * before fetching a tab fragment.
     */
    private ViewPagerAdapter viewPagerAdapter = null;

    /**
     * Tab indices must match the order setupViewPager adds fragments: available 0, redeem 1, mine
     * 2, used 3, expired 4. Changing one side without the other mislabels tabs and sends
     * broadcasts to the wrong tab.
     */
    public static final int POSITION_TAB_MINE = 2;
    public static final int POSITION_TAB_REDEEM = 1;
    public static final int POSITION_TAB_USED = 3;

    private static final int POSITION_TAB_AVAILABLE = 0;
    private static final int POSITION_TAB_EXPIRED = 4;
    /**
     * Same instances handed to the adapter; handleWaonMemberShip walks this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Lets onDestroy unregister the login-only receivers only when iniView registered them,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private boolean loggedInReceiversRegistered = false;

    private final BroadcastReceiver broadcastMyVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action match ignores case.
            if ("NAVIGATE_TO_MY_VOUCHER".equalsIgnoreCase(action)) {
                refreshMyVouchersList();
            }
        }
    };

    /**
     * Serves both actions in assignedVoucherFilter and is registered whatever the login state.
     */
    private final BroadcastReceiver mAssignedVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("assigned_voucher".equalsIgnoreCase(action)) {
                // The page is switched first, so the adapter item fetched below is the Mine
                // container. getStringExtra gives null when "tab" is absent, and that null goes to
                // selectTab as it is.
                viewpagerVoucher.setCurrentItem(POSITION_TAB_MINE);
                String tab = intent.getStringExtra("tab");

                if (viewPagerAdapter == null){
                    return;
                }

                Fragment f = viewPagerAdapter.getItem(viewpagerVoucher.getCurrentItem());
                if (f instanceof VoucherContainerFragment){
                    VoucherContainerFragment tvf = (VoucherContainerFragment) f;
                    tvf.selectTab(tab);
                }
            }

            if ("NAVIGATE_TO_EXCHANGE_COIN".equalsIgnoreCase(action)) {
                viewpagerVoucher.setCurrentItem(POSITION_TAB_REDEEM);
            }
        }
    };

    /**
     * Ignores the action and switches to the Used tab on any broadcast it receives; its filter
     * only lets "use_voucher_success" through.
     */
    private final BroadcastReceiver mUsedVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewpagerVoucher.setCurrentItem(POSITION_TAB_USED);
        }
    };

    /**
     * Fragments that are not containers are skipped.
     */
    static void notifyWaonMember(Fragment f){
        if (f instanceof VoucherContainerFragment) {
            VoucherContainerFragment vcf = (VoucherContainerFragment) f;
            vcf.handleWaonMember();
        }
    }

    /**
     * Repeated taps are dropped by isDoubleClick. Without an access token, the membership dialog
     * is shown instead, with this fragment as its confirm listener, and the input dialog stays
     * closed.
     */
    void onRedeemClick() {
        if (isDoubleClick()) return;

        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) == null) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(requireActivity());
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();

            return;
        }

        showInputVoucherDialog();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_voucher_hai_phong;
    }

    /**
     * Views must be found before setupViewPager and setupWithViewPager use them. The lint
     * suppression covers the registerReceiver calls below Android 13 that pass no export flag.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View rootView) {
        tabsVoucherLayout = rootView.findViewById(R.id.tabsVoucherLayout);
        viewpagerVoucher = rootView.findViewById(R.id.viewpagerVoucher);
        btnRedeem = rootView.findViewById(R.id.btnRedeem);
        setTextHeader(getString(R.string.tab_voucher));
        gaManager = new GAManager(getActivity().getApplicationContext());
        mVoucherPresenter = new VoucherPresenter(this);
        isHideButtonBack(true);
        setupViewPager(viewpagerVoucher);
        // setupWithViewPager builds one tab per adapter page, so the five titles can only be set
        // after it. getTabAt would return null for a position without a page.
        tabsVoucherLayout.setupWithViewPager(viewpagerVoucher);
        tabsVoucherLayout.getTabAt(POSITION_TAB_AVAILABLE).setText(R.string.currently_have);
        tabsVoucherLayout.getTabAt(POSITION_TAB_REDEEM).setText(R.string.exchange_coin);
        tabsVoucherLayout.getTabAt(POSITION_TAB_MINE).setText(R.string.my_voucher);
        tabsVoucherLayout.getTabAt(POSITION_TAB_USED).setText(R.string.used);
        tabsVoucherLayout.getTabAt(POSITION_TAB_EXPIRED).setText(R.string.expired);
        tabsVoucherLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Without a token only the available and redeem tabs may open; any other selection
                // shows the membership dialog and moves back to tab 0.
                if (tabsVoucherLayout.getSelectedTabPosition() != POSITION_TAB_AVAILABLE
                        && tabsVoucherLayout.getSelectedTabPosition() != POSITION_TAB_REDEEM
                        && SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) == null) {
                    DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
                    dialogMemberShip.confirmListener = VoucherFragment.this;
                    dialogMemberShip.show();

                    viewpagerVoucher.setCurrentItem(0);
                    // Attaching again rebuilds the tabs from the adapter, which loses the titles,
                    // so all five are set again below.
                    tabsVoucherLayout.setupWithViewPager(viewpagerVoucher);
                    tabsVoucherLayout.getTabAt(POSITION_TAB_AVAILABLE).setText(R.string.currently_have);
                    tabsVoucherLayout.getTabAt(POSITION_TAB_REDEEM).setText(R.string.exchange_coin);
                    tabsVoucherLayout.getTabAt(POSITION_TAB_MINE).setText(R.string.my_voucher);
                    tabsVoucherLayout.getTabAt(POSITION_TAB_USED).setText(R.string.used);
                    tabsVoucherLayout.getTabAt(POSITION_TAB_EXPIRED).setText(R.string.expired);
                }

                // The selected position is read again, after any reset above; the mine, used and
                // expired tabs log no screen view.
                if (tabsVoucherLayout.getSelectedTabPosition() == POSITION_TAB_REDEEM
                        && MallConfigs.getInstance().isJoinedWaon()) {
                    FenvalorManager.trackScreenView(TrackingScreen.screenWaonVoucherList);
                } else if (tabsVoucherLayout.getSelectedTabPosition() == POSITION_TAB_REDEEM) {
                    FenvalorManager.trackScreenView(TrackingScreen.screenEVoucherList);
                } else if (tabsVoucherLayout.getSelectedTabPosition() == POSITION_TAB_AVAILABLE
                        && MallConfigs.getInstance().isJoinedWaon()) {
                    FenvalorManager.trackScreenView(TrackingScreen.screenWaonVoucherList);
                } else if (tabsVoucherLayout.getSelectedTabPosition() == POSITION_TAB_AVAILABLE) {
                    FenvalorManager.trackScreenView(TrackingScreen.screenVoucherPublicCampaigns);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        IntentFilter assignedVoucherFilter = new IntentFilter("assigned_voucher");
        assignedVoucherFilter.addAction("NAVIGATE_TO_EXCHANGE_COIN");

        // From Android 13 the receiver is flagged not exported, so broadcasts sent by other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(requireContext(),
                                           mAssignedVoucherReceiver,
                                           assignedVoucherFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mAssignedVoucherReceiver, assignedVoucherFilter);
        }

        // These two receivers are registered only when logged in. onDestroy unregisters them
        // when they were registered here.
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null) {
            IntentFilter intentFilter = new IntentFilter("use_voucher_success");
            IntentFilter myVoucherFilter = new IntentFilter("NAVIGATE_TO_MY_VOUCHER");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(requireContext(),
                                               mUsedVoucherReceiver,
                                               intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(),
                                               broadcastMyVoucherReceiver,
                                               myVoucherFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                requireContext().registerReceiver(mUsedVoucherReceiver, intentFilter);
                requireContext().registerReceiver(broadcastMyVoucherReceiver, myVoucherFilter);
            }
            // Set only after both registrations have returned.
            loggedInReceiversRegistered = true;
        }

        // Mode 2 reaches VoucherClickListener's default branch, which calls onRedeemClick.
        btnRedeem.setOnClickListener(new VoucherClickListener(this, 2));

        // Scoped to the activity, so this is the same HomeViewModel instance the activity gets
        // from its own provider.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each customer
        // info change picks the redeem tab title from hasWaonCard.
        homeViewModel.getCustomerInfo().observe(getViewLifecycleOwner(), cus -> {
            if (homeViewModel.hasWaonCard()) {
                tabsVoucherLayout.getTabAt(POSITION_TAB_REDEEM).setText(R.string.exchange_point);
            } else {
                tabsVoucherLayout.getTabAt(POSITION_TAB_REDEEM).setText(R.string.exchange_coin);
            }
        });
    }

    /**
     * The page listener refreshes whichever page becomes selected, which lets the refresh methods
     * below switch tabs with setCurrentItem and get a refresh from it.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewpagerVoucher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshCurrentFragmentInTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Clearing keeps the list at exactly five containers if this runs more than once.
        fragments.clear();
        fragments.add(VoucherContainerFragment.Companion.newInstance("available"));
        fragments.add(VoucherContainerFragment.Companion.newInstance("redeem"));
        fragments.add(VoucherContainerFragment.Companion.newInstance("mine"));
        fragments.add(VoucherContainerFragment.Companion.newInstance("used"));
        fragments.add(VoucherContainerFragment.Companion.newInstance("expired"));

        // The adapter list is replaced wholesale and notified before it is attached.
        viewPagerAdapter.fragmentList.clear();
        viewPagerAdapter.fragmentList.addAll(fragments);
        viewPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(0);
    }

    /**
     * Returns early when the fragment is detached or the pager has no adapter. When the redeem tab
     * is already showing, it is refreshed directly, because setCurrentItem on the current page
     * fires no onPageSelected. Otherwise the switch fires onPageSelected, which refreshes.
     * Exceptions are swallowed, so a failure only leaves the tab as it was.
     */
    public void refreshRedeemList(){
        if (!isAdded() || viewpagerVoucher.getAdapter() == null){
            return;
        }
        try{
            if (viewpagerVoucher.getCurrentItem() == POSITION_TAB_REDEEM){
                refreshCurrentFragmentInTab(POSITION_TAB_REDEEM);
                return;
            }

            viewpagerVoucher.setCurrentItem(POSITION_TAB_REDEEM);
        }catch (Exception ignore){
        }
    }

    /**
     * Same pattern as refreshRedeemList, for the Used tab.
     */
    public void refreshUsedVouchers() {
        if (!isAdded() || viewpagerVoucher.getAdapter() == null) {
            return;
        }
        try {
            if (viewpagerVoucher.getCurrentItem() == POSITION_TAB_USED) {
                refreshCurrentFragmentInTab(POSITION_TAB_USED);
                return;
            }

            viewpagerVoucher.setCurrentItem(POSITION_TAB_USED);

        } catch (Exception ignore) {

        }
    }

    /**
     * Same pattern as refreshRedeemList, for the Mine tab; also run by the NAVIGATE_TO_MY_VOUCHER
     * receiver and after a successful code check.
     */
    public void refreshMyVouchersList() {
        if (!isAdded() || viewpagerVoucher.getAdapter() == null) {
            return;
        }
        try {
            if (viewpagerVoucher.getCurrentItem() == POSITION_TAB_MINE) {
                refreshCurrentFragmentInTab(POSITION_TAB_MINE);
                return;
            }

            viewpagerVoucher.setCurrentItem(POSITION_TAB_MINE);
        } catch (Exception ignored) {

        }
    }

    /**
     * Looks up the tab's container by position. It does nothing without an access token or when
     * the container has no view yet. Otherwise refreshData is posted on that view, so it runs on
     * the main thread 500 ms later, and only while the view is attached.
     */
    private void refreshCurrentFragmentInTab(int tabPosition) {
        if (viewPagerAdapter == null) {
            return;
        }
        Fragment f = viewPagerAdapter.getItem(tabPosition);
        if (!(f instanceof VoucherContainerFragment)) {
            return;
        }
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null
                && f.getView() != null) {
            VoucherContainerFragment tvf = (VoucherContainerFragment) f;
            f.getView().postDelayed(tvf::refreshData, 500);
        }
    }

    /**
     * The binding is inflated and stored on the dialog before any listener is attached, because
     * the listeners read it on click. The dialog opens in mode 1. The close icon uses mode 1, the
     * submit button mode 0, textView2 mode 2, which sets dialog mode 1, and textView4 mode 3,
     * which sets dialog mode 2.
     */
    private void showInputVoucherDialog() {
        InputVoucherCodeDialog dialog = new InputVoucherCodeDialog(getContext());
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        dialog.binding = DataBindingUtil.inflate(layoutInflater, R.layout.evoucher_input_dialog_layout, null, false);
        dialog.setContentView(dialog.binding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.updateMode(1);
        dialog.binding.imageView.setOnClickListener(new InputVoucherDialogClickListener(dialog, 1));
        dialog.binding.button.setOnClickListener(new InputVoucherDialogClickListener(dialog, 0));
        dialog.binding.textView2.setOnClickListener(new InputVoucherDialogClickListener(dialog, 2));
        dialog.binding.textView4.setOnClickListener(new InputVoucherDialogClickListener(dialog, 3));
        inputVoucherCodeDialog = dialog;
        inputVoucherCodeDialog.setCancelable(false);
        // Must be an InputVoucherConfirmListener, because the submit click casts to this type.
        inputVoucherCodeDialog.confirmListener = new InputVoucherConfirmListener();
        inputVoucherCodeDialog.show();
    }

    /**
     * Needs an attached activity and a created view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Receives the code entered in the input voucher dialog and sends it to the presenter.
     */
    final class InputVoucherConfirmListener implements OnClickConfirmListener {
        @Override
        public void onConfirm() {

        }

        /**
         * Repeated submits are dropped. The dialog is dismissed and its field cleared before the
         * request, so checkVoucherCodeSuccess finds no input dialog left to dismiss. The dialog's
         * current mode goes to the presenter with the trimmed code.
         */
        void onConfirmCode(int mode, String code) {
            if (isDoubleClick()) return;

            if (inputVoucherCodeDialog != null) {
                inputVoucherCodeDialog.dismiss();
                inputVoucherCodeDialog = null;
            }

            DialogUtils.showProgress(getActivity(), true);
            hideKeyboard();
            mVoucherPresenter.checkVoucher(mode, code);
        }
    }

    /**
     * Each call creates a new dialog and replaces the field. The code is 200 on success and
     * apiObj.code on failure. The binding is read after showRedeemResult, which must leave it set.
     * With a null confirm listener, mode 0 of RedeemVoucherDialogClickListener only closes the
     * dialog.
     */
    private void showRedeemVoucherStateDialog(int code) {
        redeemVoucherDialog = new RedeemVoucherDialog(getContext());
        redeemVoucherDialog.setCancelable(false);
        redeemVoucherDialog.showRedeemResult(code);
        redeemVoucherDialog.binding.secondButton.setText(R.string.txt_dialog_ok);
        redeemVoucherDialog.confirmListener = null;
        redeemVoucherDialog.show();
    }

    /**
     * Hides the progress first. The object must be an ApiObj, otherwise the ClassCastException is
     * swallowed below and no dialog appears. Code 922 shows only the KYC prompt, whose action
     * opens EKYC update when the host is a HomeActivity. Any other code opens the result dialog.
     */
    @Override
    public void checkVoucherCodeFail(Object object) {
        try {
            DialogUtils.showProgress(getActivity(), false);
            ApiObj apiObj = (ApiObj) object;
            if (apiObj.code == 922){
                showDialogRequireKyc(()-> {
                    if (getActivity() instanceof HomeActivity){
                        ((HomeActivity) getActivity()).gotoUpdateEKYC();
                    }
                });

                return;
            }
            int resultCode = apiObj.code;
            showRedeemVoucherStateDialog(resultCode);
            // A CheckVoucherCodeResponse also carries the needed voucher, which is shown in the
            // dialog that was just created.
            if (object instanceof CheckVoucherCodeResponse) {
                redeemVoucherDialog.showVoucherNeeded(((CheckVoucherCodeResponse) object).getVoucher());
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Shows the result dialog with 200, then refreshMyVouchersList moves to the Mine tab or
     * refreshes it if it is already showing.
     */
    @Override
    public void checkVoucherCodeSuccess(Object object) {
        DialogUtils.showProgress(getActivity(), false);
        if (inputVoucherCodeDialog != null) {
            inputVoucherCodeDialog.dismiss();
        }
        showRedeemVoucherStateDialog(200);
        refreshMyVouchersList();
    }

    @Override
    public void dosignUp() {
        Intent signupIntent = new Intent();
        signupIntent.setClass(getActivity(), CreateAccountActivity.class);
        getActivity().startActivity(signupIntent);
    }

    /**
     * Removes three stored mall keys, opens login, and finishes the host activity so it leaves the
     * back stack.
     */
    @Override
    public void gotoLogin() {
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");
        Intent loginIntent = new Intent();
        loginIntent.setClass(getActivity(), LoginActivity.class);
        getActivity().startActivity(loginIntent);
        getActivity().finish();
    }

    /**
     * Each container is told about the membership; forEach stops at the first exception, which is
     * only printed.
     */
    public void handleWaonMemberShip() {
        try {
            fragments.forEach(fragment -> notifyWaonMember(fragment));
        } catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Every resume refreshes the shown tab, with the same token check and 500 ms delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCurrentFragmentInTab(viewpagerVoucher.getCurrentItem());
    }

    @Override
    public void onDestroy() {
        // Only the references are cleared; any dialog still showing is not dismissed here.
        redeemVoucherDialog = null;
        inputVoucherCodeDialog = null;

        // Registered regardless of login state, so always unregistered
        try {
            requireContext().unregisterReceiver(mAssignedVoucherReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unregistered when they were registered in iniView.
        if (loggedInReceiversRegistered) {
            // The flag is cleared before unregistering, so a later onDestroy does not try these
            // receivers again.
            loggedInReceiversRegistered = false;
            try {
                requireContext().unregisterReceiver(mUsedVoucherReceiver);
                requireContext().unregisterReceiver(broadcastMyVoucherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }
}
