/*
 * Hosts the notification screen: a tab bar and a non-swipeable pager with one fragment per
 * notification category, built in a fixed order that changes with the e-commerce flag, the login
 * state and the mall id. onCreate builds the fragments, tab labels and icons as parallel lists,
 * then routes the launching intent. The POSITION_* constants give tab indexes as if the e-commerce
 * tab were present; badge updates, tab selection and the delete button each shift them down by one
 * when it is absent. The static flags openElockerTab and openGameTab are read once the pager
 * exists and are cleared after use.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.lifeStype.event.DialogButtonClickListener;
import com.brivevex.app.ui.feature.notification_evoucher.NotiEVoucherFragment;
import com.brivevex.app.ui.feature.screen_notification.notiMember.CalmeVikFragment;
import com.brivevex.app.ui.feature.treegame.view.Noti_Game_Fragment;
import com.google.android.material.tabs.TabLayout;

import eu.torlerel.spacetablayout.NonSwipeableViewPager;
import eu.torlerel.spacetablayout.SpaceTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;


public class NotificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public request code for callers that start this screen for a result; nothing in this class
     * reads it.
     */
    public static final int START_NOTIFICATION_FOR_RESULT = 203;
    /**
     * Tab indexes below count the e-commerce tab at 1; methods that use them subtract one for
     * later tabs when e-commerce is off.
     */
    private static final int POSITION_NOTIFICATION_GENERAL = 0;
    private static final int POSITION_NOTIFICATION_ECOM = 1;
    private static final int POSITION_NOTIFICATION_PROMOTION = 2;
    private static final int POSITION_NOTIFICATION_EVENT = 3;
    private static final int POSITION_NOTIFICATION_MEMBER_CARD = 4;
    private static final int POSITION_NOTIFICATION_MEMBER_DAY = 5;
    private static final int POSITION_NOTIFICATION_E_VOUCHER = 6;
    private static final int POSITION_NOTIFICATION_E_LOCKER_BINH_TAN = 7;
    /**
     * Same index as POSITION_NOTIFICATION_E_LOCKER_BINH_TAN, so index 7 stands for the game tab or
     * the eLocker tab depending on which fragment setupComponent created.
     */
    private static final int POSITION_NOTIFICATION_GAME = 7;
    private static final int POSITION_NOTIFICATION_E_LOCKER_HADONG = 8;
    /**
     * Static, so any caller can set it before this screen opens or gets a new intent;
     * setCurrentNotificationPage clears it after jumping to the tab.
     */
    public static boolean openElockerTab = false;
    public static boolean openGameTab = false;
    NonSwipeableViewPager viewPager;
    public TabLayout tabLayout;
    Noti_GeneralFragment notiGeneralFragment;
    Noti_EcomFragment notiEcomFragment;
    Noti_PromotionsFragment notiPromotionsFragment;
    Noti_EventsFragment notiEventsFragment;
    Noti_ELockerFragment notiELockerFragment;
    Noti_MemberdayFragment notiMemberdayFragment;
    CalmeVikFragment calmeVikFragment;
    Noti_Game_Fragment gameFragment;
    NotiEVoucherFragment notiEVoucherFragment;
    List<Fragment> fragmentList;
    /**
     * Inflated custom tab views in tab order, kept so updateBadge can find each tab's badge
     * TextView by index.
     */
    View[] listTabViews;
    /**
     * Read once in onCreate; the tab order, the index shifts and the delete routing all depend on
     * it staying fixed for this instance.
     */
    boolean isEnableEcommerce;

    /**
     * Close the e-commerce coming soon dialog
     */
    private static void dismissComingSoonDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Public forwarder to the private dismiss helper; the view argument is passed through
     * untouched.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dismissComingSoonDialog(dialog, view);
    }

    /**
     * show notification is comming soon e-commerce
     */
    public static void showComingSoonDialog(NotificationActivity v) {
        // Static entry point so code that holds only a reference to the activity can show the
        // e-commerce coming-soon dialog.
        v.showDialogECComingSoon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notification);
        tabLayout = findViewById(R.id.spaceTabLayout);

        isEnableEcommerce = MallConfigs.getInstance().isEcommerce();
        // Must run before handleIntent, which walks fragmentList and selects tabs that only exist
        // once setupComponent has built them.
        setupComponent();

        if (getIntent() != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes the new intent before jumping to any tab requested through the static flags;
        // handleIntent may itself select the member-card tab first.
        handleIntent(intent);
        setCurrentNotificationPage();
    }

    /**
     * Handles only the member-card action: it selects the member-card tab (index 4, or 3 without
     * e-commerce) and marks the given notification read. Intents without extras or without an
     * action are ignored, and a missing PARAM_ID_NOTI reads as 0.
     */
    private void handleIntent(Intent intent) {

        String action = intent.getAction();
        Bundle extras;
        if ((extras = intent.getExtras()) != null) {
            int id = extras.getInt("PARAM_ID_NOTI");
            if (!TextUtils.isEmpty(action)) {
                if ("ACTION_OPEN_MEMBER_CARD_NOTI".equals(action)) {
                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof CalmeVikFragment) {
                            tabLayout.getTabAt(isEnableEcommerce ? POSITION_NOTIFICATION_MEMBER_CARD : POSITION_NOTIFICATION_MEMBER_CARD - 1).select();
                            // An attached fragment is told directly; one that is not yet attached
                            // gets the id and a flag in its arguments instead, reusing any
                            // existing arguments bundle so other keys survive.
                            if (fragment.isAdded()) {
                                ((CalmeVikFragment) fragment).readNotification(id);
                            } else {
                                Bundle bundle;
                                if (fragment.getArguments() != null) {
                                    bundle = fragment.getArguments();
                                } else {
                                    bundle = new Bundle();
                                }
                                bundle.putBoolean("IS_RFEAD", true);
                                bundle.putInt("PARAM_ID_NOTI", id);
                                fragment.setArguments(bundle);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps the pager to the eLocker or game tab when the matching static flag is set and the mall
     * has that tab; each flag is cleared only when its branch runs, so a flag set for another mall
     * stays set.
     */
    private void setCurrentNotificationPage() {
        // A stored access token counts as logged in; the game jump needs it because setupComponent
        // only adds the game tab for logged-in users.
        boolean isLogined = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        int mallId = MallConfigs.getInstance().getMallId();

        // open elocker fragment
        if ((mallId == 15
                || mallId == 9
                || mallId == 20
                || mallId == 21
                || mallId == 22) && openElockerTab) {
            viewPager.setCurrentItem(POSITION_NOTIFICATION_E_LOCKER_BINH_TAN);
            openElockerTab = false;
        }
        if ((mallId == 6) && openElockerTab) {
            viewPager.setCurrentItem(POSITION_NOTIFICATION_E_LOCKER_HADONG);
            openElockerTab = false;
        }

        // Mall 6 is checked for the game tab after the eLocker checks, so with both flags set the
        // game tab wins and is the page left showing.
        if ((mallId == 6) && isLogined && openGameTab) {
            viewPager.setCurrentItem(isEnableEcommerce ? POSITION_NOTIFICATION_GAME : POSITION_NOTIFICATION_GAME - 1);
            openGameTab = false;
        }
    }

    /**
     * Builds three lists that must stay parallel to fragmentList: labels, unselected icons and
     * selected icons, all read by the same index. Optional tabs are added only at the end, so the
     * first seven (six without e-commerce) keep fixed positions.
     */
    private void setupComponent() {
        fragmentList = new ArrayList<>();


        notiGeneralFragment = new Noti_GeneralFragment();
        if (isEnableEcommerce) {
            notiEcomFragment = new Noti_EcomFragment();
        }
        notiPromotionsFragment = new Noti_PromotionsFragment();
        notiEventsFragment = new Noti_EventsFragment();
        calmeVikFragment = new CalmeVikFragment();
        notiMemberdayFragment = new Noti_MemberdayFragment();
        notiEVoucherFragment = new NotiEVoucherFragment();


        fragmentList.add(notiGeneralFragment);
        if (isEnableEcommerce) {
            fragmentList.add(notiEcomFragment);
        }
        fragmentList.add(notiPromotionsFragment);
        fragmentList.add(notiEventsFragment);
        fragmentList.add(calmeVikFragment);
        fragmentList.add(notiMemberdayFragment);
        fragmentList.add(notiEVoucherFragment);


        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.tab_general));
        if (isEnableEcommerce) {
            tabList.add(getString(R.string.tab_ecom));
        }
        tabList.add(getString(R.string.tab_promotion));
        tabList.add(getString(R.string.tab_event));
        tabList.add(getString(R.string.member_card));
        tabList.add(getString(R.string.tab_member));
        tabList.add(getString(R.string.e_voucher));

        List<Integer> unSelectedIconList = new ArrayList<>();
        unSelectedIconList.add(R.drawable.icons_general_unselect);
        if (isEnableEcommerce) {
            unSelectedIconList.add(R.drawable.icons_ecom_unselect);
        }
        unSelectedIconList.add(R.drawable.icons_promo_unselect);
        unSelectedIconList.add(R.drawable.icons_news_unselect);
        unSelectedIconList.add(R.drawable.ic_notify_member_card_selected);
        unSelectedIconList.add(R.drawable.icons_member_unselect);
        unSelectedIconList.add(R.drawable.ic_voucher_notice_active);
        List<Integer> selectedIconList = new ArrayList<>();
        selectedIconList.add(R.drawable.icons_general);
        if (isEnableEcommerce) {
            selectedIconList.add(R.drawable.icons_ecom);
        }
        selectedIconList.add(R.drawable.icons_promo);
        selectedIconList.add(R.drawable.icons_news);
        selectedIconList.add(R.drawable.ic_notify_member_card_selected);
        selectedIconList.add(R.drawable.icons_member);
        selectedIconList.add(R.drawable.ic_voucher_notice_active);


        boolean isLogined = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        int mallId = MallConfigs.getInstance().getMallId();

        //Add tab eLocker for noti
        if (isLogined) {
            switch (mallId) {
                case 6:
                    //Add game
                    gameFragment = new Noti_Game_Fragment();
                    fragmentList.add(gameFragment);
                    unSelectedIconList.add(R.drawable.tab_game_icon_unselected);
                    selectedIconList.add(R.drawable.tab_game_icon);
                    tabList.add(getString(R.string.tab_noti_game));
                    //Add elocker
                    notiELockerFragment = new Noti_ELockerFragment();
                    fragmentList.add(notiELockerFragment);
                    unSelectedIconList.add(R.drawable.icons_elocker_unselect);
                    selectedIconList.add(R.drawable.icons_elocker);
                    tabList.add(getString(R.string.tab_elocker));
                    break;
                case 9:
                case 15:
                case 20:
                case 21:
                case 22:
                    notiELockerFragment = new Noti_ELockerFragment();
                    fragmentList.add(notiELockerFragment);
                    unSelectedIconList.add(R.drawable.icons_elocker_unselect);
                    selectedIconList.add(R.drawable.icons_elocker);
                    tabList.add(getString(R.string.tab_elocker));
                    break;
            }
        }


        // Arrays sized after every optional tab is added, so one slot exists per tab.
        final TextView[] tabList_items = new TextView[fragmentList.size()];
        final ImageView[] iconList_items = new ImageView[fragmentList.size()];
        listTabViews = new View[fragmentList.size()];
        viewPager = findViewById(R.id.viewPager);
        // Linking before the adapter is set lets the TabLayout build one tab per adapter page when
        // the adapter arrives, which is what the custom-view loop below relies on.
        tabLayout.setupWithViewPager(viewPager);

        final SpaceTabPagerAdapter pagerAdapter = new SpaceTabPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of one less than the page count keeps every fragment in memory once created, so
        // no page is rebuilt while switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        findViewById(R.id.imbDelete).setOnClickListener(this);

        GAManager gaManager = new GAManager(getApplicationContext());
        gaManager.trackEvent(MallEvents.eventScreenNotification);

        // Gives each tab a custom view with its label and unselected icon; tabs the TabLayout has
        // not created are skipped but their views are still kept for badges.
        for (int i = 0; i < fragmentList.size(); i++) {
            View customTabLayout = getLayoutInflater().inflate(R.layout.custom_tablayout, null);
            iconList_items[i] = customTabLayout.findViewById(R.id.icon);
            tabList_items[i] = customTabLayout.findViewById(R.id.tv_title_tab);
            tabList_items[i].setText(tabList.get(i));

            iconList_items[i].setBackgroundResource(unSelectedIconList.get(i));
            listTabViews[i] = customTabLayout;

            if (tabLayout != null && tabLayout.getTabAt(i) != null) {
                TabLayout.Tab tabLayout1 = tabLayout.getTabAt(i);
                tabLayout1.setCustomView(customTabLayout);
            }
        }

        // Hide the keyboard after changing tab
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only hides the keyboard when some view holds focus; without one there is no
                // window token to pass.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                if (view == null) {
                    return;
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Index 1 is the e-commerce tab only when that fragment exists; before e-commerce
                // has launched it shows the coming-soon dialog and sends no screen-view event.
                if (tab.getPosition() == 1 && notiEcomFragment != null) {
                    if (!MallConfigs.getInstance().hasLaunchedEc()) {
                        showComingSoonDialog(NotificationActivity.this);
                    }
                } else if (tab.getPosition() == 0) {
                    FenvalorManager.trackScreenView(TrackingScreen.screenNotificationsGeneral);
                } else if ((isEnableEcommerce ? tab.getPosition() == 2 : tab.getPosition() == 1)) {
                    FenvalorManager.trackScreenView(TrackingScreen.screenNotificationsPromotions);
                } else if ((isEnableEcommerce ? tab.getPosition() == 6 : tab.getPosition() == 5)) {
                    FenvalorManager.trackScreenView(TrackingScreen.screenNotificationsEVoucher);
                }

                // Runs for every selected tab, including the e-commerce tab that showed the
                // dialog, swapping in the selected icon and accent text colour by the same index.
                iconList_items[tab.getPosition()].setBackgroundResource(selectedIconList.get(tab.getPosition()));
                tabList_items[tab.getPosition()].setTextColor(getResources().getColor(R.color.colorAccent));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabUnReselected = tab.getPosition();
                // Restores the unselected icon and grey label so only the current tab is
                // highlighted.
                iconList_items[tabUnReselected].setBackgroundResource(unSelectedIconList.get(tabUnReselected));
                tabList_items[tab.getPosition()].setTextColor(getResources().getColor(R.color.text_gray));
            }
        });

        // Runs inside setupComponent, so a pending tab flag is honoured on first creation as well
        // as in onNewIntent.
        setCurrentNotificationPage();
    }

    private void showDialogECComingSoon() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NotificationActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_ec_coming_soon, null);
        ImageView ivComingSoon = view.findViewById(R.id.ivComingSoon);
        // The stored language picks the Vietnamese artwork for "vi"; any other value, or none,
        // keeps the image set in the layout.
        SharedPreferences prefs = getSharedPreferences("CURRENT_LANGUAGE", MODE_PRIVATE);
        String currentLanguage = prefs.getString("CURRENT_LANGUAGE", "");
        if (currentLanguage.equals("vi")) {
            ivComingSoon.setImageResource(R.drawable.ec_coming_soon_vi);
        }

        dialogBuilder.setView(view);

        final AlertDialog dialog = dialogBuilder.create();

        view.findViewById(R.id.ibClose).setOnClickListener(new DialogButtonClickListener(dialog, 1));

        // Transparent window background so only the inflated layout's own shape is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Skips showing while the activity is finishing, when a dialog could no longer be attached
        // to its window.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Each setter passes its category's e-commerce-based index; updateBadge adjusts it when
     * e-commerce is off.
     */
    public void setRunReadEvent(int size) {
        updateBadge(POSITION_NOTIFICATION_EVENT, size);
    }

    public void setRunReadGeneral(int size) {
        updateBadge(POSITION_NOTIFICATION_GENERAL, size);
    }

    public void setRunReadPro(int size) {
        updateBadge(POSITION_NOTIFICATION_PROMOTION, size);
    }

    public void setRunReadEcommerce(int size) {
        updateBadge(POSITION_NOTIFICATION_ECOM, size);
    }

    public void setRunReadMemberDay(int size) {
        updateBadge(POSITION_NOTIFICATION_MEMBER_DAY, size);
    }

    public void setRunMemberCard(int size) {
        updateBadge(POSITION_NOTIFICATION_MEMBER_CARD, size);
    }

    public void setRunReadVoucher(int size) {
        updateBadge(POSITION_NOTIFICATION_E_VOUCHER, size);
    }

    /**
     * Malls 9, 15 and 20 to 22 badge index 7; every other mall, including 6, badges index 8.
     */
    public void setRunReadElocker(int size) {

        switch (MallConfigs.getInstance().getMallId()) {
            case 9:
            case 15:
            case 20:
            case 21:
            case 22:
                updateBadge(POSITION_NOTIFICATION_E_LOCKER_BINH_TAN, size);
                break;
            default:
                updateBadge(POSITION_NOTIFICATION_E_LOCKER_HADONG, size);
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.notification_activity;
    }

    /**
     * The index is shifted down by one for tabs after e-commerce when it is off. For example, the
     * events badge at index 3 lands on tab 2. Zero hides the badge, 1 to 9 show the number, and
     * above 9 shows "9+", so 12 displays as "9+".
     */
    private void updateBadge(int tabIndex, int countNoti) {
        // Reads the e-commerce flag again from MallConfigs rather than the isEnableEcommerce
        // field.
        if (!MallConfigs.getInstance().isEcommerce() && tabIndex > POSITION_NOTIFICATION_ECOM) {
            tabIndex -= 1;
        }

        TextView textView = listTabViews[tabIndex].findViewById(R.id.tv_number_notification);
        if (countNoti == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            if (countNoti > 9) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("9+");
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(countNoti));
            }

        }
    }

    /**
     * The delete button asks the fragment on the selected tab to confirm. At index 7, the game
     * fragment is called if it was created, otherwise the eLocker fragment if it was created.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imbDelete) {
            if (isEnableEcommerce) {
                switch (tabLayout.getSelectedTabPosition()) {
                    case POSITION_NOTIFICATION_GENERAL:
                        notiGeneralFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_ECOM:
                        notiEcomFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_PROMOTION:
                        notiPromotionsFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_EVENT:
                        notiEventsFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_MEMBER_CARD:
                        calmeVikFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_MEMBER_DAY:
                        notiMemberdayFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_E_VOUCHER:
                        notiEVoucherFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_E_LOCKER_BINH_TAN:
                        if (gameFragment != null) {
                            gameFragment.showConfirm();
                        } else if (notiELockerFragment != null) {
                            notiELockerFragment.showConfirm();
                        }
                        break;
                    case POSITION_NOTIFICATION_E_LOCKER_HADONG:
                        notiELockerFragment.showConfirm();
                        break;
                }
            } else {
                // Without the e-commerce tab every tab after General sits one index lower.
                switch (tabLayout.getSelectedTabPosition() + (tabLayout.getSelectedTabPosition() > POSITION_NOTIFICATION_GENERAL ? 1 : 0)) {
                    case POSITION_NOTIFICATION_GENERAL:
                        notiGeneralFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_PROMOTION:
                        notiPromotionsFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_EVENT:
                        notiEventsFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_MEMBER_CARD:
                        calmeVikFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_MEMBER_DAY:
                        notiMemberdayFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_E_VOUCHER:
                        notiEVoucherFragment.showConfirm();
                        break;
                    case POSITION_NOTIFICATION_E_LOCKER_BINH_TAN:
                        if (gameFragment != null) {
                            gameFragment.showConfirm();
                        } else if (notiELockerFragment != null) {
                            notiELockerFragment.showConfirm();
                        }
                        break;
                    case POSITION_NOTIFICATION_E_LOCKER_HADONG:
                        notiELockerFragment.showConfirm();
                        break;
                }
            }
        }
    }
}
