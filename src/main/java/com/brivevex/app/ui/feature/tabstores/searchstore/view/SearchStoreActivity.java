/*
 * Runs the store search screen, which switches between three panels: recent searches, live
 * suggestions while typing, and full results. Store lists arrive as JSON strings from one of three
 * places: the "store_list" preference, the STORE_DATA extra, or a referral-store request whose
 * reply reaches initAdapter through the view model's storeListData. Each time, initAdapter
 * rebuilds all three adapters from that JSON and from the saved recent list. A tap on any row
 * comes back to one listener method. In referral mode it returns the store name to the caller;
 * otherwise it records the store as a recent search and opens its detail screen.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.databinding.ActivitySearchStoreBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import com.google.gson.Gson;

import app.account.devicetoken.GsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchStoreActivity extends BaseMVVMActivity<ActivitySearchStoreBinding, SearchStoreViewModel>
        implements View.OnTouchListener, View.OnFocusChangeListener, RecentSearchListAdapter.RecyclerViewClickListener, ResultSearchListAdapter.RecyclerViewClickListener, SuggestSearchListAdapter.RecyclerViewClickListener {

    public static final String TAG = "SearchStoreActivity";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String STORE_DATA = "STORE_DATA";
    public static final String INTRODUCE_STORE = "INTRODUCE_STORE";
    private RecentSearchListAdapter mRecentSearchListAdapter;
    private ResultSearchListAdapter mResultSearchListAdapter;
    private SuggestSearchListAdapter mSuggestSearchListAdapter;
    /**
     * Shared by the suggestion and result adapters, so both see the same stores.
     */
    private List<StoreObj> mStoreList = new ArrayList<>();
    private final List<StoreObj> mRecentStoreList = new ArrayList<>(); // recent store list from shared preference
    /**
     * True when the screen was launched to pick a referral store; a row tap then returns a result
     * instead of opening details.
     */
    private Boolean introduceStore = false;
    /**
     * Store-list JSON from preferences. It stays empty in referral mode, so the first initAdapter
     * call falls back to the extra or to an empty list.
     */
    private String mlistStore = "";

    /**
     * Launches without extras, so the screen runs in normal search mode with the preference store
     * list.
     */
    public static void startSearchStoreActivity(Context context) {
        Intent intent = new Intent(context, SearchStoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_store;
    }

    @Override
    public Class<SearchStoreViewModel> modelClass() {
        return SearchStoreViewModel.class;
    }

    @Override
    public void bindStateView() {
        // The extra is read ahead of the base binding step; onCreate branches on it afterwards.
        introduceStore = getIntent().getBooleanExtra(INTRODUCE_STORE, false);
        super.bindStateView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SearchStoreViewModel.class);
        // Every JSON string posted by the referral request rebuilds all panels, replacing the
        // build made further below.
        viewModel.storeListData.observe(this, json -> initAdapter(json));
        if (introduceStore) {
            // Referral mode needs the selected mall's web URL, taken from the mall JSON saved in
            // preferences. The request's callback posts the fetched list to storeListData.
            String mall = SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", null);
            MallData dataMallObj = GsonHelper.fromJson(MallData.class, mall);
            String WebUrl = dataMallObj.web_url;
            viewModel.storeService.doLoadReferralStore(WebUrl, 1).enqueue(new SearchStoreViewModel$1(viewModel));
        } else {
            mlistStore = SharedPreferencesUtil.getInstance().sharedPreferences.getString("store_list", "");
        }
        // Builds the panels at once, so the screen works before any request returns.
        initAdapter(mlistStore);
        binding.etSearch.setOnFocusChangeListener(this);
        binding.tvCancelSearch.setOnTouchListener(this);
        binding.seeSearchResultLayout.setOnTouchListener(this);
        binding.etSearch.setOnTouchListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not implemented here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The normalised text picks the panel. Non-empty text shows the suggestions
                // filtered by it, with the keyword label. Empty text goes back to recent searches.
                if (!StringUtils.normalize(s.toString()).isEmpty()) {
                    binding.recentSearchLayout.setVisibility(View.GONE);
                    binding.resultSearchLayout.setVisibility(View.GONE);
                    binding.suggestSearchLayout.setVisibility(View.VISIBLE);
                    binding.tvKeywordSearch.setText(StringUtils.normalize(s.toString()));
                    // Tracking gets the raw, not the normalised, text on every change.
                    FenvalorManager.trackSearchStore(s.toString());
                    mSuggestSearchListAdapter.filter(StringUtils.normalize(s.toString()));
                } else {
                    binding.recentSearchLayout.setVisibility(View.VISIBLE);
                    binding.resultSearchLayout.setVisibility(View.GONE);
                    binding.suggestSearchLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not implemented here
            }
        });
        GAManager gaManager = new GAManager(getApplicationContext());
        // Sent once each time the screen is created, after all listeners are set.
        gaManager.trackEvent(MallEvents.eventScreenSearch);
    }

    /**
     * Parses the given store JSON and the saved recent list, resets to the recent panel, and
     * builds new adapters for all three lists.
     */
    private void initAdapter(String list) {
        Gson gson = new Gson();
        String mResentList = SharedPreferencesUtil.getInstance().sharedPreferences.getString("recent_search_store", "");
        // An empty but non-null list falls back to the STORE_DATA extra. A null list skips this
        // and ends as an empty store list.
        if (list != null && list.isEmpty() && getIntent().getStringExtra(STORE_DATA) != null) {
            list = getIntent().getStringExtra(STORE_DATA);
        }
        Type type2 = new SearchStoreActivity$2().getType();
        if (list != null && !list.equals("")) {
            mStoreList.clear();
            mStoreList.addAll(gson.fromJson(list, type2));
        } else {
            // With no JSON the field gets a new empty list instead of being cleared.
            mStoreList = new ArrayList<>();
        }
        // Cleared first so that repeated calls from the observer do not pile up duplicates.
        mRecentStoreList.clear();
        if (!mResentList.equals("")) {
            mRecentStoreList.addAll(gson.fromJson(mResentList, type2));
            // Clicks append to the saved list, so reversing it puts the latest pick first: saved
            // [A, B, C] shows as C, B, A.
            Collections.reverse(mRecentStoreList);
        }
        binding.recentSearchLayout.setVisibility(View.VISIBLE);
        binding.resultSearchLayout.setVisibility(View.GONE);
        binding.suggestSearchLayout.setVisibility(View.GONE);
        // The suggestion and result adapters are both built on mStoreList.
        mSuggestSearchListAdapter = new SuggestSearchListAdapter(mStoreList, SearchStoreActivity.this);
        binding.rvSuggestSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSuggestSearch.setAdapter(mSuggestSearchListAdapter);
        mResultSearchListAdapter = new ResultSearchListAdapter(SearchStoreActivity.this, mStoreList, SearchStoreActivity.this);
        binding.rvResultSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResultSearch.setAdapter(mResultSearchListAdapter);
        mRecentSearchListAdapter = new RecentSearchListAdapter(SearchStoreActivity.this, mRecentStoreList, SearchStoreActivity.this);
        binding.rvRecentSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecentSearch.setAdapter(mRecentSearchListAdapter);
    }

    @Override
    public void onBackPressed() {
        // A cancelled result tells a caller waiting for a referral store that none was chosen.
        super.setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    /**
     * Handles presses on the search field, the cancel label and the see-results row; only
     * ACTION_DOWN is acted on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the field restores the panel that fits its current text, with the same rule
            // as the text watcher.
            if (v.getId() == R.id.etSearch) {
                if (!StringUtils.normalize(binding.etSearch.getText().toString()).isEmpty()) {
                    binding.recentSearchLayout.setVisibility(View.GONE);
                    binding.resultSearchLayout.setVisibility(View.GONE);
                    binding.suggestSearchLayout.setVisibility(View.VISIBLE);
                    binding.tvKeywordSearch.setText(StringUtils.normalize(binding.etSearch.getText().toString()));
                    mSuggestSearchListAdapter.filter(StringUtils.normalize(binding.etSearch.getText().toString()));
                } else {
                    binding.recentSearchLayout.setVisibility(View.VISIBLE);
                    binding.resultSearchLayout.setVisibility(View.GONE);
                    binding.suggestSearchLayout.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.tvCancelSearch) {
                onBackPressed();
            } else if (v.getId() == R.id.seeSearchResultLayout) {
                // Results open only when the suggestion adapter's filtered list is non-empty. The
                // result adapter is then filtered by the same normalised text.
                if (mSuggestSearchListAdapter.filteredStores.size() != 0) {
                    binding.recentSearchLayout.setVisibility(View.GONE);
                    binding.suggestSearchLayout.setVisibility(View.GONE);
                    binding.resultSearchLayout.setVisibility(View.VISIBLE);
                    mResultSearchListAdapter.filter(StringUtils.normalize(binding.etSearch.getText().toString()));
                }
            }
        }
        // Returning false leaves the event unconsumed, so the views still get their default touch
        // handling.
        return false;
    }

    /**
     * One handler serves rows from all three lists, because the three adapter interfaces share
     * this signature.
     */
    @Override
    public void recyclerViewListClicked(View v, StoreObj storeObj) {
        // Referral mode hands the chosen title back under INTRODUCE_STORE_NAME and closes the
        // screen.
        if (introduceStore) {
            Intent mIntent = new Intent();
            mIntent.putExtra("INTRODUCE_STORE_NAME", storeObj.getTitle());
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else {
            List<StoreObj> recentList = new ArrayList<>();
            List<StoreObj> sameStores = new ArrayList<>();
            Gson gson = new Gson();
            String recentJson = SharedPreferencesUtil.getInstance().sharedPreferences.getString("recent_search_store", "");
            // Uses the same List<StoreObj> type that initAdapter uses to read recent_search_store
            // back.
            Type type = new RecentSearchListAdapter$2().getType();
            if (!recentJson.equals("")) {
                recentList.addAll(gson.fromJson(recentJson, type));
                // Entries with the clicked store's id are collected first and removed afterwards,
                // so the list is not changed while it is being iterated.
                for (StoreObj item : recentList) {
                    if (item.getId() == storeObj.getId()) {
                        sameStores.add(item);
                    }
                }
                // keep at most 10 recent stores, the clicked one moves to the end
                recentList.removeAll(sameStores);
                // Example: saved ids [1, 2, 3] and a tap on 2. Removal gives [1, 3], then
                // appending gives [1, 3, 2]. With ten saved entries and a new id, index 0, the
                // oldest, is dropped before the append.
                if (recentList.size() < 10) {
                    recentList.add(storeObj);
                } else if (recentList.size() == 10) {
                    recentList.remove(0);
                    recentList.add(storeObj);
                }
            } else {
                // No saved list exists yet, so the clicked store starts it.
                recentList.add(storeObj);
            }
            String recentListJson = gson.toJson(recentList, type);
            // This saved JSON is what later initAdapter calls read back, reversed, into the recent
            // panel.
            SharedPreferencesUtil.getInstance().putString("recent_search_store", recentListJson);
            mRecentSearchListAdapter.notifyDataSetChanged();
            // Opens the detail screen by store id and finishes this one, so Back skips the search
            // screen.
            StoreDetailActivity.startStoreDetailActivity(SearchStoreActivity.this, storeObj.getId());
            finish();
        }
    }
}
