/*
 * Base class for the app's fragments: it inflates the subclass's layout, binds the shared toolbar
 * widgets (title, back, search, notification badge) and can wrap the view in a swipe-back layout.
 * The badge count comes from shared preferences, using a guest or member key depending on whether
 * an access token is stored. It is read when the view is created, on every resume and whenever an
 * "UPDATE_READ" broadcast arrives; the receiver lives from onViewCreated to onDestroyView. The
 * class also provides fragment transaction helpers and entry points to the locker and EV charging
 * screens. Those entry points branch on login state, stored phone and mall id, then open a web URL
 * in a fragment or fetch locker data and launch an SDK activity.
 */
package com.brivevex.app.ui.base;

import app.ui.listeners.KycDialogClickRouter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.ConfigurationILG;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.ILogicHelper;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.dialog.FacilityMemberShipDialog;
import com.brivevex.app.ui.base.swipe_back.SwipeBackFragment;
import com.brivevex.app.ui.base.swipe_back.SwipeBackLayout;
import com.brivevex.app.ui.feature.ilocker.objects.ILockderStatusService;
import com.brivevex.app.ui.feature.ilocker.objects.LockerAPIResponse;
import com.brivevex.app.ui.feature.ilocker.objects.info.ILockerInfoService;
import com.brivevex.app.ui.feature.ilocker.objects.info.LockerInfoAPIResponse;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_elocker.view.ELockerFragment;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.GiftCodeFragment;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import vn.obranix.sdk.booking.ILogicConfig;

/**
 * Subclasses supply the layout and may override iniView; the membership dialog reports back
 * through gotoLogin and dosignUp, which this class implements.
 */
public abstract class BaseFragment extends SwipeBackFragment implements OnBackPressListener, DialogMemberShip.IMemberShipConfirm {
    /**
     * Inflated in onCreateView, so every subclass must return a valid layout resource.
     */
    public abstract int getLayoutResID();
    /**
     * Called from onCreateView after the toolbar views are bound and their click listeners
     * attached, so overrides can use those fields; skipped when the fragment is not added.
     */
    public void iniView(View v) {
    }
    protected int totalNotifiUnread = 0;
    /**
     * These toolbar views come from findViewById and stay null when a layout lacks them, which is
     * why every helper below checks for null first.
     */
    Toolbar toolbar;
    TextView textHeader;
    ImageButton imgBack;
    ImageView imgLogoTitle;
    ImageButton imbSearch;
    ImageButton imbNotification;
    TextView tvNotification;
    /**
     * Last badge count read from preferences by the receiver, onViewCreated or onResume.
     */
    private int unread;
    /**
     * Read only in onCreateView, so setIsCanSwipeBack must be called before the view is created to
     * take effect.
     */
    private boolean mIsCanSwipeBack = false;
    /**
     * Sticky once set: updateTextNotification skips badge changes while it is true.
     */
    private boolean isHideNotification = false;

    /**
     * Only hides; passing false does not show the toolbar again, and calls made before
     * onCreateView do nothing because the field is still null.
     */
    public void isHideToolbar(boolean isHideToolbar) {
        if (isHideToolbar && toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void isHideButtonBack(boolean isHideButtonBack) {
        if (isHideButtonBack && imgBack != null) {
            imgBack.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is stored even when the views are null, so an early call still blocks later badge
     * updates, although it cannot hide the button itself.
     */
    public void isHideButtonNotification(boolean isHideButtonNotification) {
        this.isHideNotification = isHideButtonNotification;
        if (isHideButtonNotification && (imbNotification != null) && (tvNotification != null)) {
            imbNotification.setVisibility(View.GONE);
            tvNotification.setVisibility(View.GONE);
        }
    }

    public void isHideButtonSearch(boolean isHideButtonSearch) {
        if (isHideButtonSearch && imbSearch != null) {
            imbSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike isHideButtonSearch, this toggles the search button in both directions.
     */
    public void showHideButtonSearch(boolean isShown) {
        if (imbSearch != null) {
            imbSearch.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When set, the toolbar back button calls this listener instead of the activity's
     * onBackPressed.
     */
    private OnBackPressListener mOnBackPressListener;

    public void setOnBackPressListener(OnBackPressListener listener) {
        mOnBackPressListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View v = inflater.inflate(getLayoutResID(), container, false);

        toolbar = v.findViewById(R.id.toolbar);
        textHeader = v.findViewById(R.id.toolbar_title);
        imgBack = v.findViewById(R.id.toolbar_back);
        imgLogoTitle = v.findViewById(R.id.image_in_toolbar);
        imbNotification = v.findViewById(R.id.imbNotification);
        tvNotification = v.findViewById(R.id.tvNotification);
        imbSearch = v.findViewById(R.id.imbSearch);
        if (imgBack != null) {
            View parent = (View) imgBack.getParent();
            // Posted so it runs after layout; before layout getHitRect would return an empty
            // rectangle and the enlarged touch area would be wrong.
            parent.post(() -> onBackButtonTouchAreaExpand(parent));
            imgBack.setOnClickListener(this::onBackButtonClick);
        }

        if (imbSearch != null)
            imbSearch.setOnClickListener(this::onSearchClick);
        if (imbNotification != null)
            imbNotification.setOnClickListener(this::onNotificationClick);
        if (isAdded()) {
            iniView(v);
        }


        if (getSwipeBackLayout() != null)
            getSwipeBackLayout().setEdgeOrientation(3);

        if (getSwipeBackLayout() != null)
            setEdgeLevel(SwipeBackLayout.EdgeLevel.MED);

        // When swipe-back is enabled the inflated view is wrapped in the swipe-back layout,
        // otherwise it is returned as is.
        return mIsCanSwipeBack ? attachToSwipeBack(v) : v;
    }

    /**
     * Elapsed-realtime timestamp of the last accepted click; starting at 0 lets the first click
     * through.
     */
    private long lastTimeClick = 0;

    // check double click btn
    public boolean isDoubleClick() {
        // Example: a click at 5000 ms is accepted and stored; one at 5600 ms (600 apart) counts as
        // a double click; one at 6100 ms (1100 apart) is accepted. Rejected clicks leave the
        // timestamp unchanged, so the one-second window is measured from the last accepted click.
        if (SystemClock.elapsedRealtime() - lastTimeClick > 1000) {
            lastTimeClick = SystemClock.elapsedRealtime();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Grows the back button's touch area by 30 pixels on each side, so a 48 by 48 hit rect becomes
     * 108 by 108. A view holds one TouchDelegate, so this replaces any delegate already set on the
     * parent.
     */
    private void onBackButtonTouchAreaExpand(View parent ) {
            Rect bounds = new Rect();
            imgBack.getHitRect(bounds);
            bounds.top -= 30;
            bounds.left -= 30;
            bounds.bottom += 30;
            bounds.right += 30;

            TouchDelegate touchDelegate = new TouchDelegate(bounds, imgBack);

            parent.setTouchDelegate(touchDelegate);
    }
    private void onBackButtonClick(View v) {
        if (mOnBackPressListener != null) {
            mOnBackPressListener.onBackPressed();
        } else {
            getActivity().onBackPressed();
        }
    }
    /**
     * If the profile must be updated, the profile dialog activity opens instead. Otherwise search
     * starts from this fragment with request code 37701, so the result comes back to this
     * fragment's onActivityResult.
     */
    private void onSearchClick(View v) {
        if (SharedPreferencesUtil.getInstance().isRequireUpdateProfile()) {
            Intent i = new Intent();
            i.setClass(getActivity(), DialogUpdateProfile.class);
            startActivity(i);
    
        } else {
            Intent i = new Intent(getActivity(), SearchStoreActivity.class);
            startActivityForResult(i, 37701);
        }
    }
    /**
     * Uses the same profile check as search, but here the activity starts the notification screen
     * (request code 203), so the result reaches the activity's onActivityResult rather than this
     * fragment's.
     */
    private void onNotificationClick(View v) {
        if (SharedPreferencesUtil.getInstance().isRequireUpdateProfile()) {
            Intent i = new Intent();
            i.setClass(getActivity(), DialogUpdateProfile.class);
            startActivity(i);

        } else {
            Intent intent = new Intent();
            FragmentActivity activity = getActivity();
            intent.setClass(activity, NotificationActivity.class);
            getActivity().startActivityForResult(intent, 203);
        }
    }


    /**
     * Hands this fragment to a BackPressImpl and returns its result, which tells the caller
     * whether the press was handled.
     */
    @Override
    public boolean onBackPressed() {
        BackPressImpl backPressImpl = new BackPressImpl();
        backPressImpl.parentFragment = this;
        return backPressImpl.onBackPressed();
    }

    /**
     * Works in this fragment's child manager. commitAllowingStateLoss lets the commit happen after
     * state is saved, at the cost that the change can be lost on restore;
     * executePendingTransactions then runs it immediately, so the new fragment is in place when
     * this returns.
     */
    public void replaceFragment(int containViewId, Fragment frg, boolean addToBackStack1, @Nullable String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter,
            R.anim.h_fragment_pop_exit);

        if (addToBackStack1) {
            transaction.addToBackStack(null);
        }
        transaction.replace(containViewId, frg, tag);
        transaction.commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Uses the manager that holds f, not a child manager, and adds frg on top without removing
     * anything. The tag names the back-stack entry and is not set as the fragment's tag.
     */
    public void addFragment(int containViewId, Fragment f, Fragment frg, String tag) {
        FragmentTransaction transaction = f.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter,
            R.anim.h_fragment_pop_exit);
        transaction.add(containViewId, frg);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same as the four-argument add, but the back-stack entry has no name.
     */
    public void addFragment(int containViewId, Fragment f, Fragment frg) {
        FragmentTransaction transaction = f.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter,
            R.anim.h_fragment_pop_exit);
        transaction.add(containViewId, frg);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces inside f's child manager and, unlike the four-argument replaceFragment, does not
     * run the transaction immediately.
     */
    public void replaceFragment(int containViewId, Fragment f, Fragment frg) {
        FragmentTransaction transaction = f.getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter,
            R.anim.h_fragment_pop_exit);
        transaction.replace(containViewId, frg);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }


    public void showHideLoading(boolean isShow) {
        DialogUtils.showProgress(getActivity(), isShow);
    }

    /**
     * Must be called before onCreateView, which is the only place the flag is read.
     */
    public void setIsCanSwipeBack(boolean isEnable) {
        mIsCanSwipeBack = isEnable;
    }

    /**
     * Also makes the title visible, since layouts may start with it hidden.
     */
    public void setTextHeader(String text) {
        if (textHeader != null) {
            textHeader.setVisibility(View.VISIBLE);
            textHeader.setText(text);
        }
    }


    public void setImgLogoTitle() {
        // The logo path stored under "mall_logo" is appended to a fixed base address.
        String imgPath = "https://api.shop.example/" + SharedPreferencesUtil.getInstance().sharedPreferences.getString("mall_logo", null);

        // DiskCacheStrategy.ALL caches both the source and the decoded image; dontTransform shows
        // the image without scaling; the placeholder appears while loading.
        RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontTransform()
            .placeholder(R.drawable.images_placeholder);
        Glide.with(getActivity())
            .load(imgPath)
            .apply(requestOptions)
            .into(imgLogoTitle);
    }


    /**
     * Swaps the title between the bold and regular font resources.
     */
    public void setTitleBold(boolean isBold) {
        if (textHeader != null) {
            if (isBold) {
                Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.montserrat_bold);
                textHeader.setTypeface(typeface);

            } else {
                Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.montserrat_regular);
                textHeader.setTypeface(typeface);
            }
        }
    }

    // show dialog require kyc fragment
    public void showDialogRequireKyc(FacilityMemberShipDialog.OnKycListener onKycListener) {
        FacilityMemberShipDialog dialog = FacilityMemberShipDialog.getInstance("TYPE_KYC");
        dialog.show(this.getChildFragmentManager(), "FacilityMemberShipDialog");
        dialog.setKycListener(onKycListener);
    }


    // HIDE KEYBOARD
    public void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().
            getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * On each "UPDATE_READ" broadcast, reads the guest count when no access token is stored and
     * the member count otherwise, then refreshes the badge.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
            if (token == null) {
                unread = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread_guest", 0);
            } else unread = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread", 0);
            updateBadgeFrag(unread);
        }
    };


    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On any key-down event this pops every back-stack entry of the manager holding this
        // fragment (a null name with INCLUSIVE clears all). Returning false lets the event keep
        // propagating. The listener fires only while this view has focus.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            return false;
        });
        IntentFilter iff = new IntentFilter("UPDATE_READ");

        // Register receiver based on SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // SDK 33+
            compat.ReceiverCompat.register(requireContext(), mMessageReceiver, iff);
        } else {
            requireContext().registerReceiver(mMessageReceiver, iff);
        }

        // Sets the initial badge, using the same key choice as the receiver.
        if (tvNotification != null) {
            String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
            if (token == null) {
                unread = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread_guest", 0);
            } else unread = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread", 0);
            updateBadgeFrag(unread);
        }
    }

    @Override
    public void onResume() {
        // Re-reads the count on every resume, with the same key choice as the receiver and
        // onViewCreated.
        super.onResume();
        if (tvNotification != null) {
            if (this instanceof HomeFragment) {
                System.out.println();
            }
            String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
            if (token != null) {
                unread = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread", 0);
            } else unread = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread_guest", 0);
            updateBadgeFrag(unread);
        }
    }

    /**
     * Members see the given number directly. For guests with a stored list of read ids, the
     * argument is ignored: the guest total minus the number of ids separated by ";" is shown.
     * Example: guest total 5 and "a;b" gives 3. Guests without a list see the given number.
     */
    public synchronized void updateBadgeFrag(int unreadNum) {
        String listIdUnread = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_read_notification_ids", null);
        String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        if (token != null) {
            updateTextNotification(unreadNum);
        } else {
            if (listIdUnread != null) {
                String[] listId = listIdUnread.split(";");
                if (listId != null) {
                    unreadNum = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread_guest", 0) - listId.length;
                    updateTextNotification(unreadNum);
                }
            } else {
                updateTextNotification(unreadNum);
            }
        }
    }

    /**
     * Term-and-conditions and gift-code screens hide notification and search and never show a
     * badge. Elsewhere, counts above 9 show "9+", 1 to 9 show the digit, and 0 or less make the
     * badge INVISIBLE, which keeps its layout space unlike GONE. Example: 12 shows "9+"; 0 or -3
     * hides it.
     */
    public void updateTextNotification(int num) {
        if (this instanceof FragmentTermAndConditions || this instanceof GiftCodeFragment) {
            isHideButtonNotification(true);
            isHideButtonSearch(true);
            return;
        }

        if (tvNotification != null && !isHideNotification) {
            if (num > 0) {
                tvNotification.setVisibility(View.VISIBLE);
                if (num > 9) {
                    tvNotification.setText("9+");
                } else
                    tvNotification.setText(num + "");
            } else {
                tvNotification.setVisibility(View.INVISIBLE);
            }
        }
        SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread_guest", 0);
    }


    @Override
    public void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example if onViewCreated never ran, so the exception is caught and the fragment
        // still finishes destroying its view.
        try {
            requireContext().unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * "lang_code" wins when present; otherwise "language_key" is used, falling back to the
     * device's default language.
     */
    private static String getLanguage() {
        String lang = SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null);
        if (lang != null) {
            return SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null);
        } else {
            return SharedPreferencesUtil.getInstance().sharedPreferences.getString("language_key", Locale.getDefault().getLanguage());
        }
    }

    /**
     * The mall id is the configured id when above 0, else the stored "mall_id" when above 0, else
     * 20. Example: configured 0 and stored 7 gives 7; both 0 gives 20. The URL carries customer
     * id, mall id, the given uuid and the locale, and opens in flContent with a back-stack entry.
     */
    public void openEvChargingScreen(String uuid) {
        int mallId = MallConfigs.getInstance().getMallId();
        int user_id = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("user_id", 0);
        int mall_id = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("mall_id", 0);
        int last_mall_id;
        if(mallId <=0){
            if(mall_id > 0){
                last_mall_id = mall_id;
            }else{
                last_mall_id = 20;
            }
        }else{
            last_mall_id = mallId;
        }
        StringBuilder urlEvChargeBuilder = new StringBuilder("https://api.shop.example/mini-app/evercharge?customer_id=");
        urlEvChargeBuilder.append(user_id)
                .append("&mall_id=")
                .append(last_mall_id)
                .append("&uuid=");
        urlEvChargeBuilder.append(uuid);
        String lang = getLanguage();
        urlEvChargeBuilder.append("&locale=").append(lang);
        String url = urlEvChargeBuilder.toString();
        EvChargingFragment frag = EvChargingFragment.newInstance(url);
        replaceFragment(R.id.flContent, frag, true, null);
    }


    /**
     * A user without an access token gets the membership dialog, answered through gotoLogin or
     * dosignUp. A user without a stored phone gets the profile update screen. Otherwise the loader
     * shows and the mall id picks the path: the listed ids open the web locker through
     * getAMLockerInfo, id 9 fetches a logic key, and any other id fetches locker status for the
     * SDK.
     */
    public void handleShowELocker() {
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) == null) {
            DialogMemberShip mDialogMemberShip = new DialogMemberShip(getActivity());
            mDialogMemberShip.confirmListener = this;
            mDialogMemberShip.show();

        }else if (StringUtils.isNullOrEmpty(SharedPreferencesUtil.getInstance().sharedPreferences.getString("phone", null))) {
            Intent i = new Intent();
            i.setClass(getActivity(), DialogUpdateProfile.class);
            startActivity(i);
        }  else {
            showHideLoading(true);
            int mallId = MallConfigs.getInstance().getMallId();
            if(mallId == 15 || mallId == 6
                    || mallId == 20 || mallId == 21 || mallId ==22){
                getAMLockerInfo(false, null);
                return;
            }
            if(mallId == 9) {
                // Both callbacks dismiss the loader; an error dialog appears only when no other
                // dialog is already showing.
                ILogicHelper.fetchLogicKey(getActivity(), new ILogicHelper.ILogicCallback() {
                    @Override
                    public void onSuccess() {
                        showHideLoading(false);
                    }

                    @Override
                    public void onError(String mess) {
                        showHideLoading(false);
                        if (!DialogUtils.isDialogShowing()) {
                            DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), mess, getString(R.string.dialog_ok), new KycDialogClickRouter(10));
                        }
                    }
                });
                return;
            }
            getLockerStatusAndOpenSDK(null);
        }
    }

    /**
     * Clears the stored mall selection keys before opening login and finishing the current
     * activity.
     */
    @Override
    public void gotoLogin() {
        SharedPreferencesUtil.getInstance().removeKey("mall_id");
        SharedPreferencesUtil.getInstance().removeKey("selected_mall");
        SharedPreferencesUtil.getInstance().removeKey("mall_url");
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Opens sign-up on top of the current activity without finishing it.
     */
    @Override
    public void dosignUp() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreateAccountActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * typeScreen is passed through to the config builder. Nothing is shown when the body or its
     * updateData is null; only the loader is dismissed.
     */
    private void getLockerStatusAndOpenSDK(final String typeScreen){
        final ILockderStatusService mLockderStatusService = RetrofitClient.getRetrofit().create(ILockderStatusService.class);
        mLockderStatusService.getUpdateData().enqueue(new MyCallback<LockerAPIResponse>() {
            @Override
            public void onSuccess2(Call<LockerAPIResponse> call, Response<LockerAPIResponse> response) {
                showHideLoading(false);
                if (response.body() != null) {
                    if(response.body().updateData != null) {
                        ILogicConfig.Builder mConfigBuilder = ConfigurationILG.createBuilder(response.body().updateData, typeScreen);
                        if (mConfigBuilder != null) {
                            GAManager gaManager = new GAManager(getActivity());
                            gaManager.trackEvent(MallEvents.eventScreenElocker);
                            // The SDK builds the intent with its extras, then setClass points it
                            // at ILogicActivityV2. It is started from the activity with request
                            // code 12391, so the result goes to the activity.
                            Intent intentToAction = mConfigBuilder.build().getIntent(getActivity());
                            intentToAction.setClass(getActivity(), ILogicActivityV2.class);


                            getActivity().startActivityForResult(intentToAction, 12391);

                            // TRACKING
                            FenvalorManager.trackScreenView(TrackingScreen.screenSmartLocker);
                        } else {
                            // A null builder means the data could not be turned into a
                            // configuration, so a generic failure dialog appears unless one is
                            // already showing.
                            if (!DialogUtils.isDialogShowing()) {
                                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), getString(R.string.your_request_fail), getString(R.string.dialog_ok), new KycDialogClickRouter(13));
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Call<LockerAPIResponse> call, ApiObj exceptionError) {
                // Only ApiErrorObj errors produce a dialog, and only when no dialog is already
                // showing. Status -2 gets the no-internet title; any other status gets the generic
                // error title.
                showHideLoading(false);
                if (exceptionError instanceof ApiErrorObj) {
                    // network error
                    if (DialogUtils.isDialogShowing()) {
                        return;
                    } else if (((ApiErrorObj) exceptionError).getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), exceptionError.getMessage(), getString(R.string.dialog_ok), new KycDialogClickRouter(11));
                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), exceptionError.getMessage(), getString(R.string.dialog_ok), new KycDialogClickRouter(12));
                    }
                }
            }
        });
    }

    /**
     * Shows its own loader, so it can also be called directly and not only from handleShowELocker.
     */
    public void getAMLockerInfo(boolean replaceContainer, String packageId) {
        ILockerInfoService mLockerInfoService = RetrofitClient.getRetrofit().create(ILockerInfoService.class);
        showHideLoading(true);
        mLockerInfoService.getAMLockerInfo().enqueue(new MyCallback<LockerInfoAPIResponse>() {
            @Override
            public void onSuccess2(Call<LockerInfoAPIResponse> call, Response<LockerInfoAPIResponse> response) {
                showHideLoading(false);

                if (response.body() != null) {
                    // The web URL from the response is extended when packageId is given. Example:
                    // "BOX_BOOKING_CHECKOUT_COMPLETED" appends
                    // "&tab=latestsurvey&type=BOX_BOOKING_CHECKOUT_COMPLETED"; another id such as
                    // "X" appends only "&type=X".
                    StringBuilder urlBuilder = new StringBuilder(response.body().data.webViewUrl);
                    if (packageId != null) {
                        if (packageId.equals("BOX_BOOKING_CHECKOUT_COMPLETED")) {
                            urlBuilder.append("&tab=latestsurvey");
                        }

                        urlBuilder.append("&type=").append(packageId);
                    }

                    ELockerFragment elockerFragment = ELockerFragment.newInstance(urlBuilder.toString());
                    // With replaceContainer true, the locker replaces flContainer in the host
                    // activity, and only when that host is a BaseActivity. Otherwise it goes into
                    // this fragment's child flContent.
                    if (replaceContainer) {
                        if (requireActivity() instanceof BaseActivity) {
                            ((BaseActivity) requireActivity()).replaceFragment(R.id.flContainer, elockerFragment, true,
                                null);
                        }
                    } else {
                        replaceFragment(R.id.flContent, elockerFragment, true, null);
                    }
                }
            }

            @Override
            public void onError(Call<LockerInfoAPIResponse> call, ApiObj exceptionError) {
                // Error handling follows getLockerStatusAndOpenSDK but uses requireActivity, which
                // throws if the fragment is no longer attached when the error arrives.
                showHideLoading(false);
                if (exceptionError instanceof ApiErrorObj) {
                    if (DialogUtils.isDialogShowing()) {
                        return;
                    }
                    // network error
                    else if (((ApiErrorObj) exceptionError).getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(requireActivity(), getString(R.string.no_internet), exceptionError.getMessage(), getString(R.string.dialog_ok), new KycDialogClickRouter(14));
                    } else {
                        DialogUtils.showDialogWithTitle(requireActivity(), getString(R.string.dialog_title_error), exceptionError.getMessage(), getString(R.string.dialog_ok), new KycDialogClickRouter(15));
                    }
                }
            }
        });
    }
}
