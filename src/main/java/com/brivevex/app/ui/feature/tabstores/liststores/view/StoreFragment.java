/*
 * Shows the stores as a two-column grid that the user can narrow by category and by a name search,
 * reorder by title or by promotion, and mark as favourites. The store, category and favourite-id
 * lists are cached in shared preferences as Gson JSON under "store_list", "category_list" and
 * "list_favorite". iniView restores them and asks StorePresenter for fresh data when no stores are
 * cached or the arguments request it. filter rebuilds mStoreListFiltered from mStoreList, the sort
 * methods reorder it, and setListStore hands it to StoreListAdapter. Favourite toggles go through
 * FavouriteStorePresenter, whose success callback rewrites the saved id list and broadcasts the
 * change.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import app.dimens.DimenIds;
import com.google.gson.reflect.TypeToken;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStoreDeleteResObj;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStorePutResObj;
import com.brivevex.app.ui.feature.tabmore.presenter.FavouriteStorePresenter;
import com.brivevex.app.ui.feature.tabmore.presenter.IFavouriteStorePresenter;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreContract;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StorePresenter;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * Serves as the view for two presenters: StorePresenter calls back into onLoadStoreSuccess and
 * onLoadStoreFailed, and FavouriteStorePresenter calls back into onSuccess and onFailed. It also
 * listens for the adapter's cell and favourite clicks and for the membership dialog's login and
 * sign-up choices.
 */
public class StoreFragment extends BaseFragment implements StoreContract.Store_View, View.OnClickListener, View.OnFocusChangeListener, StoreListAdapter.OnFavoriteStoreListener, DialogMemberShip.IMemberShipConfirm, StoreListAdapter.RecyclerViewClickListener, IFavouriteStorePresenter.View {

    /**
     * The view fields are bound in iniView and stay null until it has run, so every other method
     * assumes iniView came first.
     */
    CoordinatorLayout mCoordinatorLayout;
    RecyclerView mRecyclerViewStore;
    SwipeRefreshLayout mStoreSwipeRefreshLayout;
    TextView mTvCategoryFilter;
    TextView mTvSortPromo;
    TextView mTvSortAlphabet;
    EditText mEtSearchStore;

    private StoreListAdapter mStoreListAdapter;
    /**
     * Holds the full, unfiltered store list, which is the only source filter reads from;
     * doLoadStoreList clears it and onLoadStoreSuccess appends to it.
     */
    private List<StoreObj> mStoreList = new ArrayList<>();
    /**
     * Holds favourite store ids; each favourite contributes both its id and its other-language id.
     * setListStore, addFavorite and removeFavorite hand this same list reference to the adapter as
     * favoriteIds, so whenever the field is reassigned the adapter has to be given the new list.
     */
    private List<Integer> mFavoriteList = new ArrayList<>();
    /**
     * Holds the list the grid actually shows. filter and sortPromo replace it with a new list,
     * while sortAlphabet sorts it in place, and the adapter holds the same reference.
     */
    private List<StoreObj> mStoreListFiltered = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private List<CatObj> mListCategory = new ArrayList<>();
    /**
     * Holds the direction the next tap on the alphabet button applies: true means the next tap
     * sorts A–Z. The value flips after every tap.
     */
    private boolean stateBtnAZ = true;
    /**
     * True while promotion ordering is active; the alphabet button reads it so that it re-sorts
     * within the promotion groups instead of over the whole list.
     */
    private boolean stateBtnPromo = false;
    private Snackbar snackbar;
    private StorePresenter mStorePresenter;
    private FavouriteStorePresenter mFavouriteStorePresenter;
    /**
     * Holds the id pair of the store whose favourite request is in flight. onFavorite sets it, and
     * onSuccess reads it to update the saved list.
     */
    private int mFavoriteItemId, mFavoriteItemOtherLangId;
    /**
     * True from doLoadStoreList until onLoadStoreSuccess, and passed to showProgress to show or
     * hide the progress dialog.
     */
    private boolean mIsLoading;

    /**
     * Handles OK on the "no internet" dialog after a failed favourite request: it closes the
     * dialog and redraws every cell from the adapter's data.
     */
    private void onFailedDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        mStoreListAdapter.notifyDataSetChanged();
    }

    /**
     * Handles OK on the general error dialog after a failed favourite request, with the same
     * close-and-redraw effect.
     */
    private void onFailedDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        mStoreListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs as the snackbar's undo action after a removal. It re-checks the button and sends an add
     * request for the same store. mFavoriteItemId and mFavoriteItemOtherLangId still hold that
     * store's ids from onFavorite, so onSuccess adds them back.
     */
    private void onFavoriteClicked(final RecyclerView.ViewHolder holder, StoreObj store, View v) {
        final StoreListAdapter.StoreViewHolder storeViewHolder = (StoreListAdapter.StoreViewHolder) holder;
        storeViewHolder.favoriteButton.setChecked(true);
        DialogUtils.showProgress(this.requireActivity(), true);
        mFavouriteStorePresenter.addFavouriteStore(store.getId(), store.getOtherLangId(), false);
    }

    /**
     * Handles OK on the store-load "no internet" dialog; it only closes the dialog.
     */
    static void dismissStoreLoadDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Handles OK on the store-load error dialog; it only closes the dialog.
     */
    static void dismissStoreLoadErrorDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Compares titles case-sensitively with String.compareTo, so every uppercase letter sorts
     * before every lowercase one; "Zeta" comes before "alpha". filter uses it only to order the
     * favourites block.
     */
    private static int compareTitleAsc(StoreObj storeObj, StoreObj storeObj1) {
        return storeObj.getTitle().compareTo(storeObj1.getTitle());
    }

    /**
     * Compares titles ascending, ignoring case; sortAlphabet uses it for A–Z.
     */
    private static int compareTitleAscAlpha(StoreObj storeObj, StoreObj storeObj1) {
        return storeObj.getTitle().compareToIgnoreCase(storeObj1.getTitle());
    }

    /**
     * Gives descending title order by swapping the arguments.
     */
    private static int compareTitleDescAlpha(StoreObj storeObj, StoreObj storeObj1) {
        return storeObj1.getTitle().compareToIgnoreCase(storeObj.getTitle());
    }

    /**
     * Gives the same descending order, used for the promotion-text group when the label reads Z–A.
     */
    private static int compareTitleDescPromo(StoreObj storeObj, StoreObj storeObj1) {
        return storeObj1.getTitle().compareToIgnoreCase(storeObj.getTitle());
    }

    /**
     * Gives the same descending order, used for the no-promotion group when the label reads Z–A.
     */
    private static int compareTitleDescPromoAlt(StoreObj storeObj, StoreObj storeObj1) {
        return storeObj1.getTitle().compareToIgnoreCase(storeObj.getTitle());
    }

    /**
     * Discounts (the percent number, "%" is added when shown) compare as numbers, descending, so 50
     * sorts before 9. Equal discounts fall back to title order in the direction shown on the
     * alphabet button.
     */
    private int comparePromoByDiscount(StoreObj storeObj, StoreObj storeObj1) {
        // Swapping the arguments makes the order descending. Example: for 9 and 50,
        // Double.compare(50, 9) is 1, so 9 sorts after 50. Only stores with a non-empty discount
        // reach this comparator, and each of those discounts is parsed as a double.
        int value = Double.compare(Double.parseDouble(storeObj1.getDiscount()), Double.parseDouble(storeObj.getDiscount()));
        if (value != 0) {
            return value;
        }
        // The tie-break direction comes from the alphabet button's current label, not from
        // stateBtnAZ, so the label has to be set before this comparator runs.
        if (mTvSortAlphabet.getText().toString().equals(getString(R.string.filter_name_az))) {
            return storeObj.getTitle().compareToIgnoreCase(storeObj1.getTitle());
        }
        return storeObj1.getTitle().compareToIgnoreCase(storeObj.getTitle());
    }

    /**
     * Works like comparePromoByDiscount but compares the "up to" discount values, also descending,
     * with the same label-driven title tie-break.
     */
    private int comparePromoByDiscountUpTo(StoreObj storeObj, StoreObj storeObj1) {
        int value = Double.compare(Double.parseDouble(storeObj1.getDiscountUpTo()), Double.parseDouble(storeObj.getDiscountUpTo()));
        if (value != 0) {
            return value;
        }
        if (mTvSortAlphabet.getText().toString().equals(getString(R.string.filter_name_az))) {
            return storeObj.getTitle().compareToIgnoreCase(storeObj1.getTitle());
        }
        return storeObj1.getTitle().compareToIgnoreCase(storeObj.getTitle());
    }

    /**
     * Gives ascending title order for the promotion-text group when the label reads A–Z.
     */
    private static int compareTitleAscPromo(StoreObj storeObj, StoreObj storeObj1) {
        return storeObj.getTitle().compareToIgnoreCase(storeObj1.getTitle());
    }

    /**
     * Gives ascending title order for the no-promotion group when the label reads A–Z.
     */
    private static int compareTitleAscPromoAlt(StoreObj storeObj, StoreObj storeObj1) {
        return storeObj.getTitle().compareToIgnoreCase(storeObj1.getTitle());
    }

    /**
     * Reacts to "favorite_from_detail" broadcasts. It reloads the saved favourite ids if the user
     * is signed in and rebinds the current filtered list, without filtering or sorting again.
     */
    private final BroadcastReceiver mFavoriteStoreDetailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Gson gson = new Gson();
            // A non-null "access_token" is the signed-in test used throughout this class; a
            // signed-out user gets no favourite ids loaded.
            String accessToken = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
            if (accessToken != null) {
                String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
                Type favoriteStoreType = new TypeToken<List<Integer>>() {
                }.getType();
                if (!favoriteListStr.equals("")) {
                    mFavoriteList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
                } else {
                    mFavoriteList = new ArrayList<>();
                }
            }
            setListStore(mStoreListFiltered);
            mStoreListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * A pull to refresh triggers a full reload. doLoadStoreList stops the swipe spinner at once
     * and shows the progress dialog instead.
     */
    private void registerViewStore() {
        mStoreSwipeRefreshLayout.setOnRefreshListener(this::doLoadStoreList);
    }

    /**
     * Removes one occurrence of the store id and one of its other-language id from the saved list,
     * then saves the result. If nothing is saved, it writes an empty JSON list.
     */
    private void removeFavorite(int storeId, int storeOtherLangId) {
        List<Integer> foundFavoriteStoreIdList = new ArrayList<>();
        Gson gson = new Gson();
        String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
        Type favoriteStoreType = new TypeToken<List<Integer>>() {
        }.getType();
        if (!favoriteListStr.equals("")) {
            foundFavoriteStoreIdList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
            int storeFavIdIndex = -1;
            int storeFavIdOtherLangIndex = -1;
            // The first loop stops at the store id. Its index has to be removed before the
            // other-language id is searched again, because removal shifts later indices. Example:
            // for [3, 7, 5, 8] with ids 5 and 8, index 2 is removed, giving [3, 7, 8]; the second
            // loop then finds 8 at index 2, giving [3, 7].
            for (int i = 0; i < foundFavoriteStoreIdList.size(); i++) {
                if (foundFavoriteStoreIdList.get(i) == storeId) {
                    storeFavIdIndex = i;
                    break;
                } else if (foundFavoriteStoreIdList.get(i) == storeOtherLangId) {
                    storeFavIdOtherLangIndex = i;
                }
            }
            if (storeFavIdIndex != -1) {
                foundFavoriteStoreIdList.remove(storeFavIdIndex);
            }
            for (int j = 0; j < foundFavoriteStoreIdList.size(); j++) {
                if (foundFavoriteStoreIdList.get(j) == storeOtherLangId) {
                    storeFavIdOtherLangIndex = j;
                    break;
                }
            }
            if (storeFavIdOtherLangIndex != -1) {
                foundFavoriteStoreIdList.remove(storeFavIdOtherLangIndex);
            }
        }
        // The field and the adapter are pointed at the same new list, and it is written back so
        // that later reads of "list_favorite" see the removal.
        mFavoriteList = foundFavoriteStoreIdList;
        mStoreListAdapter.favoriteIds = mFavoriteList;
        String listString = gson.toJson(foundFavoriteStoreIdList, favoriteStoreType);
        SharedPreferencesUtil.getInstance().putString("list_favorite", listString);
    }

    /**
     * Appends the store id and its other-language id to the saved list, with no duplicate check,
     * then points the field and the adapter at the result and saves it.
     */
    private void addFavorite(int storeId, int storeOtherLangId) {
        List<Integer> foundFavoriteStoreIdList = new ArrayList<>();
        Gson gson = new Gson();
        String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
        Type favoriteStoreType = new TypeToken<List<Integer>>() {
        }.getType();
        if (!favoriteListStr.equals("")) {
            foundFavoriteStoreIdList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
        }
        foundFavoriteStoreIdList.add(storeId);
        foundFavoriteStoreIdList.add(storeOtherLangId);
        mFavoriteList = foundFavoriteStoreIdList;
        mStoreListAdapter.favoriteIds = mFavoriteList;
        String listString = gson.toJson(foundFavoriteStoreIdList, favoriteStoreType);
        SharedPreferencesUtil.getInstance().putString("list_favorite", listString);
    }

    /**
     * When the user is signed in, this clears mFavoriteList and refills it in place from
     * preferences; an empty or bad saved value leaves it empty. It then gives the adapter the
     * store list and the favourite list by reference and redraws.
     */
    private void setListStore(List<StoreObj> storeList) {
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null) {
            Gson gson = new Gson();
            String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
            Type favoriteStoreType = new TypeToken<List<Integer>>() {
            }.getType();
            mFavoriteList.clear();
            try {
                mFavoriteList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
            } catch (Exception e) {
                // an empty or unparsable saved list leaves the favourites cleared
            }
        }
        mStoreListAdapter.stores = storeList;
        mStoreListAdapter.favoriteIds = mFavoriteList;
        mStoreListAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts mStoreListFiltered in place, ignoring case. Collections.sort is stable, so stores with
     * equal titles keep their previous relative order.
     */
    private void sortAlphabet(boolean tvSortAlphabetAZSelected) {
        if (tvSortAlphabetAZSelected) {
            Collections.sort(mStoreListFiltered, StoreFragment::compareTitleAscAlpha);
        } else {
            Collections.sort(mStoreListFiltered, StoreFragment::compareTitleDescAlpha);
        }
        setListStore(mStoreListFiltered);
        mStoreListAdapter.notifyDataSetChanged();
    }

    /**
     * When pressed, this splits the filtered stores into four groups in this order: a discount,
     * otherwise an "up to" discount, otherwise promotion text, otherwise nothing. Each store lands
     * only in the first group whose field is non-empty. Example: stores A (discount "20"), B (up
     * to "30"), C (promotion text) and D (none) come out as A, B, C, D whatever their titles. When
     * not pressed, it falls back to title order in the label's direction.
     */
    private void sortPromo(boolean pressed) {
        if (pressed) {
            List<StoreObj> storeListPromotionDiscount = new ArrayList<>();
            List<StoreObj> storeListPromotionDiscountUpTo = new ArrayList<>();
            List<StoreObj> storeListPromotion = new ArrayList<>();
            List<StoreObj> storeListNoPromotion = new ArrayList<>();
            List<StoreObj> storeListPromotionProcess = new ArrayList<>();
            for (StoreObj obj : mStoreListFiltered) {
                if (!obj.getDiscount().equals("")) {
                    storeListPromotionDiscount.add(obj);
                } else if (!obj.getDiscountUpTo().equals("")) {
                    storeListPromotionDiscountUpTo.add(obj);
                } else if (!obj.getPromotion().equals("")) {
                    storeListPromotion.add(obj);
                } else {
                    storeListNoPromotion.add(obj);
                }
            }
            Collections.sort(storeListPromotionDiscount, this::comparePromoByDiscount);
            Collections.sort(storeListPromotionDiscountUpTo, this::comparePromoByDiscountUpTo);
            // The promotion-text and no-promotion groups have no number to sort on, so they are
            // ordered by title only, in the direction shown on the alphabet button.
            if (mTvSortAlphabet.getText().toString().equals(getString(R.string.filter_name_az))) {
                Collections.sort(storeListPromotion, StoreFragment::compareTitleAscPromo);
                Collections.sort(storeListNoPromotion, StoreFragment::compareTitleAscPromoAlt);
            } else {
                Collections.sort(storeListPromotion, StoreFragment::compareTitleDescPromo);
                Collections.sort(storeListNoPromotion, StoreFragment::compareTitleDescPromoAlt);
            }
            storeListPromotionProcess.addAll(storeListPromotionDiscount);
            storeListPromotionProcess.addAll(storeListPromotionDiscountUpTo);
            storeListPromotionProcess.addAll(storeListPromotion);
            storeListPromotionProcess.addAll(storeListNoPromotion);
            // The concatenated list replaces mStoreListFiltered, and setListStore passes the new
            // reference to the adapter.
            mStoreListFiltered = storeListPromotionProcess;
            setListStore(mStoreListFiltered);
            mStoreListAdapter.notifyDataSetChanged();
        } else {
            sortAlphabet(mTvSortAlphabet.getText().toString().equals(getString(R.string.filter_name_az)));
        }
    }

    /**
     * Binds the views and wires the listeners, builds the adapter, restores the cached lists and
     * applies a "Category" argument. It then loads from the network when needed and registers the
     * two favourite receivers.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View view) {
        mCoordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.fragment_StoreLayout);
        mRecyclerViewStore = (RecyclerView) view.findViewById(R.id.rvStore);
        mStoreSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_store_list);
        mTvCategoryFilter = (TextView) view.findViewById(R.id.tvCategoryFilter);
        mTvSortPromo = (TextView) view.findViewById(R.id.tvSortPromo);
        mTvSortAlphabet = (TextView) view.findViewById(R.id.tvSortAlphabet);
        mEtSearchStore = (EditText) view.findViewById(R.id.etSearchStore);
        setTextHeader(getString(R.string.tab_stores));
        setTitleBold(false);
        isHideButtonSearch(true);
        mEtSearchStore.setOnFocusChangeListener(this);
        mTvSortPromo.setOnClickListener(this);
        mTvSortAlphabet.setOnClickListener(this);
        mTvCategoryFilter.setOnClickListener(this);
        mStorePresenter = new StorePresenter(this); // khởi tạo presenter
        mFavouriteStorePresenter = new FavouriteStorePresenter(this); // khởi tạo favouritePresenter
        // The adapter is given references to the two lists, both still empty at this point, so
        // later in-place changes to them are visible to it.
        mStoreListAdapter = new StoreListAdapter(getActivity(), mStoreListFiltered, mFavoriteList, this, this);
        mRecyclerViewStore.setHasFixedSize(true);
        mRecyclerViewStore.setAdapter(mStoreListAdapter);
        // Lays the grid out in two columns.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewStore.setLayoutManager(mGridLayoutManager);
        AnimUtils.runLayoutAnimation(mRecyclerViewStore, R.anim.layout_animation_from_bottom);
        registerViewStore();

        Gson gson = new Gson();
        // Restores the stores cached by the last successful load; an empty string means nothing
        // has been cached yet.
        String storeListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("store_list", "");
        Type storeType = new TypeToken<List<StoreObj>>() {
        }.getType();
        if (!storeListStr.equals("")) {
            mStoreList.addAll(gson.fromJson(storeListStr, storeType));
        } else {
            mStoreList = new ArrayList<>();
        }

        // Favourite ids are restored only for a signed-in user.
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null) {
            // thêm thông tin list favorite
            String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
            Type favoriteStoreType = new TypeToken<List<Integer>>() {
            }.getType();
            if (!favoriteListStr.equals("")) {
                mFavoriteList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
            } else {
                mFavoriteList = new ArrayList<>();
            }
        }

        // thêm category
        String categoryListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("category_list", "");
        Type categoryType = new TypeToken<List<CatObj>>() {
        }.getType();
        if (!storeListStr.equals("")) {
            mListCategory.addAll(gson.fromJson(categoryListStr, categoryType));
        } else {
            mListCategory = new ArrayList<>();
        }

        // Every keystroke filters again, using the current category label and the normalised
        // search text; the tracking call receives the raw text.
        mEtSearchStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(mTvCategoryFilter.getText().toString(), StringUtils.normalizeSearchText(s.toString()));
                FenvalorManager.trackSearchStore(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A single snackbar is built once with a 3000 ms duration and reused for every removal;
        // onFavorite sets its undo action each time.
        snackbar = Snackbar.make(mCoordinatorLayout, getText(R.string.favourite_store_is_removed), 3000);
        View layout = snackbar.getView();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // Gives the snackbar horizontal margins only, using the 4sdp dimension on both sides.
        params.setMargins((int) getResources().getDimension(DimenIds._4sdp), 0, (int) getResources().getDimension(DimenIds._4sdp), 0);
        layout.setLayoutParams(params);
        layout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_snack_bar));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // A "Category" argument sets the category label and filters with an empty search.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Category")) {
                mTvCategoryFilter.setText(bundle.getString("Category"));
                // lọc
                filter(mTvCategoryFilter.getText().toString(), "");
            }
        }

        // Loads from the network when nothing is cached or when the arguments carry
        // "LOAD_ON_CREATE" set to true; otherwise the cached lists are used.
        if (storeListStr.isEmpty() || (bundle != null && bundle.getBoolean("LOAD_ON_CREATE", false))) {
            doLoadStoreList();
        }

        // đăng ký nhận broadcast
        IntentFilter filterAddDetail = new IntentFilter("favorite_from_detail");
        IntentFilter filterAddProfile = new IntentFilter("favorite_from_profile");
        // On API 33 and above the receivers are registered with RECEIVER_NOT_EXPORTED, so
        // broadcasts from other apps cannot reach them; the SuppressLint covers the two-argument
        // form used below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mFavoriteStoreDetailReceiver, filterAddDetail, Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(mFavoriteProfileReceiver, filterAddProfile, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mFavoriteStoreDetailReceiver, filterAddDetail);
            requireContext().registerReceiver(mFavoriteProfileReceiver, filterAddProfile);
        }

        FenvalorManager.trackScreenView(TrackingScreen.screenStores);
    }

    /**
     * Clears all three source lists before requesting data, so the appends in onLoadStoreSuccess
     * start from empty. It also dims both sort buttons. The grid keeps showing mStoreListFiltered,
     * a separate list, until the success callback filters again.
     */
    public void doLoadStoreList() {
        mIsLoading = true;
        DialogUtils.showProgress(requireActivity(), mIsLoading);
        mStoreList.clear();
        mFavoriteList.clear();
        mListCategory.clear();
        mStoreSwipeRefreshLayout.setRefreshing(false);
        mStorePresenter.loadStore();
        AnimUtils.runLayoutAnimation(mRecyclerViewStore, R.anim.layout_animation_from_bottom);
        mTvSortPromo.setAlpha(0.3f);
        mTvSortAlphabet.setAlpha(0.3f);
    }

    /**
     * Builds the displayed list in three stages: category, then name, then favourites first. The
     * label for all categories takes every store; any other label takes the stores whose catId
     * matches a category with that name, and a label that matches no category yields an empty
     * list. The name stage keeps titles containing the text, ignoring case.
     */
    private void filter(String category, String text) {
        List<StoreObj> favoriteStores = new ArrayList<>();
        List<StoreObj> storeListFilteredByCategory = new ArrayList<>();
        List<StoreObj> storeListFilteredByName = new ArrayList<>();
        // lọc theo all
        if (category.equals(getString(R.string.all_categories))) {
            storeListFilteredByCategory.addAll(mStoreList);
        }
        // lọc theo danh mục
        for (CatObj categoryObj : mListCategory) {
            if (category.equals(categoryObj.getName())) {
                for (StoreObj store : mStoreList) {
                    if (store.getCatId() == categoryObj.getId()) {
                        storeListFilteredByCategory.add(store);
                    }
                }
            }
        }
        // lọc theo tên
        if (!text.isEmpty()) {
            for (StoreObj store : storeListFilteredByCategory) {
                if (store.getTitle().toLowerCase().contains(text.toLowerCase())) {
                    storeListFilteredByName.add(store);
                }
            }
        } else {
            storeListFilteredByName.addAll(storeListFilteredByCategory);
        }

        // For a signed-in user with favourites, favourite stores move to the front, sorted
        // case-sensitively, and the rest keep their order. Example: filtered stores C (id 1), A
        // (id 2) and B (id 3) with favourites [3, 9] give B, C, A.
        boolean hasUser = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null;
        if (hasUser) {
            Gson gson = new Gson();
            String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
            Type favoriteStoreType = new TypeToken<List<Integer>>() {
            }.getType();
            // Reloads the ids in place from preferences; an empty saved string leaves the current
            // in-memory ids unchanged.
            if (!"".equals(favoriteListStr)) {
                if (mFavoriteList != null) {
                    mFavoriteList.clear();
                } else {
                    mFavoriteList = new ArrayList<>();
                }
                mFavoriteList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
            }

            if(mFavoriteList.size() > 0) {
                // thực hiện lọc theo favorite
                for (StoreObj storeObj : storeListFilteredByName) {
                    for (int i : mFavoriteList) {
                        if (storeObj.getId() == i) {
                            favoriteStores.add(storeObj);
                            break;
                        }
                    }
                }
                Collections.sort(favoriteStores, StoreFragment::compareTitleAsc);
                // loại favorite khỏi lọc
                storeListFilteredByName.removeAll(favoriteStores);
                // add lại vào danh sách đã lọc
                favoriteStores.addAll(storeListFilteredByName);
                // The result replaces mStoreListFiltered, so any earlier title or promotion order
                // is not kept.
                mStoreListFiltered = favoriteStores;
            } else {
                mStoreListFiltered = storeListFilteredByName;
            }
        } else {
            mStoreListFiltered = storeListFilteredByName;
        }

        setListStore(mStoreListFiltered);
        mStoreListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_store;
    }

    /**
     * Called by StorePresenter with the loaded data. The isAdded checks matter because the
     * callback can arrive after the fragment has left its activity, and requireActivity would then
     * throw. The three lists were cleared in doLoadStoreList, so appending refills them. A null
     * list replaces the field with a new empty list, which the adapter gets through the filter
     * call's setListStore.
     */
    @Override
    public void onLoadStoreSuccess(ListStoreObj storesObj) {
        mIsLoading = false;
        if (isAdded()) {
            DialogUtils.showProgress(requireActivity(), mIsLoading);
        }
        if (storesObj.getStoreObjList() != null) {
            mStoreList.addAll(storesObj.getStoreObjList());
        } else {
            mStoreList = new ArrayList<>();
        }
        if (storesObj.getFavouritesList() != null) {
            mFavoriteList.addAll(storesObj.getFavouritesList());
        } else {
            mFavoriteList = new ArrayList<>();
        }
        if (storesObj.getCategoryObjList() != null) {
            mListCategory.addAll(storesObj.getCategoryObjList());
        } else {
            mListCategory = new ArrayList<>();
        }

        // lưu lại vào sharepref
        Gson gson = new Gson();
        Type storeType = new TypeToken<List<StoreObj>>() {
        }.getType();
        Type categoryType = new TypeToken<List<CatObj>>() {
        }.getType();
        Type listFavoriteStoreType = new TypeToken<List<Integer>>() {
        }.getType();
        // Each part is cached only when it is non-null, so a missing part keeps the cache from an
        // earlier load.
        if (storesObj.getStoreObjList() != null) {
            String storeListStr = gson.toJson(storesObj.getStoreObjList(), storeType);
            SharedPreferencesUtil.getInstance().putString("store_list", storeListStr);
        }
        if (storesObj.getCategoryObjList() != null) {
            String categoryListStr = gson.toJson(storesObj.getCategoryObjList(), categoryType);
            SharedPreferencesUtil.getInstance().putString("category_list", categoryListStr);
        }
        if (storesObj.getFavouritesList() != null) {
            String favoriteStoreListStr = gson.toJson(storesObj.getFavouritesList(), listFavoriteStoreType);
            SharedPreferencesUtil.getInstance().putString("list_favorite", favoriteStoreListStr);
        }

        // Filters again with the current category and search text; when the fragment is not
        // attached, the data is stored but not shown.
        if (isAdded()) {
            filter(mTvCategoryFilter.getText().toString(), StringUtils.normalizeSearchText(mEtSearchStore.getText().toString()));
        }
    }

    /**
     * Hides the progress dialog and shows the API error message, titled "no internet" for status
     * -2 and as a general error otherwise. Nothing is shown when another dialog is already open or
     * when the object is not an ApiErrorObj.
     */
    @Override
    public void onLoadStoreFailed(Object object) {
        if (isAdded()) {
            DialogUtils.showProgress(requireActivity(), false);
            if (object instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                ApiObj errorObj = (ApiErrorObj) object;
                if (errorObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), errorObj.getMessage(), getString(R.string.dialog_ok), StoreFragment::dismissStoreLoadDialog);
                } else {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), errorObj.getMessage(), getString(R.string.dialog_ok), StoreFragment::dismissStoreLoadErrorDialog);
                }
            }
        }
    }

    /**
     * The promotion button's alpha is its on/off state: 1.0 means on and 0.3 means off. A tap
     * flips it and dims the alphabet button. The alphabet button sets its label to match
     * stateBtnAZ before sorting, because the promotion comparators read that label, then flips the
     * flag. Example: the first tap shows A–Z and sorts A–Z, and the second shows Z–A.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCategoryFilter) {
            setCategoryFilter();
        } else if (v.getId() == R.id.tvSortPromo) {
            mTvSortAlphabet.setAlpha(0.3f);
            if (mTvSortPromo.getAlpha() == 1.0f) {
                mTvSortPromo.setAlpha(0.3f);
                stateBtnPromo = false;
            } else {
                mTvSortPromo.setAlpha(1.0f);
                stateBtnPromo = true;
            }
            sortPromo(stateBtnPromo);
        } else if (v.getId() == R.id.tvSortAlphabet) {
            mTvSortAlphabet.setAlpha(1.0f);
            if (stateBtnAZ) {
                mTvSortAlphabet.setText(R.string.filter_name_az);
                if (stateBtnPromo) {
                    sortPromo(true);
                } else {
                    sortAlphabet(true);
                }
                stateBtnAZ = false;
            } else {
                mTvSortAlphabet.setText(R.string.filter_name_za);
                if (stateBtnPromo) {
                    sortPromo(true);
                } else {
                    sortAlphabet(false);
                }
                stateBtnAZ = true;
            }
        }
    }

    /**
     * Unregisters both receivers. The exception catch covers the case where iniView never
     * registered them, because unregisterReceiver throws for an unknown receiver.
     */
    @Override
    public void onDestroy() {
        try {
            requireContext().unregisterReceiver(mFavoriteStoreDetailReceiver);
            requireContext().unregisterReceiver(mFavoriteProfileReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Interface
     */

    @Override
    public void onFailed(Object object) {
        // Handles a failed favourite add or remove. It reloads the saved ids, which only onSuccess
        // changes, hides the progress dialog and shows the API error. The dialog buttons, like the
        // two response-object branches below, redraw the grid so the cells are bound again from
        // the adapter's data.
        Gson gson = new Gson();
        String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
        Type favoriteStoreType = new TypeToken<List<Integer>>() {
        }.getType();
        if (!favoriteListStr.equals("")) {
            mFavoriteList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
        } else {
            mFavoriteList = new ArrayList<>();
        }

        DialogUtils.showProgress(requireActivity(), false);
        if (object instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiObj errorObj = (ApiErrorObj) object;
            if (errorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), errorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterfaceOnFalse, which) -> onFailedDialogConfirm(dialogInterfaceOnFalse, which));
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), errorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterfaceOnFalse, which) -> onFailedDialogCancel(dialogInterfaceOnFalse, which));
            }
        }

        if (object instanceof FavouritesStorePutResObj) {
            DialogUtils.showProgress(requireActivity(), false);
            mStoreListAdapter.notifyDataSetChanged();
        }
        if (object instanceof FavouritesStoreDeleteResObj) {
            DialogUtils.showProgress(requireActivity(), false);
            mStoreListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Handles a successful favourite add or remove. It applies the change to the saved list
        // using the id pair stored by onFavorite, then sends "favorite_from_list". setPackage
        // limits that broadcast to this app's own receivers.
        DialogUtils.showProgress(requireActivity(), false);
        if (object instanceof FavouritesStorePutResObj) {
            DialogUtils.showProgress(requireActivity(), false);
            // thêm vào list yêu thích
            addFavorite(mFavoriteItemId, mFavoriteItemOtherLangId);

            Intent intent = new Intent("favorite_from_list");
            intent.setPackage(requireActivity().getPackageName());
            requireContext().sendBroadcast(intent);
        }
        if (object instanceof FavouritesStoreDeleteResObj) {
            DialogUtils.showProgress(requireActivity(), false);
            // loại khỏi list yêu thích
            removeFavorite(mFavoriteItemId, mFavoriteItemOtherLangId);

            Intent intent = new Intent("favorite_from_list");
            intent.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intent);
        }
    }

    /**
     * Lists the label for all categories first, then every category that has a name; when no
     * categories are loaded the dialog has no items. Picking one resets the alphabet label to A–Z,
     * dims both buttons and turns promotion ordering off before filtering, so the new list starts
     * unsorted. The which index maps straight into charSequences because the dialog items are that
     * same array.
     */
    public void setCategoryFilter() {
        View titleView = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView toolbar = titleView.findViewById(R.id.tvTitleDialog);
        toolbar.setText(getString(R.string.choose_a_category));
        List<String> listCategoryName = new ArrayList<>();
        if (!mListCategory.isEmpty()) {
            listCategoryName.add(getString(R.string.all_categories));
            for (CatObj cat : mListCategory) {
                if (cat.getName() != null) {
                    listCategoryName.add(cat.getName());
                }
            }
        }
        CharSequence[] charSequences = listCategoryName.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setCustomTitle(titleView);
        builder.setItems(charSequences, (dialog, which) -> {
            mTvSortAlphabet.setText(R.string.filter_name_az);
            mTvSortPromo.setAlpha(0.3f);
            mTvSortAlphabet.setAlpha(0.3f);
            stateBtnPromo = false;
            mTvCategoryFilter.setText(charSequences[which]);
            filter(charSequences[which].toString(), StringUtils.normalizeSearchText(mEtSearchStore.getText().toString()));
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void recyclerViewListClicked(View v, StoreObj store) {
        // Opens the detail screen for the tapped store's id.
        StoreDetailActivity.startStoreDetailActivity(getActivity(), store.getId());
    }

    /**
     * A signed-out user gets the membership dialog, and the button is unchecked again. For a
     * signed-in user, the add or remove request is sent and the id pair is kept for onSuccess. A
     * removal also shows the shared snackbar with an undo action; its callback makes the favourite
     * button unclickable while the snackbar is visible and removes itself on dismissal, so
     * callbacks do not build up across removals.
     */
    @Override
    public void onFavorite(RecyclerView.ViewHolder holder, StoreObj stores, boolean isFavorite) {
        if (holder instanceof StoreListAdapter.StoreViewHolder) {
            boolean hasUser = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null;
            if (!hasUser) {
                DialogMemberShip memberShip = new DialogMemberShip(getActivity());
                memberShip.confirmListener = this;
                memberShip.show();
                ((StoreListAdapter.StoreViewHolder) holder).favoriteButton.setChecked(false);
            } else {
                if (isFavorite) {
                    // api add
                    DialogUtils.showProgress(requireActivity(), true);
                    mFavouriteStorePresenter.addFavouriteStore(stores.getId(), stores.getOtherLangId(), false);
                    mFavoriteItemId = stores.getId();
                    mFavoriteItemOtherLangId = stores.getOtherLangId();
                } else {
                    // api delete
                    DialogUtils.showProgress(requireActivity(), true);
                    mFavouriteStorePresenter.removeFavouriteStore(stores.getId(), stores.getOtherLangId());
                    mFavoriteItemId = stores.getId();
                    mFavoriteItemOtherLangId = stores.getOtherLangId();
                    snackbar.setAction(getText(R.string.undo), v -> onFavoriteClicked(holder, stores, v));
                    TextView tvAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
                    tvAction.setText(R.string.undo);
                    tvAction.setAllCaps(false);
                    snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            ((StoreListAdapter.StoreViewHolder) holder).favoriteButton.setClickable(true);
                            snackbar.removeCallback(this);
                        }

                        @Override
                        public void onShown(Snackbar snackbar) {
                            ((StoreListAdapter.StoreViewHolder) holder).favoriteButton.setClickable(false);
                        }
                    });
                    int color = getResources().getColor(R.color.blue_snack_bar);
                    // Reaches the action button through the snackbar's first child, a
                    // SnackbarContentLayout, to colour it; this depends on the Material snackbar's
                    // view layout.
                    Button button = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
                    button.setTextColor(color);
                    snackbar.setDuration(3000);
                    snackbar.show();
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Hides the keyboard when the search field loses focus.
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    /**
     * Called from the membership dialog's login choice; it starts the login screen and finishes
     * the host activity.
     */
    @Override
    public void gotoLogin() {
        Intent intentLogin = new Intent();
        intentLogin.setClass(getActivity(), LoginActivity.class);
        requireActivity().startActivity(intentLogin);
        requireActivity().finish();
    }

    @Override
    public void dosignUp() {
        // Called from the membership dialog's sign-up choice; unlike gotoLogin, it keeps the host
        // activity in the back stack.
        Intent intentSignUp = new Intent();
        intentSignUp.setClass(getActivity(), CreateAccountActivity.class);
        requireActivity().startActivity(intentSignUp);
    }

    /**
     * Shows every store with no search text and both sort buttons dimmed. Setting the search
     * field's text also reaches its TextWatcher, which filters again. stateBtnAZ is set back to
     * true so that the next alphabet tap sorts A–Z.
     */
    public void resetAllFilter() {
        mTvCategoryFilter.setText(getString(R.string.all_categories));
        mTvSortPromo.setAlpha(0.3f);
        mTvSortAlphabet.setAlpha(0.3f);
        filter(mTvCategoryFilter.getText().toString(), "");
        mEtSearchStore.setText("");
        stateBtnAZ = true;
        stateBtnPromo = false;
    }

    /**
     * Reacts to "favorite_from_profile" broadcasts. Unlike the detail receiver, it runs filter
     * again, so changed favourites move to the front of the grid.
     */
    private final BroadcastReceiver mFavoriteProfileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // gán lại danh sách yêu thích từ sharepref
            Gson gson = new Gson();
            String accessToken = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
            if (accessToken != null) {
                String favoriteListStr = SharedPreferencesUtil.getInstance().sharedPreferences.getString("list_favorite", "");
                Type favoriteStoreType = new TypeToken<List<Integer>>() {
                }.getType();
                if (!favoriteListStr.equals("")) {
                    mFavoriteList.addAll(gson.fromJson(favoriteListStr, favoriteStoreType));
                } else {
                    mFavoriteList = new ArrayList<>();
                }
            }

            if (isAdded()) {
                filter(mTvCategoryFilter.getText().toString(), StringUtils.normalizeSearchText(mEtSearchStore.getText().toString()));
            }
        }
    };
}
