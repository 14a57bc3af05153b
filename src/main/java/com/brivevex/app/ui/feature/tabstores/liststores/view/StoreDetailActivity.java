/*
 * Shows one store's detail screen: a photo slider, floor names, phone, description, discount and
 * promotion flags, a favourite heart, up to five same-category stores, offers and customer
 * reviews. The store record comes from a JSON list cached in shared preferences under
 * "store_list"; when that cache is empty, StorePresenter fetches it and onLoadStoreSuccess refills
 * the cache before initStoreDetail runs. initStoreDetail picks the store by id, fills the views
 * through initView, then asks StoreDetailPresenter for offers and StoreReviewPresenter for reviews
 * and rating. The results come back through the contract callbacks below. Favourite changes go
 * through FavouriteStorePresenter, and onSuccess or onFailed keep the in-memory and persisted
 * "list_favorite" lists in step.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.model.Attachments;
import com.brivevex.app.network.lifeStyle.model.request.FavoriteReviewRequest;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.SaveSuccessDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.adapter.ReviewStoreAdapter;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ImageReviewDialog;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_MemberdayFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionDetailActivity;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStoreDeleteResObj;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStorePutResObj;
import com.brivevex.app.ui.feature.tabmore.presenter.FavouriteStorePresenter;
import com.brivevex.app.ui.feature.tabmore.presenter.IFavouriteStorePresenter;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.OverviewReviewResponse;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreDetailObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StorePhotoObj;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreContract;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreDetailContract;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreDetailPresenter;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StorePresenter;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreReviewContract;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreReviewPresenter;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;


public class StoreDetailActivity extends BaseActivity implements DialogMemberShip.IMemberShipConfirm,
        StoreDetailContract.Store_Detail_View, OfferListAdapter.RecyclerViewOfferClickListener,
        AlsoLikeStoreAdapter.RecyclerViewAlsoLikeListClickListener, IFavouriteStorePresenter.View,
        AlsoLikeStoreAdapter.OnFavoriteStoreListener, StoreReviewContract.Store_Review_View, StoreContract.Store_View {
    /**
     * Intent extra key holding the store id; both onCreate and onNewIntent read it with -1 as the
     * fallback.
     */
    public static final String PARAM_STORE_ID = "PARAM_STORE_ID";
    /**
     * Id of the store being shown; initStoreDetail and onNewIntent match it against each StoreObj
     * id in mStoreList.
     */
    private int mStoreId;
    ViewPager mViewPagerStorePhoto;
    TabLayout tlIndicator;
    TextView mTvStoreName;
    TextView mTvStoreLocation;
    TextView mTvStorePhone;
    Button mBtnDirectToHere;
    FrameLayout frameLayoutStoreDiscount;
    FrameLayout frameLayoutStoreDiscountUpTo;
    FrameLayout frameLayoutStorePromotion;
    TextView mTvStoreDiscountPer;
    TextView mTvStoreDiscountUpTo;
    ToggleButton mBtnFavorite;
    TextView mTvStoreDescription;
    ConstraintLayout offerLayout;
    ConstraintLayout alsoLikeLayout;
    RecyclerView mRecyclerViewOffer;
    RecyclerView mRecyclerViewAlsoLike;
    ImageButton ibBack;
    AppCompatRatingBar ratingBarAverage;
    TextView tvReview;
    RecyclerView rvReviewStore;
    RecyclerView rvNumberReview;
    TextView tvAverageRating;
    TextView tvTotalReview;
    ConstraintLayout layoutOverview;
    ConstraintLayout review_Layout;
    Button btnAddReview;

    /**
     * True when no "access_token" is stored. It is set in initStoreDetail, and openAddFanClub and
     * review likes read it to show the membership dialog instead of acting.
     */
    private boolean mIsGuestMode;
    /**
     * First location code of the current store, set in initView, and passed to the home map when
     * "direct to here" is tapped.
     */
    public String storeLocationCode;
    private StoreDetailAdapter mStoreDetailAdapter;
    private List<StorePhotoObj> mStorePhotoList;
    private OfferListAdapter mOfferListAdapter;
    private Snackbar snackbar;
    private FavouriteStorePresenter mFavouriteStorePresenter;
    private StoreDetailPresenter mStoreDetailPresenter;
    private AlsoLikeStoreAdapter mAlsoLikeStoreAdapter;
    /**
     * Ids of the store in the most recent add or remove favourite request. onSuccess reads them
     * when the response arrives, so they must be set whenever a request is sent; the main heart
     * and the also-like hearts share them.
     */
    private int mFavoriteId;
    private int mFavoriteOtherLangId;
    ReviewStoreAdapter reviewStoreAdapter;
    DetailReviewStoreAdapter detailReviewStoreAdapter;
    /**
     * Backing list of ReviewStoreAdapter, held by the same reference, so it is cleared and changed
     * in place and the adapter is notified after each change. It may end with a null entry while
     * more reviews remain to load.
     */
    private final ArrayList<ReviewResponse> listReview = new ArrayList<>();
    StoreReviewPresenter storeReviewPresenter;
    /**
     * Mall id read from the "selected_mall" preference in initStoreDetail.
     */
    int currentMallId;
    /**
     * Language code used to choose between a store's id and its other-language id for review
     * calls; "en" uses getId, any other value uses getOtherLangId.
     */
    private String language;
    ImageReviewDialog dialogFullScreen;
    private StoreObj storeObj;
    /**
     * Up to five stores, drawn from mSameCategoryList after shuffling; AlsoLikeStoreAdapter is
     * built on this list.
     */
    private final List<StoreObj> mAlsoLikeList = new ArrayList<>();
    /**
     * Elapsed-realtime timestamp of the last click that isDoubleClick accepted; 0 lets the first
     * click through.
     */
    private long lastTimeClick = 0;
    private List<PromotionObj> mOfferList = new ArrayList<>();
    /**
     * In-memory copy of every store, loaded from the "store_list" cache or from the network;
     * initStoreDetail, initView and onNewIntent search it.
     */
    private List<StoreObj> mStoreList = new ArrayList<>();
    private final List<StoreObj> mSameCategoryList = new ArrayList<>();
    /**
     * Favourite store ids, holding both language ids for a store that was favourited from this
     * screen. It is filled from "list_favorite" only when a user is logged in, and addFavorite,
     * removeFavorite and onFailed replace it.
     */
    private List<Integer> mFavoriteList = new ArrayList<>();

    /**
     * Opens this screen for a store with request code 1. A negative id returns early and nothing
     * opens.
     */
    public static void startStoreDetailActivity(Activity activity, int storeId) {
        if (storeId < 0) return;
        Intent intent = new Intent(activity, StoreDetailActivity.class);
        intent.putExtra(PARAM_STORE_ID, storeId);

        activity.startActivityForResult(intent, 1);
    }

    void goBackOnClick(View view) {
        onBackPressed();
    }

    /**
     * Opens the dialler with the store phone after removing '-' and '.'. For example
     * "028-1234.567" becomes "tel:0281234567". An empty or null phone does nothing, and any
     * exception, such as having no dialler app, is swallowed.
     */
    void dialPhoneOnClick(StoreObj storeObj, View view) {
        try {
            if (storeObj.getPhone() != null && storeObj.getPhone().length() > 0) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + storeObj.getPhone().replace("-", "").replace(".", "")));
                startActivity(intent);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Asks HomeActivity to show the map at this store's first location code, with an empty first
     * argument.
     */
    void openHomeToMap(View view) {
        HomeActivity.requestMapToHome(StoreDetailActivity.this, "", storeLocationCode);
    }

    /**
     * Opens the add-review screen for this store. Guests get the membership dialog instead.
     * Request code 123 must match the check in onActivityResult, which shows the success dialog.
     */
    void openAddFanClub(View view) {
        if (isDoubleClick()) return;
        if (mIsGuestMode) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(StoreDetailActivity.this);
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
            return;
        }
        Intent intent = new Intent(StoreDetailActivity.this, AddFanClubActivity.class);
        intent.putExtra("ID_STORE", mStoreId);
        intent.putExtra("PARAM_SHOW_OLD_BUTTON", true);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store id is read before anything else because initStoreDetail, which may run at the
        // end of this method, looks it up.
        mStoreId = this.getIntent().getIntExtra(PARAM_STORE_ID, -1);
        setTitle(getString(R.string.tab_stores_detail));
        setTitleBold(false);
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        /**
         * get store list on shared preference
         */
        Gson gson = new Gson();
        // A TypeToken is needed so Gson can rebuild a generic List<StoreObj> from the cached JSON
        // string.
        Type StoreListType = new TypeToken<List<StoreObj>>() {
        }.getType();
        // An empty string means nothing is cached yet, so mStoreList stays empty and the network
        // load further down is used.
        String stToStoreList = SharedPreferencesUtil.getInstance().preferences.getString("store_list", "");
        if (!stToStoreList.equals("")) {
            mStoreList.addAll(gson.fromJson(stToStoreList, StoreListType));
        } else {
            mStoreList = new ArrayList<>();
        }

        /**
         * get favorite list on shared preference
         */

        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            // Favourites are only read when a user is logged in. Guests keep an empty list, so
            // every heart shows unchecked.
            String stToFavoriteList = SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", "");
            Type FavoriteListType = new TypeToken<List<Integer>>() {
        }.getType();
            if (!stToFavoriteList.equals("")) {
                mFavoriteList.addAll(gson.fromJson(stToFavoriteList, FavoriteListType));
            } else {
                mFavoriteList = new ArrayList<>();
            }
        }

        // All views must be bound before initStoreDetail, because initView writes to them right
        // away.
        mViewPagerStorePhoto = findViewById(R.id.viewPagerStorePhoto);
        tlIndicator = findViewById(R.id.tlIndicator);
        mTvStoreName = findViewById(R.id.tvStoreName);
        mTvStoreLocation = findViewById(R.id.tvStoreLocation);
        mTvStorePhone = findViewById(R.id.tvStorePhone);
        mBtnDirectToHere = findViewById(R.id.btnDirectToHere);
        frameLayoutStoreDiscount = findViewById(R.id.flStoreDiscountFlag);
        frameLayoutStoreDiscountUpTo = findViewById(R.id.flStoreDiscountUpToFlag);
        frameLayoutStorePromotion = findViewById(R.id.flStorePromoFlag);
        mTvStoreDiscountPer = findViewById(R.id.tvStoreDiscountPer);
        mTvStoreDiscountUpTo = findViewById(R.id.tvStoreDiscountUpTo);
        mBtnFavorite = findViewById(R.id.btnFavorite);
        mTvStoreDescription = findViewById(R.id.tvStoreDescription);
        offerLayout = findViewById(R.id.offer_Layout);
        alsoLikeLayout = findViewById(R.id.alsoLike_Layout);
        mRecyclerViewOffer = findViewById(R.id.rvOffers);
        mRecyclerViewAlsoLike = findViewById(R.id.rvAlsoLike);
        ibBack = findViewById(R.id.toolbar_back);
        ratingBarAverage = findViewById(R.id.ratingbarAverage);
        tvReview = findViewById(R.id.tvReview);
        rvReviewStore = findViewById(R.id.rvReviewStore);
        rvNumberReview = findViewById(R.id.rvNumberReview);
        tvAverageRating = findViewById(R.id.tvAverageRating);
        tvTotalReview = findViewById(R.id.tvTotalReview);
        layoutOverview = findViewById(R.id.layoutOverview);

        review_Layout = findViewById(R.id.review_Layout);
        btnAddReview = findViewById(R.id.btnAddReview);

        // Both presenters are created before the branch below, because initStoreDetail calls
        // mStoreDetailPresenter in either path.
        mFavouriteStorePresenter = new FavouriteStorePresenter(StoreDetailActivity.this);
        mStoreDetailPresenter = new StoreDetailPresenter(StoreDetailActivity.this);

        // With no cached stores, a progress dialog is shown and the list is fetched;
        // onLoadStoreSuccess hides the dialog and calls initStoreDetail. Otherwise the screen is
        // built from the cache at once.
        if (mStoreList == null || mStoreList.isEmpty()) {
            DialogUtils.showProgress(StoreDetailActivity.this, true);
            StorePresenter storePresenter = new StorePresenter(this);
            storePresenter.loadStore();
        } else {
            initStoreDetail();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_store_detail;
    }

    /**
     * Finds the store whose id equals mStoreId, fills the views and requests its offers. If no
     * store matches, storeObj stays null and the activity finishes. It then sends analytics for
     * the store's category, works out guest mode and language, and loads reviews and rating once
     * the mall config is loaded.
     */
    private void initStoreDetail() {
        int currentCatId = 0;
        // currentCatId stays 0 when no store matches, but that case ends at the null check below
        // before the analytics run.
        for (StoreObj storeObj1 : mStoreList) {
            int storeId = storeObj1.getId();
            if (mStoreId == storeId) {
                currentCatId = storeObj1.getCatId();
                storeObj = storeObj1;
                initView(storeObj1);
                mStoreDetailPresenter.loadStoreDetail(storeId);
                break;
            }
        }
        if (storeObj == null) {
            finish();
            return;
        }

        // Reads the selected mall from preferences; its id chooses between two analytics events
        // below and is kept in currentMallId.
        Gson gson = new Gson();
        MallData mallData = gson.fromJson(
                SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""), MallData.class);
        int MALL_ID = mallData.id;

        /*===============================Send GA Event Store============================*/
        int[] storeLifestyleIds = new int[]{873, 122, 871, 46, 319, 317, 1330, 1328};
        int[] storeFoodIds = new int[]{877, 124, 875, 36, 334, 336, 1322, 1320};
        int[] storeServiceIds = new int[]{881, 120, 879, 35, 332, 330};
        int[] storeAccessoriesIds = new int[]{3, 126, 328, 321};
        int[] storeHouseholdIds = new int[]{1326, 1324};

        // The five id arrays share no value, so one store category sends at most one event. An id
        // in storeAccessoriesIds sends one of two events, depending on whether the mall id equals
        // 15.
        GAManager gaManager = new GAManager(getApplicationContext());
        if (contains(storeLifestyleIds, currentCatId)) {
            gaManager.trackEvent(MallEvents.eventStoreFashion);
        }
        if (contains(storeServiceIds, currentCatId)) {
            gaManager.trackEvent(MallEvents.eventStoreServices);
        }
        if (contains(storeFoodIds, currentCatId)) {
            gaManager.trackEvent(MallEvents.eventStoreFood);
        }
        if (contains(storeAccessoriesIds, currentCatId)) {
            if (MALL_ID == 15) {
                gaManager.trackEvent(MallEvents.eventStoreAccessories);
            } else {
                gaManager.trackEvent(MallEvents.eventStoreFoodCourt);
            }
        }
        if (contains(storeHouseholdIds, currentCatId)) {
            gaManager.trackEvent(MallEvents.eventStoreHousehold);
        }
        /*===============================End Event================================*/

        mIsGuestMode = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;

        // Language comes from "lang_code" if set, else from "language_key", else from the device
        // locale.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            language = SharedPreferencesUtil.getInstance().preferences.getString("language_key",
                    Locale.getDefault().getLanguage());
        }
        currentMallId = MALL_ID;
        storeReviewPresenter = new StoreReviewPresenter(StoreDetailActivity.this);
        // Without a loaded mall config, the method returns before showing the add-review button or
        // requesting reviews, so the review section stays as the layout defines it.
        if (!MallConfigs.getInstance().isMallConfigLoaded) {
            return;
        }
        btnAddReview.setVisibility(View.VISIBLE);
        // Review and rating requests use the other-language store id unless the language is
        // English; the same choice is made in onViewMoreClicked and onNewIntent.
        if (language.equalsIgnoreCase("en")) {
            storeReviewPresenter.reloadReviews(storeObj.getId());
            storeReviewPresenter.loadRating(storeObj.getId());
        } else {
            storeReviewPresenter.reloadReviews(storeObj.getOtherLangId());
            storeReviewPresenter.loadRating(storeObj.getOtherLangId());
        }
    }

    /**
     * Fills every view from the cached StoreObj and wires the click handlers. The lambdas and
     * listeners here capture the storeObj parameter, not the field. The undo snackbar is created
     * near the end, and the favourite click listener uses it, so it must exist before any heart is
     * tapped.
     */
    private void initView(StoreObj storeObj) {
        /**
         * set store photo slider
         */
        mStorePhotoList = storeObj.getGallery();
        // Only the URLs are passed to the slider adapter. With one photo or none, the tab
        // indicator is made invisible.
        ArrayList<String> photoList = new ArrayList<>();
        for (StorePhotoObj photoObj : mStorePhotoList) {
            photoList.add(photoObj.getUrl());
        }
        mStoreDetailAdapter = new StoreDetailAdapter();
        mStoreDetailAdapter.activity = StoreDetailActivity.this;
        mStoreDetailAdapter.photoUrls = photoList;
        mViewPagerStorePhoto.setAdapter(mStoreDetailAdapter);
        tlIndicator.setupWithViewPager(mViewPagerStorePhoto, true);
        if (mStoreDetailAdapter.getCount() <= 1)
            tlIndicator.setVisibility(View.INVISIBLE);
        /**
         * set store name
         */
        mTvStoreName.setText(storeObj.getTitle());
        /**
         * set store floor
         */
        List<String> floorList = storeObj.getLocationCode();
        // Builds the floor text from the location codes. A floor name already in the text is not
        // appended again, so codes that map to "Floor 1", "Floor 1" and "Floor 2" give "Floor 1,
        // Floor 2". An empty list leaves location empty and storeLocationCode unchanged.
        String location = "";
        if (floorList.size() > 0) {
            location = StoreListAdapter.getFloorName(floorList.get(0));
            storeLocationCode = floorList.get(0);
        }
        if (floorList.size() > 1) for (int j = 1; j < floorList.size(); j++) {
            String floor = StoreListAdapter.getFloorName(floorList.get(j));
            if (!location.contains(floor))
                location = location + ", " + floor;
        }
        mTvStoreLocation.setText(location);

        /* Set visible for direct to here */
        int mall_id = MallConfigs.getInstance().getMallId();

        // "Direct to here" is hidden when there is no floor text, or when the mall id from
        // MallConfigs is 21 or 22.
        if (location.equals("") || mall_id == 22 || mall_id == 21) {
            mBtnDirectToHere.setVisibility(View.GONE);
        } else {
            mBtnDirectToHere.setVisibility(View.VISIBLE);
        }

        /**
         * set store description
         */
        mTvStoreDescription.setText(HtmlCompat.fromHtml(storeObj.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // LinkMovementMethod makes links in the HTML description respond to taps.
        mTvStoreDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mTvStoreDescription.setLinksClickable(true);
        mTvStorePhone.setText(storeObj.getPhone());
        // Tapping the phone text dials it through dialPhoneOnClick.
        mTvStorePhone.setOnClickListener(v -> dialPhoneOnClick(storeObj, v));
        /**
         * set RV also like
         */
        mSameCategoryList.clear();
        // Both lists are cleared first, because onNewIntent calls initView again for another
        // store.
        mAlsoLikeList.clear();
        for (StoreObj store : mStoreList) {
            if (store.getId() != storeObj.getId() && store.getCatId() == storeObj.getCatId())
                mSameCategoryList.add(store);
        }

        // The section is hidden when no other store shares the category id; the current store is
        // always excluded.
        if (mSameCategoryList.size() == 0) {
            alsoLikeLayout.setVisibility(View.GONE);
        } else alsoLikeLayout.setVisibility(View.VISIBLE);

        // Shuffling before taking the first five gives a random pick each time the screen opens.
        // For example, eight matches yield five random stores, and three matches yield all three.
        Collections.shuffle(mSameCategoryList);

        /**
         * if more than 5 store in same category list only get 5 store in it
         */
        if (mSameCategoryList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                mAlsoLikeList.add(mSameCategoryList.get(i));
            }
        } else {
            mAlsoLikeList.addAll(mSameCategoryList);
        }

        // The adapter receives mFavoriteList by reference so it can show each row's heart; this
        // activity receives its click and favourite events.
        mAlsoLikeStoreAdapter = new AlsoLikeStoreAdapter(this, mAlsoLikeList, mFavoriteList, StoreDetailActivity.this, StoreDetailActivity.this);
        mRecyclerViewAlsoLike.setHasFixedSize(true);
        mRecyclerViewAlsoLike.setAdapter(mAlsoLikeStoreAdapter);
        mRecyclerViewAlsoLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        /**
         * set store discount flag
         */
        if (!storeObj.getDiscount().equals("")) {
            // An empty discount string hides the flag; otherwise the text reads, for example,
            // "-20%". The up-to flag shows "50%" with no minus sign, and the promotion flag only
            // toggles visibility.
            mTvStoreDiscountPer.setText("-" + storeObj.getDiscount() + "%");
            frameLayoutStoreDiscount.setVisibility(View.VISIBLE);
        } else frameLayoutStoreDiscount.setVisibility(View.GONE);
        if (!storeObj.getDiscountUpTo().equals("")) {
            mTvStoreDiscountUpTo.setText(storeObj.getDiscountUpTo() + "%");
            frameLayoutStoreDiscountUpTo.setVisibility(View.VISIBLE);
        } else frameLayoutStoreDiscountUpTo.setVisibility(View.GONE);
        /**
         * set store promo flag
         */
        if (!storeObj.getPromotion().equals("")) {
            frameLayoutStorePromotion.setVisibility(View.VISIBLE);
        } else frameLayoutStorePromotion.setVisibility(View.GONE);
        /**
         * set store favorite button
         */
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            // The heart is checked only when a user is logged in and the store id appears in
            // mFavoriteList. It stays unchecked for guests and for an empty list.
            if (mFavoriteList.size() > 0) {
                for (int favoriteId : mFavoriteList) {
                    if (storeObj.getId() == favoriteId) {
                        mBtnFavorite.setChecked(true);
                        break;
                    } else mBtnFavorite.setChecked(false);
                }
            } else mBtnFavorite.setChecked(false);
        } else mBtnFavorite.setChecked(false);

        /**
         * set on store favorite Click Event
         */
        mBtnFavorite.setOnClickListener(new View.OnClickListener() {
            // ToggleButton flips its checked state before onClick runs, so isChecked below is the
            // state the user asked for. Clicks are ignored while the undo snackbar is visible.
            @Override
            public void onClick(View v) {
                if (snackbar.isShown())
                    return;
                else {
                    // Guests get the membership dialog, and the heart is reset to unchecked
                    // because the toggle already flipped it.
                    if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null) {
                        DialogMemberShip dialogMemberShip = new DialogMemberShip(StoreDetailActivity.this);
                        dialogMemberShip.confirmListener = StoreDetailActivity.this;
                        dialogMemberShip.show();
                        mBtnFavorite.setChecked(false);
                    } else {
                        // Each request stores the ids in mFavoriteId and mFavoriteOtherLangId so
                        // that onSuccess can update the persisted list for the right store.
                        if (mBtnFavorite.isChecked()) {
                            DialogUtils.showProgress(StoreDetailActivity.this, true);
                            mFavouriteStorePresenter.addFavouriteStore(storeObj.getId(), storeObj.getOtherLangId(), false);
                            mFavoriteId = storeObj.getId();
                            mFavoriteOtherLangId = storeObj.getOtherLangId();
                        } else {
                            DialogUtils.showProgress(StoreDetailActivity.this, true);
                            // Removal shows an undo snackbar. Undo re-checks the heart and sends a
                            // new add request for the same store, which ends in onSuccess as
                            // usual.
                            mFavouriteStorePresenter.removeFavouriteStore(
                                    storeObj.getId(), storeObj.getOtherLangId());
                            mFavoriteId = storeObj.getId();
                            mFavoriteOtherLangId = storeObj.getOtherLangId();

                            snackbar.setAction(getText(R.string.undo), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBtnFavorite.setChecked(true);
                                    mFavouriteStorePresenter.addFavouriteStore(
                                            storeObj.getId(), storeObj.getOtherLangId(), false);
                                }
                            });
                            // The action text, case and colour are set on each removal, because
                            // the same snackbar instance is shared with the also-like rows.
                            TextView snackbarAction = snackbar.getView().findViewById(R.id.snackbar_action);
                            snackbarAction.setText(R.string.undo);
                            snackbarAction.setAllCaps(false);
                            int actionColor = getResources().getColor(R.color.blue_snack_bar);
                            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
                            // A callback is added on each removal, so the heart cannot be clicked
                            // while the snackbar is up.
                            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                                /** Unlocks the button once the snackbar is gone */
                                @Override
                                public final void onDismissed(Snackbar snackbar, int event) {
                                    mBtnFavorite.setClickable(true);
                                }

                                /** Locks the button while the snackbar is shown */
                                @Override
                                public final void onShown(Snackbar snackbar) {
                                    mBtnFavorite.setClickable(false);
                                }
                            });
                            // The snackbar stays for 3000 ms, the same length given when it was
                            // created.
                            snackbar.setDuration(3000);
                            snackbar.show();
                        }
                    }
                }
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOnClick(v);
            }
        });

        mBtnDirectToHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHomeToMap(v);
            }
        });

        // One snackbar is built for the whole screen and reused by both favourite flows. Its side
        // margins, background and white text are set here once.
        snackbar = Snackbar.make(findViewById(R.id.storeDetail_Layout),
                getText(R.string.favourite_store_is_removed), 3000);

        View snackbarBaseLayout = snackbar.getView();
        ViewGroup.MarginLayoutParams vParams = (ViewGroup.MarginLayoutParams) snackbarBaseLayout.getLayoutParams();
        vParams.setMargins((int) getResources().getDimension(R.dimen._4sdp), 0,
                (int) getResources().getDimension(R.dimen._4sdp), 0);
        snackbarBaseLayout.setLayoutParams(vParams);
        snackbarBaseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.background_snack_bar));

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);


        // The adapter is created only once; on later initView calls only its callback is replaced.
        if (reviewStoreAdapter == null) {
            reviewStoreAdapter = new ReviewStoreAdapter(listReview, this);
        }
        // The callback receives the adapter's review actions. View-more and like pass through
        // isDoubleClick so that quick repeat taps are dropped.
        reviewStoreAdapter.callback = new ReviewStoreAdapter.ReviewStoreCallback() {
            @Override
            public void onViewMoreClicked() {
                if (isDoubleClick()) return;
                DialogUtils.showProgress(StoreDetailActivity.this, true);
                if (language.equalsIgnoreCase("en")) {
                    storeReviewPresenter.loadMoreReviews(storeObj.getId());
                } else {
                    storeReviewPresenter.loadMoreReviews(storeObj.getOtherLangId());
                }
            }

            @Override
            public void likeClicked(int position) {
                if (isDoubleClick()) return;
                if (mIsGuestMode) {
                    DialogMemberShip dialogDoYouWannaLogin = new DialogMemberShip(StoreDetailActivity.this);
                    dialogDoYouWannaLogin.confirmListener = StoreDetailActivity.this;
                    dialogDoYouWannaLogin.show();
                    return;
                }
                DialogUtils.showProgress(StoreDetailActivity.this, true);
                // The position is read at click time and passed on, so the like result updates the
                // same row in onLikeReviewSuccess.
                int reviewId = listReview.get(position).getId();
                FavoriteReviewRequest request = new FavoriteReviewRequest(reviewId);
                // The request is sent through the presenter's apiManager, and the result goes to
                // the presenter's success and error handlers.
                storeReviewPresenter.apiManager.postFavoriteReviewFanClub(request)
                        .subscribe(response -> storeReviewPresenter.onFavoriteReviewSuccess(position, response),
                                throwable -> storeReviewPresenter.onFavoriteReviewError(throwable));
            }

            @Override
            public void onImagesChanged(int reviewPosition, ArrayList images) {
                // Opens the review's attachments in a full-screen dialog, starting at the given
                // position.
                if (isDoubleClick()) return;
                showDialogImageFullScreen(reviewPosition, images);
            }
        };

        // Turning off the item animator stops change animations when a single row is refreshed
        // after a like.
        rvReviewStore.setItemAnimator(null);
        rvReviewStore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvReviewStore.setAdapter(reviewStoreAdapter);
        btnAddReview.setOnClickListener(v -> openAddFanClub(v));
    }

    /**
     * Shows the offers from the store detail response in a vertical list; a null or empty
     * promotion list hides the offers section.
     */
    private void initViewWithAPI(StoreDetailObj storeDetailObj) {
        if (storeDetailObj.getPromotions() != null) {
            mOfferList = storeDetailObj.getPromotions();
        } else {
            mOfferList = new ArrayList<>();
        }
        if (mOfferList == null || mOfferList.size() == 0) {
            offerLayout.setVisibility(View.GONE);
        } else {
            offerLayout.setVisibility(View.VISIBLE);
            mOfferListAdapter = new OfferListAdapter(this, mOfferList, this);
            mRecyclerViewOffer.setHasFixedSize(true);
            mRecyclerViewOffer.setAdapter(mOfferListAdapter);
            mRecyclerViewOffer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-review screen, started with request code 123, leads to the success dialog,
        // and only when it returned RESULT_OK with data.
        if (resultCode == RESULT_OK && data != null && requestCode == 123) {
            String storeName = data.getStringExtra("PARAM_NAME_STORE_REVIEW_DIALOG");
            showDialogReviewSuccess(storeName);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The pop animations match the enter animations set in onCreate and play on every finish,
        // including the one in onBackPressed.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public void onBackPressed() {
        // When the screen was reached from the member-day notification, the static flag is reset
        // and back returns to NotificationActivity. REORDER_TO_FRONT brings an existing instance
        // forward instead of stacking a new one.
        if (Noti_MemberdayFragment.isFromNoti_memberday) {
            Noti_MemberdayFragment.isFromNoti_memberday = false;
            MallConfigs.getInstance();
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The four static dismiss handlers below only close the dialog; they are passed as method
     * references to the error dialogs.
     */
    static void dismissLoadStoreFailedDialog(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }

    static void dismissLoadStoreFailedRetryDialog(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }

    static void dismissLoadStoreDetailFailedDialog(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }

    static void dismissLoadStoreDetailRetryDialog(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }

    /**
     * Called when a favourite request fails. The in-memory favourites are reloaded from
     * "list_favorite", which was not changed, so the heart and the also-like rows return to the
     * persisted state and the optimistic toggle is undone.
     */
    @Override
    public void onFailed(Object object) {
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        Gson gson = new Gson();
        String stToFavoriteList = SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", "");
        Type FavoriteListType = new TypeToken<List<Integer>>() {
        }.getType();
        // An empty persisted string leaves a new empty list, and the heart then shows unchecked.
        if (!stToFavoriteList.equals("")) {
            mFavoriteList.clear();
            mFavoriteList.addAll(gson.fromJson(stToFavoriteList, FavoriteListType));
        } else {
            mFavoriteList = new ArrayList<>();
        }
        mBtnFavorite.setChecked(mFavoriteList.contains(storeObj.getId()));
        mAlsoLikeStoreAdapter.notifyDataSetChanged();
        // A dialog is shown only for an ApiErrorObj, and only when no other dialog is already
        // open; any other failure object only resets the favourite state.
        if (object instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj error = (ApiErrorObj) object;
            // A status of -2 gets the "no internet" title; any other status gets the generic error
            // title.
            if (error.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(this,
                        getString(R.string.no_internet),
                        error.getMessage(),
                        getString(R.string.dialog_ok),
                        StoreDetailActivity::dismissLoadStoreDetailFailedDialog
                );
            } else {
                DialogUtils.showDialogWithTitle(this,
                        getString(R.string.dialog_title_error),
                        error.getMessage(),
                        getString(R.string.dialog_ok),
                        StoreDetailActivity::dismissLoadStoreDetailRetryDialog
                );
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        // An add response records the pending ids and a delete response removes them. Both then
        // send the package-limited "favorite_from_detail" broadcast.
        if (object instanceof FavouritesStorePutResObj) {
            DialogUtils.showProgress(StoreDetailActivity.this, false);
            addFavorite(mFavoriteId, mFavoriteOtherLangId);
            Intent intent = new Intent("favorite_from_detail");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        if (object instanceof FavouritesStoreDeleteResObj) {
            DialogUtils.showProgress(StoreDetailActivity.this, false);
            removeFavorite(mFavoriteId, mFavoriteOtherLangId);
            Intent intent = new Intent("favorite_from_detail");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }

    /**
     * Reads the persisted favourites, appends both language ids, then stores the result as JSON
     * and makes it the new mFavoriteList. For example, [5] with ids 7 and 12 becomes [5, 7, 12].
     * There is no duplicate check, so an id already present is appended again.
     */
    private void addFavorite(int mFavoriteId, int mOtherFavoriteId) {
        List<Integer> newFavoriteList = new ArrayList<>();
        Gson gson = new Gson();
        String stToFavoriteList = SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", "");
        Type FavoriteListType = new TypeToken<List<Integer>>() {
        }.getType();
        if (!stToFavoriteList.equals("")) {
            newFavoriteList.addAll(gson.fromJson(stToFavoriteList, FavoriteListType));
        }
        newFavoriteList.add(mFavoriteId);
        newFavoriteList.add(mOtherFavoriteId);
        mFavoriteList = newFavoriteList;
        String jsnString = gson.toJson(newFavoriteList, FavoriteListType);
        SharedPreferencesUtil.getInstance().putString("list_favorite", jsnString);
    }

    /**
     * Removes the first occurrence of each language id from the persisted favourites, then saves
     * the list and makes it mFavoriteList. For example, [5, 9, 7, 12] with ids 7 and 12 becomes
     * [5, 9, 12] after the first pass and [5, 9] after the second. An empty stored string gives an
     * empty list.
     */
    private void removeFavorite(int mFavoriteId, int mOtherFavoriteId) {
        List<Integer> newFavoriteList = new ArrayList<>();
        Gson gson = new Gson();
        String stToFavoriteList = SharedPreferencesUtil.getInstance().preferences.getString("list_favorite", "");
        Type FavoriteListType = new TypeToken<List<Integer>>() {
        }.getType();
        if (!stToFavoriteList.equals("")) {
            newFavoriteList.addAll(gson.fromJson(stToFavoriteList, FavoriteListType));
            int flag = -1;
            int otherLangFlag = -1;
            /*delete from list*/
            for (int i = 0; i < newFavoriteList.size(); i++) {
                // The Integer from the list is unboxed before == runs, so values are compared
                // rather than references.
                if (newFavoriteList.get(i) == mFavoriteId) {
                    flag = i;
                    break;
                } else if (newFavoriteList.get(i) == mOtherFavoriteId) otherLangFlag = i;
            }
            if (flag != -1) newFavoriteList.remove(flag);
            /*delete by another language- for sure*/
            for (int i = 0; i < newFavoriteList.size(); i++) {
                // The other-language id is searched again after the first removal, because that
                // removal can shift its index.
                if (newFavoriteList.get(i) == mOtherFavoriteId) {
                    otherLangFlag = i;
                    break;
                }
            }
            if (otherLangFlag != -1) newFavoriteList.remove(otherLangFlag);
        }
        mFavoriteList = newFavoriteList;
        String jsnString = gson.toJson(newFavoriteList, FavoriteListType);
        SharedPreferencesUtil.getInstance().putString("list_favorite", jsnString);
    }

    @Override
    public void recyclerViewOfferListClicked(View view, PromotionObj promotionObj) {
        PromotionDetailActivity.startPromoDetailActivity(this, promotionObj.getId());
    }

    @Override
    public void recyclerViewAlsoLikeListClicked(View view, StoreObj storeAlsoLikeObj) {
        // The current screen is finished before the new one is started, so the chosen store
        // replaces it instead of stacking on top.
        finish();
        int id = storeAlsoLikeObj.getId();
        startStoreDetailActivity(this, id);
    }

    /**
     * Same flow as the main heart, for also-like rows only. A snackbar callback locks the row's
     * heart while the undo snackbar is up. Undo here also re-checks the row and shows progress.
     */
    @Override
    public void onFavorite(RecyclerView.ViewHolder viewHolder,
                           StoreObj store,
                           boolean isChecked
    ) {
        // Only AlsoLikeStoreAdapter rows are handled; any other view holder is ignored.
        if (viewHolder instanceof AlsoLikeStoreAdapter.ViewHolder) {
            if (snackbar.isShown()) {
                return;
            } else {
                // Guests get the membership dialog, and the row's heart is reset to unchecked.
                if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null) {
                    DialogMemberShip dialogMemberShip = new DialogMemberShip(StoreDetailActivity.this);
                    dialogMemberShip.confirmListener = StoreDetailActivity.this;
                    dialogMemberShip.show();
                    ((AlsoLikeStoreAdapter.ViewHolder) viewHolder).favoriteButton.setChecked(false);
                } else {
                    // isChecked is the state the row asked for; the ids are recorded for onSuccess
                    // just as for the main heart.
                    if (isChecked) {
                        DialogUtils.showProgress(StoreDetailActivity.this, true);
                        mFavouriteStorePresenter.addFavouriteStore(store.getId(), store.getOtherLangId(), false);
                        mFavoriteId = store.getId();
                        mFavoriteOtherLangId = store.getOtherLangId();
                    } else {
                        DialogUtils.showProgress(StoreDetailActivity.this, true);
                        mFavouriteStorePresenter.removeFavouriteStore(
                                store.getId(), store.getOtherLangId());
                        mFavoriteId = store.getId();
                        mFavoriteOtherLangId = store.getOtherLangId();
                        // Undo re-checks this row's heart and shows progress before sending the
                        // add request again.
                        snackbar.setAction(getText(R.string.undo), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((AlsoLikeStoreAdapter.ViewHolder) viewHolder).favoriteButton.setChecked(true);
                                DialogUtils.showProgress(StoreDetailActivity.this, true);
                                mFavouriteStorePresenter.addFavouriteStore(
                                        store.getId(), store.getOtherLangId(), false);
                            }
                        });
                        TextView snackbarAction = snackbar.getView().findViewById(R.id.snackbar_action);
                        snackbarAction.setText(R.string.undo);
                        snackbarAction.setAllCaps(false);
                        int actionColor = getResources().getColor(R.color.blue_snack_bar);
                        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
                        /*==============After Snackbar Gone? Dont lock button==============*/
                        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                            /** Unlocks the button once the snackbar is gone */
                            @Override
                            public final void onDismissed(Snackbar snackbar, int event) {
                                ((AlsoLikeStoreAdapter.ViewHolder) viewHolder).favoriteButton.setClickable(true);
                            }

                            /** Locks the button while the snackbar is shown */
                            @Override
                            public final void onShown(Snackbar snackbar) {
                                ((AlsoLikeStoreAdapter.ViewHolder) viewHolder).favoriteButton.setClickable(false);
                            }
                        });
                        // The snackbar shows for 3000 ms, and its callback keeps this row's heart
                        // unclickable until it is dismissed.
                        snackbar.setDuration(3000);
                        snackbar.show();
                    }
                }
            }
        }
    }

    @Override
    public void dosignUp() {
        // Opens account creation on top of this screen, which stays in the stack.
        Intent intent = new Intent();
        intent.setClass(StoreDetailActivity.this, CreateAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoLogin() {
        // Opens login and finishes this screen.
        Intent intent = new Intent();
        intent.setClass(StoreDetailActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /*===================== Review Store ======================*/


    @Override
    public void onLoadStoreDetailSuccess(StoreDetailObj obj) {
        // Hides progress and builds the offers section from the detail response.
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        initViewWithAPI(obj);
    }

    @Override
    public void onLoadStoreDetailFailed(Object e) {
        // The offers section is hidden on any failure. An error dialog follows only for an
        // ApiErrorObj, and only when no dialog is already showing.
        offerLayout.setVisibility(View.GONE);
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        e.toString();
        if (e instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj error = (ApiErrorObj) e;
            if (error.getStatus() == -2) {
                //show dialog no networking
                DialogUtils.showDialogWithTitle(this,
                        getString(R.string.no_internet),
                        error.getMessage(),
                        getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss()
                );
            } else {
                DialogUtils.showDialogWithTitle(this,
                        getString(R.string.dialog_title_error),
                        error.getMessage(),
                        getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss()
                );
            }
        }
    }

    @Override
    public void onLikeReviewSuccess(boolean isFavorite, int position) {
        // Adjusts the liked review in place: a like adds one to the count, an unlike takes one
        // away, and is_favorited becomes 1 or 0. Only that row is redrawn.
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        ReviewResponse reviewResponse = listReview.get(position);
        if (isFavorite) {
            reviewResponse.setFavorites(reviewResponse.getFavorites() + 1);
        } else {
            reviewResponse.setFavorites(reviewResponse.getFavorites() - 1);
        }
        reviewResponse.setIs_favorited(isFavorite ? 1 : 0);
        listReview.set(position, reviewResponse);
        reviewStoreAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLikeReviewFailed(String message) {
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadOverviewReviewSuccess(OverviewReviewResponse response) {
        // A new adapter is made on each success and shown as a three-column grid.
        detailReviewStoreAdapter = new DetailReviewStoreAdapter();
        detailReviewStoreAdapter.activity = this;
        detailReviewStoreAdapter.reviewResponse = response;
        rvNumberReview.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        rvNumberReview.setAdapter(detailReviewStoreAdapter);

        // The rating is formatted with at most one decimal place, and a locale comma is replaced
        // with a dot. For example, 3.7 becomes "3.7" and 4.0 becomes "4", and "/5" is then
        // appended.
        String input = new DecimalFormat("#.#").format(response.getRating());
        input = input.replace(',', '.');
        input += "/5";
        SpannableString spannableString = new SpannableString(input);
        // The colour, bold and 1.5x size spans cover everything except the trailing "/5". For
        // "3.7/5" (length 5) they cover indexes 0 to 3, which is "3.7".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D13D9E")), 0,
                input.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                input.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0,
                input.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAverageRating.setText(spannableString);
        ratingBarAverage.setRating(response.getRating());
        tvTotalReview.setText(response.getTotal() + " " + getString(R.string.reviews));

        layoutOverview.setVisibility(View.VISIBLE);
        review_Layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadOverviewReviewFailed(Object e) {
        // Only a Throwable's message is shown as a toast; in every case the overview section is
        // hidden.
        if (e instanceof Throwable) {
            Toast.makeText(this, ((Throwable) e).getMessage(), Toast.LENGTH_SHORT).show();
        }
        layoutOverview.setVisibility(View.GONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this screen for another store. It runs the same lookup and load steps as
        // initStoreDetail, but with no analytics and no finish when no store matches.
        mStoreId = intent.getIntExtra(PARAM_STORE_ID, -1);

        // With an empty cache, the stores are fetched, and onLoadStoreSuccess calls
        // initStoreDetail.
        if (mStoreList == null || mStoreList.isEmpty()) {
            DialogUtils.showProgress(StoreDetailActivity.this, true);
            StorePresenter storePresenter = new StorePresenter(this);
            storePresenter.loadStore();
        } else {
            for (StoreObj storeObj1 : mStoreList) {
                int storeId = storeObj1.getId();
                if (mStoreId == storeId) {
                    initView(storeObj1);
                    storeObj = storeObj1;
                    mStoreDetailPresenter.loadStoreDetail(storeId);

                    // Old reviews are cleared first, because the review callback appends to
                    // listReview.
                    if (listReview != null) listReview.clear();
                    // As in initStoreDetail, reviews load only after the mall config has been
                    // loaded.
                    if (!MallConfigs.getInstance().isMallConfigLoaded) {
                        return;
                    }
                    btnAddReview.setVisibility(View.VISIBLE);
                    if (language.equalsIgnoreCase("en")) {
                        storeReviewPresenter.reloadReviews(storeObj.getId());
                        storeReviewPresenter.loadRating(storeObj.getId());
                    } else {
                        storeReviewPresenter.reloadReviews(storeObj.getOtherLangId());
                        storeReviewPresenter.loadRating(storeObj.getOtherLangId());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onLoadReviewStoreSuccess(List<ReviewResponse> listData, int totalStore) {
        // Appends a page of reviews and sets the title to the reviews label with the total in
        // colour.
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        String text = getString(R.string.reviews);
        // The colour span starts right after the label, so only the " (12)" part is coloured.
        final SpannableString sb = new SpannableString(text + " (" + totalStore + ")");

        final ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#D13D9E"));
        sb.setSpan(fcs, text.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReview.setText(sb);
        // A trailing null marks that more reviews remain. It is removed before the new page is
        // added so that it stays last.
        if (listReview.size() > 0&&listReview.get(listReview.size()-1)==null){
            listReview.remove(listReview.size()-1);
            reviewStoreAdapter.notifyItemRemoved(listReview.size());
        }
        if (listData != null && listData.size() > 0) {
            listReview.addAll(listData);
        }
        // A new null placeholder is added while fewer reviews than the total are held. For
        // example, with 10 held and a total of 12, the list becomes 10 plus null; after the next
        // page of 2 it is 12, and no placeholder is added.
        if (listReview.size() < totalStore) {
            listReview.add(null);
        }
        if (reviewStoreAdapter != null) {
            reviewStoreAdapter.notifyDataSetChanged();
        }
        // The list view is hidden only when there are no entries at all, not even a placeholder.
        if (listReview.size() > 0) {
            rvReviewStore.setVisibility(View.VISIBLE);
        } else {
            rvReviewStore.setVisibility(View.GONE);
        }
        review_Layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadReviewStoreFailed(Object o, String message) {
        // Hides progress; a toast appears only when the message is not empty.
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialogImageFullScreen(int reviewPosition, ArrayList<Attachments> attachments) {
        // A new dialog is made for each tap, and the field only holds the latest one.
        if (dialogFullScreen != null) {
            dialogFullScreen = null;
        }

        dialogFullScreen = new ImageReviewDialog(attachments, reviewPosition);
        dialogFullScreen.show(getSupportFragmentManager(), dialogFullScreen.getTag());
    }

    @Override
    public void onLoadStoreSuccess(ListStoreObj listStoreObj) {
        // Caches the fetched stores, favourites and categories as JSON in preferences, tells the
        // other screens through two package-limited broadcasts, then fills the in-memory lists and
        // builds the screen.
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        Gson gson = new Gson();
        Type StoreListType = new TypeToken<List<StoreObj>>() {
        }.getType();
        Type catType = new TypeToken<List<CatObj>>() {
        }.getType();
        Type FavouriteListType = new TypeToken<List<Integer>>() {
        }.getType();
        // A null list from the response is stored as an empty JSON array rather than null, so
        // later reads find "[]" and not an empty string.
        String storeListJson = listStoreObj.getStoreObjList() != null ? gson.toJson(listStoreObj.getStoreObjList(), StoreListType) : gson.toJson(new ArrayList<>(), StoreListType);
        String storeFavouriteJson = listStoreObj.getFavouritesList() != null ? gson.toJson(listStoreObj.getFavouritesList(), FavouriteListType) : gson.toJson(new ArrayList<>(), FavouriteListType);
        String catJson = listStoreObj.getCategoryObjList() != null ? gson.toJson(listStoreObj.getCategoryObjList(), catType) : gson.toJson(new ArrayList<>(), StoreListType);
        SharedPreferencesUtil.getInstance().putString("store_list", storeListJson);
        SharedPreferencesUtil.getInstance().putString("list_favorite", storeFavouriteJson);
        SharedPreferencesUtil.getInstance().putString("category_list", catJson);
        // The "LOAD_STORE" and "load_favorite" broadcasts are limited to this app's package by
        // setPackage.
        Intent intentLoadStore = new Intent("LOAD_STORE");
        intentLoadStore.setPackage(this.getPackageName());
        sendBroadcast(intentLoadStore);
        Intent intentLoadFavorite = new Intent("load_favorite");
        intentLoadFavorite.setPackage(this.getPackageName());
        sendBroadcast(intentLoadFavorite);
        // The fetched stores and favourites are appended to the in-memory lists, which are empty
        // at this point because the fetch only runs when the cache is empty.
        if (listStoreObj.getStoreObjList() != null) {
            mStoreList.addAll(listStoreObj.getStoreObjList());
        } else {
            mStoreList = new ArrayList<>();
        }

        if (listStoreObj.getFavouritesList() != null) {
            mFavoriteList.addAll(listStoreObj.getFavouritesList());
        } else {
            mFavoriteList = new ArrayList<>();
        }
        // initStoreDetail runs only after mStoreList is filled, so the lookup by mStoreId can find
        // the store.
        initStoreDetail();
    }

    @Override
    public void onLoadStoreFailed(Object o) {
        DialogUtils.showProgress(StoreDetailActivity.this, false);
        // A failed store load hides progress and, for an ApiErrorObj with no dialog showing, shows
        // a no-internet dialog for status -2 or a generic error dialog otherwise. The screen stays
        // empty.
        if (o instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj error = (ApiErrorObj) o;
            if (error.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(this,
                        getString(R.string.no_internet),
                        error.getMessage(),
                        getString(R.string.dialog_ok),
                        StoreDetailActivity::dismissLoadStoreFailedDialog
                );
            } else {
                DialogUtils.showDialogWithTitle(this,
                        getString(R.string.dialog_title_error),
                        error.getMessage(),
                        getString(R.string.dialog_ok),
                        StoreDetailActivity::dismissLoadStoreFailedRetryDialog
                );
            }
        }
    }

    /**
     * Builds the success text as the start string, the store name and the end string, joined by
     * spaces. The dialog cannot be cancelled and closes only through its button.
     */
    public void showDialogReviewSuccess(String storeName) {
        SaveSuccessDialog dialog = new SaveSuccessDialog(this);
        String s = getString(R.string.content_start_review_success_dialog) + " "
                + storeName + " "
                + getString(R.string.content_end_review_success_dialog);
        dialog.setContent(R.string.title_review_success_dialog, R.drawable.image_review, s);
        dialog.setCancelable(false);
        dialog.setButtonText(R.string.txt_dialog_ok);
        dialog.show();
    }

    @Override
    public boolean isDoubleClick() {
        // A click counts as new only when more than 500 ms have passed since the last accepted
        // click, and only then is the timestamp updated. For example, clicks at 1000, 1300 and
        // 1600 ms give false, true and false.
        if ((SystemClock.elapsedRealtime() - lastTimeClick) > 500) {
            lastTimeClick = SystemClock.elapsedRealtime();
            return false;
        }
        return true;
    }

    /**
     * Linear search; returns true as soon as an element equals value and false for an empty array.
     */
    public boolean contains(final int[] ids, final int value) {
        for (final int id : ids) {
            if (id == value) {
                return true;
            }
        }
        return false;
    }
}
