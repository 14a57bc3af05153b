/*
 * Runs the parking search screen. It loads the cached store list from shared preferences and feeds
 * that one list to three adapters, then switches between three panels as the user types. An empty
 * query shows the recent panel and a non-empty query shows suggestions filtered on the normalized
 * text. Touching the see-results row shows the result list, but only while suggestions are
 * non-empty. Picking a store from any list turns it into a parking code and a location code, which
 * go to HomeActivity.requestMapToHome.
 */
package com.brivevex.app.ui.feature.tabpark.search.view;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.RecentSearchListAdapter;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.ResultSearchListAdapter;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SuggestSearchListAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchParkingFragment extends BaseFragment implements View.OnTouchListener, View.OnFocusChangeListener, RecentSearchListAdapter.RecyclerViewClickListener,
    ResultSearchListAdapter.RecyclerViewClickListener, SuggestSearchListAdapter.RecyclerViewClickListener {
  public static final String EXTRA_DATA = "EXTRA_DATA";
  public static final String TAG = SearchParkingFragment.class.getSimpleName();
  /**
   * Static, so every instance shares it; ParkingFragment copies its own flag here just before
   * opening this fragment, and recyclerViewListClicked reads it to choose between motorbike and
   * car parking.
   */
  public static boolean isMotorbikeChosen = true;
  EditText mEtSearch;
  TextView mTvKeywordSearch, mTvRecentSearch;
  RecyclerView mRecyclerViewRecentSearch, mRecyclerViewSuggestSearch, mRecyclerViewResultSearch;
  View mResultSearchLayout, mRecentSearchLayout, mSuggestSearchLayout, mSeeSearchResultLayout;
  /**
   * Single backing list shared by the suggestion, result and recent adapters; it is filled once in
   * iniView and stays empty if the cached data cannot be read.
   */
  private final List<StoreObj> mStoreList = new ArrayList<>();
  private RecentSearchListAdapter mRecentSearchListAdapter;
  private SuggestSearchListAdapter mSuggestSearchListAdapter;
  private ResultSearchListAdapter mResultSearchListAdapter;
  /**
   * Codes from the most recent list pick; an empty string means the store had no entry of that
   * kind.
   */
  public String startCode = "";
  public String destCode = "";

  /**
   * Uses the window token of whichever view currently has focus; with no focused view or no input
   * service it does nothing.
   */
  public static void hideKeyboard(Activity mActivity) {
    InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    //Find the currently focused view
    View v = mActivity.getCurrentFocus();
    if (v == null || inputManager == null) return;
    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  // Entry point used by the delayed runnable posted in iniView
  public static void runDelayedShowKeyboard(SearchParkingFragment fragment) {
    fragment.showKeyboardIfAttached();
  }

  /**
   * The delayed post can fire after the fragment is detached, so the null check keeps showKeyboard
   * from being handed a missing activity.
   */
  private void showKeyboardIfAttached() {
    if (getActivity() == null) return;
    showKeyboard(getActivity());
  }

  /**
   * SHOW_IMPLICIT asks for the keyboard on the focused view, which is the search field once
   * iniView has requested focus; with no focused view nothing is shown.
   */
  public static void showKeyboard(Activity mActivity) {
    InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    //Find the currently focused view
    View v = mActivity.getCurrentFocus();
    if (v == null || inputManager == null) return;
    inputManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.fragment_search_parking;
  }

  @Override
  public void iniView(View mView) {
    mEtSearch = mView.findViewById(R.id.et_search);
    mRecentSearchLayout = mView.findViewById(R.id.recentSearchLayout);
    mTvRecentSearch = mView.findViewById(R.id.tvRecentSearch);
    mRecyclerViewRecentSearch = mView.findViewById(R.id.rvRecentSearch);
    mSuggestSearchLayout = mView.findViewById(R.id.suggestSearchLayout);
    mRecyclerViewSuggestSearch = mView.findViewById(R.id.rvSuggestSearch);
    mSeeSearchResultLayout = mView.findViewById(R.id.seeSearchResultLayout);
    mTvKeywordSearch = mView.findViewById(R.id.tvKeywordSearch);
    mResultSearchLayout = mView.findViewById(R.id.resultSearchLayout);
    mRecyclerViewResultSearch = mView.findViewById(R.id.rvResultSearch);

    setTextHeader(getString(R.string.parking_ins));
    setTitleBold(false);
    isHideButtonSearch(true);
    Gson gson = new Gson();
    // Any failure while parsing the stored JSON or adding its result is swallowed, so the screen
    // opens with an empty store list instead of failing.
    String json = SharedPreferencesUtil.getInstance().preferences.getString("store_list", "");
    Type listType = new StoreListType().getType();
    try {
      this.mStoreList.addAll(gson.fromJson(json, listType));
    } catch (Exception ignored) {
    }

    // Initial state: the recent panel is visible with its heading hidden, and the suggestion and
    // result panels stay hidden until text is entered.
    mTvRecentSearch.setVisibility(View.GONE);
    mRecentSearchLayout.setVisibility(View.VISIBLE);
    mResultSearchLayout.setVisibility(View.GONE);
    mSuggestSearchLayout.setVisibility(View.GONE);
    getContext();
    mSuggestSearchListAdapter = new SuggestSearchListAdapter(mStoreList, this);
    mRecyclerViewSuggestSearch.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerViewSuggestSearch.setAdapter(mSuggestSearchListAdapter);

    mResultSearchListAdapter = new ResultSearchListAdapter(getContext(), mStoreList, this);
    mRecyclerViewResultSearch.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerViewResultSearch.setAdapter(mResultSearchListAdapter);

    mRecentSearchListAdapter = new RecentSearchListAdapter(getContext(), mStoreList, this);
    mRecyclerViewRecentSearch.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerViewRecentSearch.setAdapter(mRecentSearchListAdapter);

    // The see-results row and the search field both use this fragment as touch listener; onTouch
    // tells them apart by view id.
    mSeeSearchResultLayout.setOnTouchListener(this);

    mEtSearch.setOnFocusChangeListener(this);
    // Focus is requested before the delayed post so that, 300 ms later, showKeyboard finds the
    // search field as the current focus.
    mEtSearch.requestFocus();

    // Show the keyboard after a short delay
    new Handler().postDelayed(this::showKeyboardIfAttached, 300);
    mEtSearch.setOnTouchListener(this);
    mEtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @SuppressLint("NonConstantResourceId")
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit: the normalized text picks the panel, labels the see-results row and
        // drives the suggestion filter, so clearing the field returns to the recent panel.
        if (!StringUtils.normalize(s.toString()).isEmpty()) {
          mRecentSearchLayout.setVisibility(View.GONE);
          mResultSearchLayout.setVisibility(View.GONE);
          mSuggestSearchLayout.setVisibility(View.VISIBLE);
          mTvKeywordSearch.setText(StringUtils.normalize(s.toString()));
          mSuggestSearchListAdapter.filter(StringUtils.normalize(s.toString()));
        } else {
          mRecentSearchLayout.setVisibility(View.VISIBLE);
          mResultSearchLayout.setVisibility(View.GONE);
          mSuggestSearchLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public boolean onBackPressed() {
    // Hides the keyboard first, then pops every entry on the back stack of the manager this
    // fragment belongs to, since a null name with POP_BACK_STACK_INCLUSIVE clears the whole stack.
    hideKeyboard(getActivity());
    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    return false;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      hideKeyboard(v);
    }
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only ACTION_DOWN is acted on, and false is returned in every case, so the touch is not
    // consumed and the view's own handling, such as placing the cursor, still runs.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        switch (v.getId()) {
          case R.id.et_search:
            // Re-applies the same panel choice as onTextChanged, so touching a field that already
            // holds text brings the suggestions back after the result panel was shown.
            if (!StringUtils.normalize(mEtSearch.getText().toString()).isEmpty()) {
              mRecentSearchLayout.setVisibility(View.GONE);
              mResultSearchLayout.setVisibility(View.GONE);
              mSuggestSearchLayout.setVisibility(View.VISIBLE);
              mTvKeywordSearch.setText(StringUtils.normalize(mEtSearch.getText().toString()));
              mSuggestSearchListAdapter.filter(StringUtils.normalize(mEtSearch.getText().toString()));
            } else {
              mRecentSearchLayout.setVisibility(View.VISIBLE);
              mResultSearchLayout.setVisibility(View.GONE);
              mSuggestSearchLayout.setVisibility(View.GONE);
            }
            break;
          case R.id.tvCancelSearch:
            onBackPressed();
            break;
          case R.id.seeSearchResultLayout:
            // The result panel opens only when the last suggestion filter left at least one store;
            // otherwise the touch is ignored and the current panel stays.
            if (mSuggestSearchListAdapter.filteredStores.size() == 0) {
              return false;
            } else {
              mRecentSearchLayout.setVisibility(View.GONE);
              mSuggestSearchLayout.setVisibility(View.GONE);
              mResultSearchLayout.setVisibility(View.VISIBLE);
              mResultSearchListAdapter.filter(StringUtils.normalize(mEtSearch.getText().toString()));
            }
            break;
        }
        break;
      case MotionEvent.ACTION_UP:
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public void recyclerViewListClicked(View v, StoreObj item) {
    // Example: with motorbike chosen, a store with motorbike parking ["M1","M2"] and location
    // codes ["L1"] gives startCode "M1" and destCode "L1"; an empty list gives an empty string for
    // that code.
    if (isMotorbikeChosen) {
      if (item.getMotobikeParking().size() > 0) {
        startCode = item.getMotobikeParking().get(0);
      } else {
        startCode = "";
      }
    } else {
      if (item.getCarParking().size() > 0) {
        startCode = item.getCarParking().get(0);
      } else {
        startCode = "";
      }
    }
    if (item.getLocationCode().size() > 0) {
      destCode = item.getLocationCode().get(0);
    } else {
      destCode = "";
    }
    HomeActivity.requestMapToHome(getActivity(), startCode, destCode);
  }
}
