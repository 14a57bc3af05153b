/*
 * Runs the profile tab of HomeActivity. iniView reads SharedPreferences to decide whether the user
 * is a guest, a social-login user or a regular account, and shows or hides rows to match. The
 * favourite-stores grid is rebuilt from the cached store_list and list_favorite preferences
 * whenever one of three broadcast actions arrives, and once at startup. Un-liking a store goes
 * through FavouriteStorePresenter, whose onSuccess and onFailed results patch the adapter and the
 * stored id list using the single pending deletedItem/deletedIndex pair. Other rows open child
 * screens in flContainerProfile, e-commerce pages through HomeActivity, or dialogs. Logout and
 * account deletion both end in onLogoutSuccess, which clears the session and restarts at
 * LoginActivity.
 */
package com.brivevex.app.ui.feature.tabmore.view;

import app.dimens.DimenIds;
import app.account.devicetoken.GsonHelper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.redeem.PointSystemApiInterface;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.network.redeem.model.EcUserResponseObj;
import com.brivevex.app.network.redeem.model.UserDemoObj;
import com.brivevex.app.ui.base.ItemClickListener;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_select_location.IMallService;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.brivevex.app.ui.feature.tabmore.LogoutDialog;
import com.brivevex.app.ui.feature.tabmore.RemoveAccountDialog;
import com.brivevex.app.ui.feature.tabmore.change_pass.view.ChangePasswordFragment;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStoreDeleteResObj;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStorePutResObj;
import com.brivevex.app.ui.feature.tabmore.presenter.FavouriteStorePresenter;
import com.brivevex.app.ui.feature.tabmore.presenter.IFavouriteStorePresenter;
import com.brivevex.app.ui.feature.tabmore.presenter.LogoutContract;
import com.brivevex.app.ui.feature.tabmore.presenter.LogoutPresenter;
import com.brivevex.app.ui.feature.tabmore.view.change_language.ChangeLanguageFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.GiftCodeFragment;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be HomeActivity: onCreate casts getActivity() to it, and the order, voucher,
 * address, support and e-commerce-terms rows call its openEcomPage.
 */
public class ProfileFragment extends BaseProfileFragment implements LogoutContract.Logout_View,
        View.OnClickListener, IFavouriteStorePresenter.View, ItemClickListener, FavouriteStoreAdapter.OnUnFavouriteStore,
        LogoutDialog.ILogoutAction, DialogMemberShip.IMemberShipConfirm, EditProfileFragment.OnUpdateInfo,
        RemoveAccountDialog.IReAccountAction, LogoutContract.DelAccount_View {
    /**
     * Static, so it belongs to the class rather than to this fragment. Once the change-mall row
     * sets it to true it stays true for the rest of the process unless other code resets it, and
     * nothing in this class clears it.
     */
    public static boolean isFromChangeMall;
    /**
     * True when no access_token is stored. It is set once in iniView, and onClick and
     * openEditProfile use it to send guests to the membership dialog instead of member-only
     * screens.
     */
    private boolean mIsGuestMode;
    /**
     * Read from the is_login_social preference in iniView and used only to choose which rows are
     * shown; openEditProfile reads its own flag from the activity's intent instead.
     */
    private boolean mIsSocialMode;
    private String avatar;
    /**
     * Mall parsed from the selected_mall preference in iniView. reloadMallPhoneAndDial falls back
     * to its phone when the mall-detail call gives none, and checks it for null before use.
     */
    private MallData selectedMall;

    private HomeViewModel viewModel;

    RelativeLayout rlLogout;
    RelativeLayout rlUserAddress;
    RelativeLayout rlOrderList;
    RelativeLayout rlMyVoucher;
    RelativeLayout rlChangeMall;
    RelativeLayout rlChangePassW;
    RelativeLayout rlConnectWithUs;
    RelativeLayout rlChangeLanguage;
    RelativeLayout rlEcomTerm;
    RelativeLayout rlTermAndConditions;
    RelativeLayout rlLoginOrRegister;
    TextView tvLanguage;
    RelativeLayout rlGiftCode;
    RelativeLayout rlSupportCenter;
    RelativeLayout rlRegisterLoyalty;

    RelativeLayout rlRemoveAcount;

    /**
     * Replaced by a new instance on every setUpRecycleView call. onSuccess and onFailed edit its
     * stores list directly, so they assume the grid has been built at least once.
     */
    private FavouriteStoreAdapter mFavouriteStoreAdapter;
    TextView tvFavouriteStores, mTvProfileUserName, tvEditProfile, tvOnlineShopping;
    /**
     * Favourite stores currently shown. The broadcast receivers replace it with a new list each
     * time, and the same object is handed to the adapter, which is why onUnLike can index it by
     * adapter position.
     */
    private List<StoreObj> mFavouriteStoresObjList = new ArrayList<>();

    FrameLayout flFavouriteStore;
    RecyclerView rvFavouriteStores;

    ProgressBar pbLoading;
    SwipeRefreshLayout srlFavouriteStores;
    private FavouriteStorePresenter mFavouriteStorePresenter;
    /**
     * deletedItem and deletedIndex hold the one store whose removal or undo is in flight. onUnLike
     * sets them; onSuccess, onFailed and the snackbar's undo action read them. onUnLike refuses a
     * new removal while the snackbar is showing, so a second tap cannot overwrite them mid-flight.
     */
    private StoreObj deletedItem;
    private int deletedIndex;

    private Call<MallApiObj> apiObjCall;
    private IMallService mallService;
    private List<MallData> mallData = new ArrayList<>();
    //Logout
    private LogoutPresenter presenter;
    TextView tvSetting;
    LinearLayout lnSetting;
    LinearLayout lnOnlineShopping;
    /**
     * Built and styled once in iniView and reused for every removal; onUnLike sets its undo action
     * and callbacks again each time.
     */
    private Snackbar snackbar;
    private String fullName;
    /**
     * Set in onCreate by casting the host; used for the e-commerce pages and for sendLoginData on
     * logout.
     */
    HomeActivity homeActivity;
    /**
     * Mirrors customerInfo's hasFormProcessing value. While true, openEditProfile shows a waiting
     * dialog instead of the edit screen; onUpdate can also set it after a save.
     */
    private boolean hasFormProcessing = false;
    /**
     * Handles the "load_favorite" action. iniView also calls it directly with a null intent, which
     * causes no problem because the intent is never read. It joins the cached store list against
     * the favourite ids: for store_list ids 3, 5, 8 and list_favorite [8, 3], the grid gets stores
     * 3 and 8, which setUpRecycleView then sorts by title. It does nothing without a session
     * token.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {

            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                ArrayList<Integer> listFavorite = new ArrayList<>();
                ArrayList<StoreObj> storeList = new ArrayList<>();
                Gson gson = new Gson();
                // store_list is the full cached store list; list_favorite is a JSON array of ids
                // and defaults to an empty array here.
                storeList.addAll(gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("store_list", null), new TypeToken<List<StoreObj>>() {
                }.getType()));
                listFavorite.addAll(gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", "[]"), new TypeToken<List<Integer>>() {
                }.getType()));

                mFavouriteStoresObjList = new ArrayList<>();

                // A store matches if its id appears anywhere in list_favorite. addFavorite stores
                // both a store's id and its other-language id, so either one is enough. The inner
                // break stops at the first match, so each entry of store_list is added at most
                // once.
                if (listFavorite.size() > 0) {
                    for (StoreObj storeObj : storeList) {
                        for (int id : listFavorite) {
                            if (storeObj.getId() == id) {
                                mFavouriteStoresObjList.add(storeObj);
                                // The grid is rebuilt after every match, so the last call is the
                                // one that shows the full list.
                                setUpRecycleView(mFavouriteStoresObjList);
                                break;
                            }
                        }
                    }
                } else {
                    // With no favourite ids the grid is still rebuilt, now empty, so stores that
                    // were unliked elsewhere disappear here too.
                    setUpRecycleView(mFavouriteStoresObjList);
                }

            }
        }
    };
    /**
     * Same rebuild as mMessageReceiver, run for the "favorite_from_detail" action.
     */
    private final BroadcastReceiver mFavoriteStoreDetailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                ArrayList<Integer> listFavorite = new ArrayList<>();
                ArrayList<StoreObj> storeList = new ArrayList<>();
                Gson gson = new Gson();
                storeList.addAll(gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("store_list", null), new TypeToken<List<StoreObj>>() {
                }.getType()));
                listFavorite.addAll(gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", ""), new TypeToken<List<Integer>>() {
                }.getType()));

                mFavouriteStoresObjList = new ArrayList<>();

                if (listFavorite.size() > 0) {
                    for (StoreObj storeObj : storeList) {
                        for (int id : listFavorite) {
                            if (storeObj.getId() == id) {
                                mFavouriteStoresObjList.add(storeObj);
                                setUpRecycleView(mFavouriteStoresObjList);
                                break;
                            }
                        }
                    }
                } else {
                    setUpRecycleView(mFavouriteStoresObjList);
                }
            }
        }
    };
    /**
     * Same rebuild again, run for the "favorite_from_list" action.
     */
    private final BroadcastReceiver mFavoriteStoreListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                ArrayList<Integer> listFavorite = new ArrayList<>();
                ArrayList<StoreObj> storeList = new ArrayList<>();
                Gson gson = new Gson();
                storeList.addAll(gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("store_list", null), new TypeToken<List<StoreObj>>() {
                }.getType()));
                listFavorite.addAll(gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", ""), new TypeToken<List<Integer>>() {
                }.getType()));

                mFavouriteStoresObjList = new ArrayList<>();

                if (listFavorite.size() > 0) {
                    for (StoreObj storeObj : storeList) {
                        for (int id : listFavorite) {
                            if (storeObj.getId() == id) {
                                mFavouriteStoresObjList.add(storeObj);
                                setUpRecycleView(mFavouriteStoresObjList);
                                break;
                            }
                        }
                    }
                } else {
                    setUpRecycleView(mFavouriteStoresObjList);
                }
            }
        }
    };

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_profile;
    }

    /**
     * Works on the view whose ids come from fragment_profile (getLayoutResID). It binds views and
     * listeners, picks the guest, social or regular layout, styles the snackbar, and registers the
     * three favourites receivers. It then draws any favourites already cached. It reads viewModel,
     * so onCreate has to have run first.
     */
    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void iniView(View view) {

        this.mTvProfileUserName = view.findViewById(R.id.tvProfileUserName);
        this.tvEditProfile = view.findViewById(R.id.tvEditProfile);
        this.rlLogout = view.findViewById(R.id.rlLogout);
        this.tvSetting = view.findViewById(R.id.tvSetting);
        this.tvFavouriteStores = view.findViewById(R.id.tvFavouriteStores);
        this.tvOnlineShopping = view.findViewById(R.id.tvOnlineShopping);
        this.tvLanguage = view.findViewById(R.id.tvLanguage);
        this.lnSetting = view.findViewById(R.id.lnSetting);
        this.lnOnlineShopping = view.findViewById(R.id.lnOnlineShopping);
        this.flFavouriteStore = view.findViewById(R.id.flFavouriteStore);
        this.rvFavouriteStores = view.findViewById(R.id.rvFavouriteStores);
        this.srlFavouriteStores = view.findViewById(R.id.srlFavouriteStores);
        this.pbLoading = view.findViewById(R.id.pbLoading);
        this.rlChangeLanguage = view.findViewById(R.id.rlChangeLanguage);
        this.rlChangeMall =  view.findViewById(R.id.rlChangeMall);
        this.rlOrderList =  view.findViewById(R.id.rlOrderList);
        this.rlMyVoucher=  view.findViewById(R.id.rlMyVoucher);
        this.rlSupportCenter=  view.findViewById(R.id.rlSupportCenter);
        this.rlEcomTerm=  view.findViewById(R.id.rlEcomTerm);
        this.rlUserAddress=  view.findViewById(R.id.rlUserAddress);
        this.rlRegisterLoyalty=  view.findViewById(R.id.rlRegisterLoyalty);
        this.rlConnectWithUs = view.findViewById(R.id.rlConnectWithUs);
        this.rlLoginOrRegister = view.findViewById(R.id.rlLoginOrRegister);
        this.rlTermAndConditions = view.findViewById(R.id.rlTermAndConditions);
        this.rlChangePassW = view.findViewById(R.id.rlChangePass);
        this.rlGiftCode = view.findViewById(R.id.rlGiftCode);
        this.mIvProfileUserAvatar = view.findViewById(R.id.ivProfileUserAvatar);
        rlRemoveAcount = view.findViewById(R.id.rlRemoveAcount);


        IntentFilter mMessageFilter = new IntentFilter("load_favorite");

        // From TIRAMISU on, registration goes through ContextCompat.registerReceiver. Older versions use the plain call,
        // which the SuppressLint on this method covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(requireContext(), mMessageReceiver, mMessageFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mMessageReceiver, mMessageFilter);
        }

        setTextHeader(getString(R.string.bottom_nav_profile));
        isHideButtonBack(true);
        rlLogout.setOnClickListener(this);
        rlChangeLanguage.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        // Two separate settings combine here. hasLaunchedEc decides what a tap does: switch to the
        // online-shopping panel or show the coming-soon dialog. isEcommerce, checked below,
        // decides whether the tab is visible at all.
        if(MallConfigs.getInstance().hasLaunchedEc()){
            tvOnlineShopping.setOnClickListener(this);
        }else{
            tvOnlineShopping.setOnClickListener(v -> showDialogECComingSoon());
        }
        tvFavouriteStores.setOnClickListener(this);
        tvEditProfile.setOnClickListener(this);

        rlConnectWithUs.setOnClickListener(this);
        rlTermAndConditions.setOnClickListener(this);
        rlLoginOrRegister.setOnClickListener(this);
        rlChangePassW.setOnClickListener(this);
        rlChangeMall.setOnClickListener(this);
        rlOrderList.setOnClickListener(this);
        rlMyVoucher.setOnClickListener(this);
        rlSupportCenter.setOnClickListener(this);
        rlEcomTerm.setOnClickListener(this);
        rlUserAddress.setOnClickListener(this);
        rlRegisterLoyalty.setOnClickListener(this);
        rlGiftCode.setOnClickListener(this);
        mIvProfileUserAvatar.setOnClickListener(this);
        rlRemoveAcount.setOnClickListener(this);



        // Pull-to-refresh is turned off, so the grid changes only through the broadcasts and the
        // favourite callbacks.
        srlFavouriteStores.setEnabled(false);

        mFavouriteStorePresenter = new FavouriteStorePresenter(this);

        avatar = SharedPreferencesUtil.getInstance().preferences.getString("avatar", "");
        // Guest mode depends only on whether an access token is stored. The same test gates the
        // receivers, setShowGiftCodeTab and onUnLike.
        mIsGuestMode = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;
        mIsSocialMode = SharedPreferencesUtil.getInstance().preferences.getBoolean("is_login_social", false);
        // The view model is activity-scoped, so this observer sees customer info loaded by other
        // screens of HomeActivity. It is tied to the view lifecycle and stops when this view is
        // destroyed. Only a hasFormProcessing value of 1 blocks editing.
        viewModel.customerInfo.observe(getViewLifecycleOwner(), ci -> {
            mTvProfileUserName.setText(ci.getFullName());
            this.hasFormProcessing = ci.getHasFormProcessing() == 1;
        });
        if (MallConfigs.getInstance().isEcommerce()) {
            this.tvOnlineShopping.setVisibility(View.VISIBLE);
        } else {
            this.tvOnlineShopping.setVisibility(View.GONE);
        }
        // The loyalty row shows only when no card number is stored. The guest branch below hides
        // it again, so guests never see it.
        if(SharedPreferencesUtil.getInstance().preferences.getString("loyalty_card_number", null) == null){
            this.rlRegisterLoyalty.setVisibility(View.VISIBLE);
        }else{
            this.rlRegisterLoyalty.setVisibility(View.GONE);
        }

        // Three layouts. Guests lose every account row and get the guest avatar and name.
        // Social-login users keep the account rows but lose change-password and login. Regular
        // users lose only the login row. Both signed-in cases load the stored avatar URL as a
        // circle, with the guest avatar as placeholder and on error.
        if (mIsGuestMode) {
            mIvProfileUserAvatar.setImageResource(R.drawable.avatar_guest);
            rlOrderList.setVisibility(View.GONE);
            rlMyVoucher.setVisibility(View.GONE);
            rlUserAddress.setVisibility(View.GONE);
            rlRegisterLoyalty.setVisibility(View.GONE);
            rlChangePassW.setVisibility(View.GONE);
            rlLogout.setVisibility(View.GONE);
            rlRemoveAcount.setVisibility(View.GONE);
            mTvProfileUserName.setText(R.string.profile_name_guest);
        } else if (mIsSocialMode) {
            rlChangePassW.setVisibility(View.GONE);
            rlLoginOrRegister.setVisibility(View.GONE);
            Glide.with(getContext()).load(avatar)
                    .error(R.drawable.avatar_guest)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.avatar_guest).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mIvProfileUserAvatar);
        } else {
            rlLoginOrRegister.setVisibility(View.GONE);
            Glide.with(getContext()).load(avatar)
                    .error(R.drawable.avatar_guest)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.avatar_guest).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mIvProfileUserAvatar);
        }
        //Logout
        presenter = new LogoutPresenter(this, this);
        // The text is wrapped in a white font tag through Html.fromHtml, and the text view is also
        // set white below, so it stays white on the custom background. 3000 is a duration in
        // milliseconds; onUnLike sets the same value again before showing.
        snackbar = Snackbar.make(view, Html.fromHtml(
                "<font color=\"#ffffff\">" + getText(R.string.favourite_store_is_removed) + "</font>"),
                3000);
        View layout = snackbar.getView();

        // The cast assumes the snackbar's view uses margin layout params. The 4sdp margin applies
        // only to the left and right.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        params.setMargins((int) getResources().getDimension(DimenIds._4sdp),
                0, (int) getResources().getDimension(DimenIds._4sdp), 0);

        layout.setLayoutParams(params);
        layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_snack_bar));
        TextView tvSnackBar = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        tvSnackBar.setTextColor(Color.WHITE);

        // lang_code wins when present. Otherwise language_key is used, falling back to the device
        // language. Only "vi" shows the Vietnamese label; every other code shows English.
        String langCode = "";
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }
        if(langCode.equals("vi")){
            tvLanguage.setText(requireContext().getString(R.string.language_vi));
        }else{
            tvLanguage.setText(requireContext().getString(R.string.language_en));

        }

        // selectedMall can stay null if no mall was saved; reloadMallPhoneAndDial checks for that
        // before reading its phone.
        String currentMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
        selectedMall = GsonHelper.fromJson(MallData.class, currentMall);

        // Both actions map to receivers with the same rebuild logic as mMessageReceiver. onDestroy
        // unregisters all three.
        IntentFilter mFavoriteFilter1 = new IntentFilter("favorite_from_detail");
        IntentFilter mFavoriteFilter2 = new IntentFilter("favorite_from_list");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(requireContext(), mFavoriteStoreDetailReceiver, mFavoriteFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), mFavoriteStoreListReceiver, mFavoriteFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mFavoriteStoreDetailReceiver, mFavoriteFilter1);
            requireContext().registerReceiver(mFavoriteStoreListReceiver, mFavoriteFilter2);
        }

        // Runs after rlGiftCode is bound and touches only that row.
        setShowGiftCodeTab();
        // The home screen may have loaded the stores before this page existed: build the
        // favourites from what it saved, as its "load_favorite" broadcast would.
        if (SharedPreferencesUtil.getInstance().preferences.getString("store_list", null) != null) {
            mMessageReceiver.onReceive(requireContext(), null);
        }
    }

    /**
     * The gift-code row is visible only when all of these hold: a session token exists,
     * mall_config is stored, an entry with key gift_code has status 1, a non-empty gift_code is
     * stored, and is_gift_code_used is exactly 0. A missing flag reads as -1 and hides the row.
     * With no gift_code entry the row keeps its layout visibility; with several entries, the last
     * one decides.
     */
    private void setShowGiftCodeTab() {
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {

            Gson gson = new Gson();
            Type giftCodeListType = new TypeToken<List<ConfigMallObj>>() {
            }.getType();
            String listConfig = SharedPreferencesUtil.getInstance().preferences.getString("mall_config", null);

            if (listConfig != null) {
                List<ConfigMallObj> listCF = gson.fromJson(listConfig, giftCodeListType);

                for (ConfigMallObj obj : listCF) {
                    if ("gift_code".equals(obj.key)) {
                        if (obj.status == 1) {
                            String giftCode = SharedPreferencesUtil.getInstance().preferences.getString("gift_code", null);
                            int isUsed = SharedPreferencesUtil.getInstance().preferences.getInt("is_gift_code_used", -1);
                            if (giftCode != null && !giftCode.equals("")) {
                                if (isUsed == 0) {
                                    rlGiftCode.setVisibility(View.VISIBLE);
                                } else {
                                    rlGiftCode.setVisibility(View.GONE);
                                }
                            } else {
                                rlGiftCode.setVisibility(View.GONE);
                            }

                        } else {
                            rlGiftCode.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                rlGiftCode.setVisibility(View.GONE);
            }
        } else {
            rlGiftCode.setVisibility(View.GONE);
        }
    }

    /**
     * One listener for every row bound in iniView, dispatched on view id. The three tab headers,
     * tvSetting, tvOnlineShopping and tvFavouriteStores, act as a segmented control. The tapped
     * one gets the white-on-border style, the other two are reset, and only its panel stays
     * visible. Guests who tap the avatar, shopping or favourites get the membership dialog
     * instead.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlLoginOrRegister) {
            gotoLogin();
        } else if (id == R.id.rlLogout) {
            LogoutDialog logoutDialog = new LogoutDialog(getActivity());
            logoutDialog.profileFragment = this;
            logoutDialog.show();
        } else if (id == R.id.ivProfileUserAvatar) {
            if (mIsGuestMode) {
                DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
                dialogMemberShip.confirmListener = this;
                dialogMemberShip.show();

            } else {
                // Signed-in users get the image picker with its title and cropping turned on,
                // reporting back to this fragment.
                ImagePickerDialog imagePickerDialog = new ImagePickerDialog((Context) getActivity());
                imagePickerDialog.showTitle = true;
                imagePickerDialog.withCrop = true;
                imagePickerDialog.pickListener = this;
                imagePickerDialog.show();
            }

        } else if (id == R.id.tvSetting) {
            tvFavouriteStores.setBackgroundColor(Color.TRANSPARENT);
            tvFavouriteStores.setTextColor(Color.BLACK);
            tvOnlineShopping.setBackgroundColor(Color.TRANSPARENT);
            tvOnlineShopping.setTextColor(Color.BLACK);
            tvSetting.setTextColor(Color.WHITE);
            tvSetting.setBackgroundResource(R.drawable.button_border);
            lnSetting.setVisibility(View.VISIBLE);
            flFavouriteStore.setVisibility(View.GONE);
            lnOnlineShopping.setVisibility(View.GONE);
            flFavouriteStore.startAnimation(AnimationUtils.loadAnimation(flFavouriteStore.getContext(), R.anim.h_fragment_pop_exit));
        } else if (id == R.id.tvOnlineShopping) {
            if (mIsGuestMode) {
                DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
                dialogMemberShip.confirmListener = this;
                dialogMemberShip.show();
            } else {
                tvFavouriteStores.setBackgroundColor(Color.TRANSPARENT);
                tvFavouriteStores.setTextColor(Color.BLACK);
                tvSetting.setBackgroundColor(Color.TRANSPARENT);
                tvSetting.setTextColor(Color.BLACK);
                tvOnlineShopping.setTextColor(Color.WHITE);
                tvOnlineShopping.setBackgroundResource(R.drawable.button_border);
                lnOnlineShopping.setVisibility(View.VISIBLE);
                lnSetting.setVisibility(View.GONE);
                flFavouriteStore.setVisibility(View.GONE);
                lnOnlineShopping.startAnimation(AnimationUtils.loadAnimation(lnOnlineShopping.getContext(), R.anim.h_fragment_enter));
            }
        } else if (id == R.id.tvFavouriteStores) {
            if (mIsGuestMode) {
                DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
                dialogMemberShip.confirmListener = this;
                dialogMemberShip.show();
            } else {
                tvSetting.setBackgroundColor(Color.TRANSPARENT);
                tvSetting.setTextColor(Color.BLACK);
                tvOnlineShopping.setBackgroundColor(Color.TRANSPARENT);
                tvOnlineShopping.setTextColor(Color.BLACK);
                tvFavouriteStores.setTextColor(Color.WHITE);
                tvFavouriteStores.setBackgroundResource(R.drawable.button_border);
                flFavouriteStore.setVisibility(View.VISIBLE);
                lnOnlineShopping.setVisibility(View.GONE);
                lnSetting.setVisibility(View.GONE);
                flFavouriteStore.startAnimation(AnimationUtils.loadAnimation(flFavouriteStore.getContext(), R.anim.h_fragment_enter));
            }
        } else if (id == R.id.tvEditProfile) {
            openEditProfile();
        } else if (id == R.id.rlChangeLanguage) {
            ChangeLanguageFragment changeLanguageFragment = new ChangeLanguageFragment();
            replaceFragment(R.id.flContainerProfile, this, changeLanguageFragment);
        } else if (id == R.id.rlConnectWithUs) {
            reloadMallPhoneAndDial();
        } else if (id == R.id.rlTermAndConditions) {
            Fragment wvFragment = new FragmentTermAndConditions();
            Bundle bundle = new Bundle();
            bundle.putInt("check_code", 1);
            wvFragment.setArguments(bundle);
            replaceFragment(R.id.flContainerProfile, this, wvFragment);
        } else if (id == R.id.rlChangePass) {
            // Unlike the other child screens, this one is added with an explicit transaction on
            // the child fragment manager; addToBackStack lets Back return to the profile.
            ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment(this);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.flContainerProfile, changePasswordFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (id == R.id.rlRemoveAcount) {
            RemoveAccountDialog removeAccountDialog = new RemoveAccountDialog(getActivity());
            removeAccountDialog.profileFragment = this;
            removeAccountDialog.show();

        } else if (id == R.id.rlGiftCode) {
            replaceFragment(R.id.flContainerProfile, this, new GiftCodeFragment());
        } else if (id == R.id.rlChangeMall) {
            // The static flag is set before the bottom sheet is shown, so it is already true when
            // the sheet starts. The sheet goes on the activity's fragment manager, not this
            // fragment's child one.
            isFromChangeMall = true;
            Select_Location_Fragment bottomSheetDialog = new Select_Location_Fragment();
            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "TAG");
        } else if (id == R.id.rlOrderList) {
            // These rows pass a path to HomeActivity.openEcomPage. iniView hides order list,
            // voucher and address for guests, while support center and e-commerce terms stay
            // reachable for them.
            homeActivity.openEcomPage("/order_list");
        } else if (id == R.id.rlMyVoucher) {
            homeActivity.openEcomPage("/coupon_page");
        } else if (id == R.id.rlSupportCenter) {
            homeActivity.openEcomPage("/help_page");
        } else if (id == R.id.rlEcomTerm) {
            homeActivity.openEcomPage("/static_pages");
        } else if (id == R.id.rlUserAddress) {
            homeActivity.openEcomPage("/list_address");
        } else if (id == R.id.rlRegisterLoyalty) {
            Intent intent = new Intent(requireActivity(), RegisterMemberActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shown in place of the online-shopping panel while the EC launch flag is off. The language
     * here comes from the CURRENT_LANGUAGE preference, not lang_code as in iniView. Only "vi"
     * swaps in the Vietnamese image; otherwise the layout's image stays. The transparent window
     * background lets the layout's own shape show, and the finishing check keeps it off an
     * activity that is closing.
     */
    private void showDialogECComingSoon() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_ec_coming_soon, null);
        ImageView ivComingSoon = view.findViewById(R.id.ivComingSoon);

        String currentLanguage = SharedPreferencesUtil.getString(requireActivity(), "CURRENT_LANGUAGE", "");

        if (currentLanguage.equals("vi")) {
            ivComingSoon.setImageResource(R.drawable.ec_coming_soon_vi);
        }


        builder.setView(view);
        AlertDialog dialog = builder.create();
        View ibClose = view.findViewById(R.id.ibClose);
        ibClose.setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (!requireActivity().isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Asks the point-system API for a demo user list. It reveals the online-shopping tab when
     * e-commerce is on and the stored email appears in that list. It only ever shows the tab,
     * never hides it, and a failed call changes nothing.
     */
    public void fetchEmails() {
        PointSystemApiInterface ecUserApi = RetrofitClient.getRetrofit().create(PointSystemApiInterface.class);
        Call<EcUserResponseObj> call = ecUserApi.getListUserDemoEc();
        call.enqueue(new Callback<EcUserResponseObj>() {
            @Override
            public void onResponse(Call<EcUserResponseObj> call, Response<EcUserResponseObj> response) {
                if (response != null && response.body() != null) {
                    EcUserResponseObj ecUserResponseObj = response.body();
                    UserDemoObj list = ecUserResponseObj.getUserDemoObj();
                    String email = SharedPreferencesUtil.getInstance().preferences.getString("email", "");

                    if (MallConfigs.getInstance().isEcommerce() && list.getList().contains(email)) {
                        tvOnlineShopping.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<EcUserResponseObj> call, Throwable t) {

            }
        });
    }

    /**
     * Opens account creation on top of the current activity without finishing it, unlike
     * gotoLogin.
     */
    @Override
    public void dosignUp() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreateAccountActivity.class);
        requireActivity().startActivity(intent);
    }

    /**
     * Runs before iniView in the fragment lifecycle, which makes viewModel ready for the observer
     * there. The view model comes from requireActivity(), so every fragment of that activity
     * shares one instance. The cast throws ClassCastException if the host is not HomeActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeActivity = (HomeActivity) getActivity();
    }

    /**
     * Opens the edit screen directly, skipping the guest and pending-request checks of
     * openEditProfile. Any exception from the replacement is dropped, and the profile stays on
     * screen.
     */
    public void gotoEdit(boolean isLoginSocial) {
        try {
            replaceFragment(R.id.flContainerProfile, this, new EditProfileFragment(this, isLoginSocial));
        } catch (Exception e) {
        }
    }

    /**
     * Same as gotoEdit with the social flag fixed to false.
     */
    public void gotoUpdateEKYC() {
        try {
            replaceFragment(R.id.flContainerProfile, this, new EditProfileFragment(this, false));
        } catch (Exception e) {
        }
    }

    /**
     * Fetches fresh details for the current mall and opens the dialer with its phone number. The
     * isAdded guard is repeated inside both callbacks because the response can arrive after the
     * fragment has been detached. Each path hides the progress dialog in finally, which also runs
     * when a guard returns early.
     */
    private void reloadMallPhoneAndDial() {
        if (!isAdded() || getActivity() == null) return;

        try {
            DialogUtils.showProgress(getActivity(), true);
        } catch (Exception e) {
        }

        int mallId = MallConfigs.getInstance().getMallId();
        RetrofitClient.getRetrofit()
                .create(IMallService.class)
                .getMallDetailOld(mallId, 32)
                .enqueue(new MyCallback<MallDetailApiObj>() {
                    @Override
                    public void onSuccess2(Call<MallDetailApiObj> call, Response<MallDetailApiObj> response) {
                        try {
                            if (!isAdded() || getActivity() == null) return;

                            String phone = null;

                            // Ưu tiên lấy từ API
                            if (response.body() != null && response.body().mallDetailObj != null) {
                                phone = response.body().mallDetailObj.phone;
                                // The fetched detail is cached as JSON under mall_detail. A
                                // serialisation failure is ignored so it cannot stop the dial.
                                try {
                                    String json = new Gson().toJson(response.body().mallDetailObj);
                                    SharedPreferencesUtil.getInstance().putString("mall_detail", json);
                                } catch (Exception ignored) {
                                }
                            }
                            // A missing or blank phone falls back to the one saved with the
                            // selected mall. For example, an API phone of "  " trims to empty, so
                            // selectedMall.phone is used. If that is also blank, no dialer opens
                            // and only the progress dialog closes.
                            if (phone == null || phone.trim().isEmpty()) {
                                MallData selected = selectedMall;
                                if (selected != null) {
                                    phone = selected.phone;
                                }
                            }

                            if (phone != null && !phone.trim().isEmpty()) {
                                // ACTION_DIAL only opens the dialer with the number filled in. The
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                                startActivity(intent);
                            }
                        } catch (Exception e) {

                        } finally {
                            try {
                                DialogUtils.showProgress(getActivity(), false);
                            } catch (Exception ignore) {
                            }
                        }
                    }

                    @Override
                    public void onError(Call<MallDetailApiObj> call, ApiObj apiError) {
                        try {
                            if (!isAdded() || getActivity() == null) return;

                            String phone = null;
                            MallData selected = selectedMall;
                            if (selected != null) {
                                phone = selected.phone;
                            }

                            if (phone != null && !phone.trim().isEmpty()) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                        } finally {
                            try {
                                DialogUtils.showProgress(getActivity(), false);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                });
    }

    /**
     * Failure path for the favourites presenter. An ApiErrorObj produces at most one dialog at a
     * time, titled no-internet for status -2 and error otherwise. For a put or delete result whose
     * data is false, the adapter list is brought back to the state before the request.
     */
    @Override
    public void onFailed(Object message) {
        DialogUtils.showProgress(getActivity(), false);
        if (message instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj errorObj = (ApiErrorObj) message;

            if (errorObj.getStatus() == -2)
                DialogUtils.showDialogWithTitle(getActivity(), getString((R.string.no_internet)), errorObj.getMessage(),
                        getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            else
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), errorObj.getMessage(),
                        getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
        }

        // A failed put removes the entry only if the index is in range and the entry there is
        // still the same deletedItem object (== identity), so a shifted list is left alone.
        if (message instanceof FavouritesStorePutResObj && !(((FavouritesStorePutResObj) message).getData())
                && deletedIndex < mFavouriteStoreAdapter.stores.size() && mFavouriteStoreAdapter.stores.get(deletedIndex) == deletedItem) {
            mFavouriteStoreAdapter.stores.remove(deletedIndex);
            mFavouriteStoreAdapter.notifyItemRemoved(deletedIndex);
        }

        // A failed delete reinserts deletedItem only if it is missing, so repeated failures cannot
        // add it twice.
        if (message instanceof FavouritesStoreDeleteResObj && !(((FavouritesStoreDeleteResObj) message).getData())
                && !mFavouriteStoreAdapter.stores.contains(deletedItem)) {
            mFavouriteStoreAdapter.stores.add(deletedIndex, deletedItem);
            mFavouriteStoreAdapter.notifyItemInserted(deletedIndex);
        }
    }

    /**
     * Success path for the favourites presenter. A put result, from the undo re-adding a store,
     * inserts deletedItem back at deletedIndex and appends its two ids to list_favorite. A delete
     * result removes the entry at deletedIndex and drops its ids. Both then send
     * "favorite_from_profile", restricted by setPackage to this app. This fragment does not listen
     * for that action, so its own grid changes only through the adapter edits here.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSuccess(Object data) {
        DialogUtils.showProgress(getActivity(), false);

        if (data instanceof FavouritesStorePutResObj) {
            DialogUtils.showProgress(getActivity(), false);
            mFavouriteStoreAdapter.stores.add(deletedIndex, deletedItem);
            mFavouriteStoreAdapter.notifyItemInserted(deletedIndex);
            addFavorite(deletedItem.getId(), deletedItem.getOtherLangId());
            Intent intent = new Intent("favorite_from_profile");
            intent.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intent);
        }

        if (data instanceof FavouritesStoreDeleteResObj) {
            DialogUtils.showProgress(getActivity(), false);
            mFavouriteStoreAdapter.stores.remove(deletedIndex);
            mFavouriteStoreAdapter.notifyItemRemoved(deletedIndex);
            removeFavorite(deletedItem.getId(), deletedItem.getOtherLangId());
            Intent intent = new Intent("favorite_from_profile");
            intent.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intent);
        }
    }

    /**
     * Removes one stored occurrence of id, then one of otherLangId, from list_favorite.
     * remove(int) on a List<Integer> removes by position, which is why the positions are looked up
     * first. For example, [5, 9, 7, 8] with id 7 and otherLangId 8: the first loop finds 7 at
     * position 2 and stops, removal gives [5, 9, 8], the second search finds 8 at position 2, and
     * [5, 9] is saved. With nothing stored, "[]" is written.
     */
    private void removeFavorite(int id, int otherLangId) {
        List<Integer> listFavorite = new ArrayList<>();
        Gson gson = new Gson();
        Type favoriteType = new TypeToken<List<Integer>>() {
        }.getType();

        String getFavorite = SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", "");
        if (!getFavorite.equals("")) {
            listFavorite.addAll(gson.fromJson(getFavorite, favoriteType));
            int index = -1;
            int index2 = -1;
            for (int i = 0; i < listFavorite.size(); i++) {
                if (listFavorite.get(i) == id) {
                    index = i;
                    break;
                }
                if (listFavorite.get(i) == otherLangId) {
                    index2 = i;
                }
            }
            if (index != -1) {
                listFavorite.remove(index);
            }

            // The second search runs on the shortened list. It finds otherLangId even when it sits
            // after id, where the first loop stopped, and the position it returns already accounts
            // for the first removal.
            for (int i = 0; i < listFavorite.size(); i++) {
                if (listFavorite.get(i) == otherLangId) {
                    index2 = i;
                    break;
                }
            }

            if (index2 != -1) {
                listFavorite.remove(index2);
            }
        }
        String json = gson.toJson(listFavorite, favoriteType);
        SharedPreferencesUtil.getInstance().putString("list_favorite", json);
    }

    /**
     * Appends both ids without checking for duplicates. removeFavorite takes out one occurrence of
     * each, so a store added twice needs two removals. For example, [] with 4 and 12 becomes [4,
     * 12].
     */
    private void addFavorite(int id, int otherLangId) {
        List<Integer> listFavorite = new ArrayList<>();
        Gson gson = new Gson();
        Type favoriteType = new TypeToken<List<Integer>>() {
        }.getType();

        String getFavorite = SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", "");
        if (!getFavorite.equals("")) {
            listFavorite.addAll(gson.fromJson(getFavorite, favoriteType));
        }

        listFavorite.add(id);
        listFavorite.add(otherLangId);
        String json = gson.toJson(listFavorite, favoriteType);
        SharedPreferencesUtil.getInstance().putString("list_favorite", json);
    }

    private void getListMall() {
        mallService = RetrofitClient.getRetrofit().create(IMallService.class);
        DialogUtils.showProgress(getActivity(), true);
        apiObjCall = mallService.getAllMalls(7);
        apiObjCall.enqueue(new MyCallback<MallApiObj>() {
            @Override
            public void onSuccess2(Call<MallApiObj> call, Response<MallApiObj> response) {
                try {

                    DialogUtils.showProgress(getActivity(), false);
                    mallData = response.body().listMalls.dataList;

                    Gson gson = new Gson();
                    Type malls = new TypeToken<List<MallData>>() {
                    }.getType();
                    String json = gson.toJson(mallData, malls);
                    SharedPreferencesUtil.getInstance().putString("list_mall", json);
                    Select_Location_Fragment bottomSheetDialog = new Select_Location_Fragment();
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "TAG");

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(Call<MallApiObj> call, ApiObj apiErrorObj) {
                try {
                    DialogUtils.showDialog(getActivity(), apiErrorObj.getMessage(), getResources().getString(R.string.dialog_ok),
                            (dialog, which) -> dialog.dismiss());
                    DialogUtils.showProgress(getActivity(), false);
                    apiErrorObj.toString();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Builds a fresh two-column grid and adapter on each call and hides the loading spinner. The
     * sort acts on mFavouriteStoresObjList, which every caller in this class also passes as
     * listStore, so the adapter gets the list sorted by title, ignoring case. Lists of zero or one
     * store skip the sort.
     */
    private void setUpRecycleView(List<StoreObj> listStore) {
        rvFavouriteStores.setHasFixedSize(true);
        rvFavouriteStores.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (mFavouriteStoresObjList != null && mFavouriteStoresObjList.size() > 1) {
            Collections.sort(mFavouriteStoresObjList, (first, second) -> first.getTitle().compareToIgnoreCase(second.getTitle()));
        }
        mFavouriteStoreAdapter = new FavouriteStoreAdapter(listStore, getActivity(), this, this);
        rvFavouriteStores.setAdapter(mFavouriteStoreAdapter);
        AnimUtils.runLayoutAnimation(rvFavouriteStores, R.anim.layout_animation_from_bottom);
        mFavouriteStoreAdapter.notifyDataSetChanged();
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Starts removing a favourite when its heart is tapped. A tap is ignored while the snackbar is
     * showing, because deletedItem and deletedIndex can hold only one pending store. The remove
     * request goes out at once, and its result reaches onSuccess or onFailed. Without a session
     * token the membership dialog opens instead.
     */
    @Override
    public void onUnLike(final RecyclerView.ViewHolder holder) {
        if (holder instanceof FavouriteStoreAdapter.ViewHolder) {
            if (!snackbar.isShown()) {
                if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                    // The position is read from the holder at tap time and used against
                    // mFavouriteStoresObjList, the list the adapter was built with.
                    deletedItem = mFavouriteStoresObjList.get(holder.getAdapterPosition());
                    deletedIndex = holder.getAdapterPosition();
                    mFavouriteStorePresenter.removeFavouriteStore(mFavouriteStoresObjList.get(deletedIndex).getId(), mFavouriteStoresObjList.get(deletedIndex).getOtherLangId());
                    // Undo sends an add request for the same two ids. The store is reinserted into
                    // the grid only when that request succeeds, in onSuccess.
                    snackbar.setAction(getText(R.string.undo), v -> mFavouriteStorePresenter.addFavouriteStore(deletedItem.getId(), deletedItem.getOtherLangId(), true));
                    TextView tvUndo = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
                    tvUndo.setText(R.string.undo);
                    tvUndo.setAllCaps(false);
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView()
                            .setTextColor(getResources().getColor(R.color.blue_snack_bar));
                    // Disables the tapped card's heart while the snackbar is up and re-enables it
                    // on dismissal. The callback then unregisters itself, so callbacks do not pile
                    // up on the shared snackbar across removals.
                    snackbar.addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            ((FavouriteStoreAdapter.ViewHolder) holder).likedButton.setClickable(true);
                            snackbar.removeCallback(this);
                        }

                        @Override
                        public void onShown(Snackbar snackbar) {
                            ((FavouriteStoreAdapter.ViewHolder) holder).likedButton.setClickable(false);
                        }
                    });
                    snackbar.setDuration(3000);
                    snackbar.show();
                } else {
                    DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
                    dialogMemberShip.confirmListener = this;
                    dialogMemberShip.show();
                }
            }
        }
    }


    //logout
    @Override
    public void onLogoutSuccess() {
        // Clears the stored session first; on e-commerce malls HomeActivity.sendLoginData is
        // called after that. FLAG_ACTIVITY_CLEAR_TASK with FLAG_ACTIVITY_NEW_TASK drops every
        // activity in the task, so Back cannot return to the signed-in screens. Tracking is reset
        // last.
        SharedPreferencesUtil.getInstance().clearSession(null);
        if (MallConfigs.getInstance().isEcommerce()) {
            homeActivity.sendLoginData();
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(requireActivity(), LoginActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
        resetCustomerTracking();
    }

    /**
     * Resets the uid and the customer held by FenvalorSdk; doLogout has already tracked the
     * sign-out event before this runs.
     */
    private void resetCustomerTracking() {
        FenvalorSdk.getInstance().resetUid();
        FenvalorSdk.getInstance().resetCustomer();
    }

    /**
     * Expects message to be an ApiErrorObj and shows its text in an alert, but only while the
     * activity exists and is not finishing.
     */
    @Override
    public void onLogoutFailed(Object message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ApiErrorObj errorObj = (ApiErrorObj) message;
            DialogUtils.showAlert(getActivity(), errorObj.getMessage());
        }
    }

    /**
     * Leaves the guest profile for LoginActivity. The stored mall id, selected mall and mall URL
     * are removed first, so none of those settings carry over. Only this activity is finished;
     * unlike onLogoutSuccess, the task is not cleared.
     */
    @Override
    public void gotoLogin() {
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");
        Intent intent = new Intent();
        intent.setClass(requireActivity(), LoginActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    /**
     * After the account is deleted, signs out of Firebase, the Google client and Facebook, then
     * finishes through onLogoutSuccess, which clears the session and restarts at login.
     */
    @Override
    public void onDelAccountSuccess() {

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                .build();
        FirebaseAuth.getInstance().signOut();
        GoogleSignInClient googleClient = GoogleSignIn.getClient(requireActivity(), gso);
        googleClient.signOut();

        LoginManager.getInstance().logOut();
        onLogoutSuccess();
    }

    /**
     * Same handling as onLogoutFailed, used when deletion fails.
     */
    @Override
    public void onDelAccountFailed(Object message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ApiErrorObj errorObj = (ApiErrorObj) message;
            DialogUtils.showAlert(getActivity(), errorObj.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The sign-out event is tracked before presenter.logout(), while the Fenvalor customer
     * properties still describe this user. resetCustomerTracking clears them only after the server
     * confirms in onLogoutSuccess. Firebase, Google and Facebook sign-outs happen locally before
     * the server call, whatever its outcome.
     */
    @Override
    public void doLogout() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                .build();
        FirebaseAuth.getInstance().signOut();

        Bundle mallObject = FenvalorManager.getMallObject();
        Bundle fenvalorCustomerProperties = FenvalorManager.getCustomerProperties();
        Bundle commonProperties = FenvalorManager.getCommonProperties();
        FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("sign_out_user");
        trackEvent.setObjectProperties(mallObject);
        FenvalorManager.applyCustomerProperties(trackEvent, fenvalorCustomerProperties);
        trackEvent.setEventProperties(commonProperties);
        trackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
        FenvalorSdk.getInstance().track(trackEvent);
        GoogleSignInClient googleClient = GoogleSignIn.getClient(requireActivity(), gso);
        googleClient.signOut();


        LoginManager.getInstance().logOut();
        presenter.logout();
    }

    /**
     * Unregisters the three receivers registered in iniView. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, for example when iniView
     * never ran. That failure is caught and printed so super.onDestroy still runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDestroy() {
        try {
            requireContext().unregisterReceiver(mMessageReceiver);
            requireContext().unregisterReceiver(mFavoriteStoreDetailReceiver);
            requireContext().unregisterReceiver(mFavoriteStoreListReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Callback of EditProfileFragment.OnUpdateInfo. Name and avatar are reread from preferences,
     * and the avatar reloads only when a URL is stored, so an empty value keeps the current image.
     * When hasWaonCard is true, customerInfo is republished with hasFormProcessing 1. The observer
     * in iniView maps that back to true, which blocks the next edit. setValue must run on the main
     * thread.
     */
    @Override
    public void onUpdate() {
        fullName = SharedPreferencesUtil.getInstance().preferences.getString("full_name", "");
        this.avatar = SharedPreferencesUtil.getInstance().preferences.getString("avatar", "");

        mTvProfileUserName.setText(fullName);
        if (avatar != null && !avatar.equals("")) {
            Glide.with(getContext()).load(avatar)
                    .error(R.drawable.avatar_guest)
                    .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mIvProfileUserAvatar);
        }
        if (viewModel.hasWaonCard()) {
            CustomerInformation ci = viewModel.customerInfo.getValue();
            if (ci != null) {
                this.hasFormProcessing = true;
                ci.setHasFormProcessing(1);
                viewModel.customerInfo.setValue(ci);
            }
        }
    }

    /**
     * Asks the presenter to delete the account; no sign-out happens here, only in
     * onDelAccountSuccess.
     */
    @Override
    public void doRemove() {
        presenter.deleteAccount();
    }

    /**
     * Item tap from the favourites grid: the object is cast to StoreObj, and its id opens the
     * store detail screen.
     */
    @Override
    public void onClick(Object o) {
        StoreObj storeObj = (StoreObj) o;
        StoreDetailActivity.startStoreDetailActivity(getActivity(), storeObj.getId());
    }

    /**
     * Decides what an edit request opens. Guests get the membership dialog, and a pending update
     * request (hasFormProcessing) gets the waiting dialog. Otherwise EditProfileFragment opens
     * with true only when the activity's intent has is_login_social and the stored profile needs
     * an update. This social flag comes from the intent extra, not from the preference iniView
     * reads.
     */
    public void openEditProfile() {
        if (mIsGuestMode) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
        } else {
            String provinceId = SharedPreferencesUtil.getInstance().preferences.getString("province_id", null);
            String wardId = SharedPreferencesUtil.getInstance().preferences.getString("ward_id", null);
            SharedPreferencesUtil.getInstance().getWaonCard();

            if (provinceId != null) {
                if (provinceId.equals("null")) {
                    provinceId = null;
                }
            }

            if (wardId != null) {
                if (wardId.equals("null")) {
                    wardId = null;
                }
            }

            boolean isLoginSocial = false;

            if (getActivity() != null && ((HomeActivity) getActivity()).getIntent() != null) {
                isLoginSocial = ((HomeActivity) getActivity()).getIntent().getBooleanExtra("is_login_social", false);

            }
            if (hasFormProcessing) {
                showDialogRequestProcessing();
            } else {
                if (isLoginSocial && SharedPreferencesUtil.getInstance().needsProfileUpdate()) {
                    replaceFragment(R.id.flContainerProfile, this, new EditProfileFragment(this, true));
                } else {
                    replaceFragment(R.id.flContainerProfile, this, new EditProfileFragment(this, false));
                }
            }
        }
    }

    /**
     * Non-cancellable notice that an earlier update request is still being processed. The header,
     * state image and close button are hidden, so the OK button is the only way to dismiss it.
     */
    private void showDialogRequestProcessing() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_warning_has_header, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        ImageView imgRedeemState = view.findViewById(R.id.imgRedeemState);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        View viewHeaderDialog = view.findViewById(R.id.viewHeader);
        Button buttonOK = view.findViewById(R.id.buttonOK);
        ImageView btnClose = view.findViewById(R.id.btnClose);

        imgRedeemState.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.facility_dialog_membership_success_title));
        tvContent.setText(getString(R.string.your_request_to_update_your_information));
        viewHeaderDialog.setVisibility(View.GONE);
        buttonOK.setText(getString(R.string.challenge_detail_age_enough));
        buttonOK.setOnClickListener(v -> dialog.dismiss());

        btnClose.setVisibility(View.GONE);

        dialog.setCancelable(false);
        dialog.show();
    }
}
