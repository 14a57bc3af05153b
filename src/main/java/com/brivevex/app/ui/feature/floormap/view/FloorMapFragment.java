/*
 * Shows a mall floor map screen: a spinner of floors whose selected thumbnail loads into a
 * zoomable PhotoView, and, for most mall ids, a list of top stores grouped by category, built from
 * JSON cached in shared preferences. iniView wires a presenter to this fragment, registers a
 * LOAD_STORE receiver that rebuilds the store list, builds that list once, then requests the
 * floors and shows progress. The presenter answers through onSuccess or onFailed, and both hide
 * the progress. For mall ids 21 and 22 the store list is skipped and the map fills the height.
 */
package com.brivevex.app.ui.feature.floormap.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.floormap.object.FloorMap;
import com.brivevex.app.ui.feature.floormap.presenter.FloorMapPresenter;
import com.brivevex.app.ui.feature.floormap.presenter.IFloorMapPresenter;
import com.brivevex.app.ui.feature.floormap.service.IFloorMapService;
import com.brivevex.app.ui.feature.tabpark.topfragment.view.CategoryAdapter;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FloorMapFragment extends BaseFragment implements IFloorMapPresenter.View {
    private List<CatObj> mCategoryList;
    private List<String> mCategories;
    /**
     * Holds one store list per entry of mCategories, at the same index. The last slot holds
     * supermarket stores when the supermarket label was appended.
     */
    private List<StoreObj>[] mTopStoresList;
    private List<StoreObj> mStoreList;
    private FloorAdapter floorAdapter;
    private List<FloorMap> floorsList;

    RecyclerView mTopRecyclerView;

    PhotoView mIvMap;

    CardView toolbar;

    private Spinner spinnerFloor;

    /**
     * Rereads the cached stores and categories and rebuilds the list each time a LOAD_STORE
     * broadcast arrives.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getList();
        }
    };

    /**
     * Collects top stores whose category id matches any category named catName, so two categories
     * sharing a name both contribute. For example, a category named Food with id 3 picks every top
     * store with catId 3. A name that matches no category yields an empty list.
     */
    private List<StoreObj> filter(String catName) {
        List<StoreObj> stores = new ArrayList<>();
        List<StoreObj> favorites = new ArrayList<>();
        for (CatObj catObj : mCategoryList) {
            if (catName.equals(catObj.getName())) {
                for (StoreObj storeObj : mStoreList) {
                    if (storeObj.getCatId() == catObj.getId() && storeObj.isTop()) {
                        stores.add(storeObj);
                    }
                }
            }
        }
        favorites.addAll(stores);
        return stores;
    }

    private void getList(){
        // iniView hides the store list for these two mall ids, so nothing is loaded for them.
        if (MallConfigs.getInstance().getMallId() == 21 || MallConfigs.getInstance().getMallId() == 22) {
            return;
        }
        Gson gson = new Gson();
        // Gson returns null for the empty default, so a missing cache leaves the current stores in
        // place rather than clearing them.
        String jsonStoreList = SharedPreferencesUtil.getInstance().preferences.getString("store_list", "");
        List<StoreObj> tempStoreList = gson.fromJson(jsonStoreList,
                new com.google.gson.reflect.TypeToken<List<StoreObj>>() {
                }
                    .getType());

        if (tempStoreList != null) {
            mStoreList.clear();
            mStoreList.addAll(tempStoreList);
        }

        String jsonCategoryList = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
        List<CatObj> tempCategoryList = gson.fromJson(jsonCategoryList,
                new com.google.gson.reflect.TypeToken<List<CatObj>>() {
                }
                    .getType());

        if (tempCategoryList != null) {
            mCategoryList.clear();
            // Names are rebuilt in the same order as mCategoryList and the supermarket label is
            // appended last, so names and categories share indices except for that extra slot.
            mCategories.clear();
            mCategoryList.addAll(tempCategoryList);
            for (CatObj cat : mCategoryList) {
                mCategories.add(cat.getName());
            }
            mCategories.add(AeonApplication.getContext()
                .getString(R.string.supermarket_category));
        }
        if (mStoreList == null || mCategoryList == null) {
            return;
        }
        // The array is sized from the names, including the supermarket slot. Three cached
        // categories give four lists: indices 0 to 2 come from filter, and index 3 also receives
        // the supermarket stores below.
        mTopStoresList = new ArrayList[mCategories.size()];
        for (int i = 0; i < mCategories.size(); i++) {
            mTopStoresList[i] = new ArrayList<>();
            mTopStoresList[i].addAll(filter(mCategories.get(i)));
        }
        // The last entry is the supermarket category, present only when cached categories parsed.
        for (StoreObj store : mStoreList) {
            // With no names the array has length 0, so this check avoids indexing -1.
            if (store.isSupermarket() && store.isTop() && mTopStoresList.length > 0) {
                mTopStoresList[mTopStoresList.length - 1].add(store);
            }
        }
        setup();
    }

    public FloorMapFragment() {
        // Required empty public constructor
    }

    public static FloorMapFragment newInstance() {
        FloorMapFragment fragment = new FloorMapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Builds a fresh CategoryAdapter from the current names and per-name store lists and attaches
     * it, replacing any earlier adapter. It needs mTopRecyclerView already found, which is why
     * iniView looks up views before calling getList.
     */
    private void setup() {
        CategoryAdapter mCategoryAdapter = new CategoryAdapter(getContext(), null, mCategories);
        mCategoryAdapter.setCategoryItems(mTopStoresList);
        mTopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopRecyclerView.setAdapter(mCategoryAdapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_floor_map;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View view) {
        // Only this method and the queued request's callback hold the presenter, and view and
        // service must be set before loadFloors.
        FloorMapPresenter presenter = new FloorMapPresenter();
        presenter.view = this;
        presenter.service = RetrofitClient.getRetrofit().create(IFloorMapService.class);
        setTextHeader(getActivity().getString(R.string.toolkit_floor_map));
        isHideButtonSearch(true);

        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps' broadcasts out. Older
        // versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mMessageReceiver,
                    new IntentFilter("LOAD_STORE"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mMessageReceiver, new IntentFilter("LOAD_STORE"));
        }
        mTopRecyclerView = view.findViewById(R.id.rv_top_category);
        mIvMap = view.findViewById(R.id.ivMap);
        toolbar = view.findViewById(R.id.cv_include_toolbar);
        spinnerFloor = view.findViewById(R.id.spinnerFloor);

        // For these mall ids the store list and textView2 are hidden, and the map stretches to
        // full height, keeping its aspect ratio and aligned to the top.
        if (MallConfigs.getInstance().getMallId() == 21 || MallConfigs.getInstance().getMallId() == 22) {
            mTopRecyclerView.setVisibility(View.GONE);
            view.findViewById(R.id.textView2).setVisibility(View.GONE);

            mIvMap.setAdjustViewBounds(true);
            mIvMap.setScaleType(ImageView.ScaleType.FIT_START);
            ViewGroup.LayoutParams params = mIvMap.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mIvMap.setLayoutParams(params);
        }

        // These lists must exist before getList, which clears and refills them in place.
        mCategories = new ArrayList<>();
        mStoreList = new ArrayList<>();
        mCategoryList = new ArrayList<>();

        getList();
        presenter.loadFloors();
        // Shown after the request is queued, and hidden again by onSuccess or onFailed.
        DialogUtils.showProgress(requireActivity(), true);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, and requireContext
        // throws once the fragment is detached. Both are caught, so teardown still reaches
        // super.onDestroy.
        try {
            requireContext().unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onFailed(Object object) {
        // A reply that comes after the user left this screen has nothing to show.
        if (!isAdded()) return;
        DialogUtils.showProgress(requireActivity(), false);
    }

    @Override
    public void onSuccess(List list) {
        if (!isAdded()) return;
        // An empty list leaves the map and spinner as they were, but the progress is still hidden
        // below.
        if (!list.isEmpty()) {
            // The first floor is shown at first, which matches the adapter's selectedPosition of
            // 0.
            Glide.with(FloorMapFragment.this).
                    load(((FloorMap) list.get(0)).getThumb())
                    .into(mIvMap);

            initSpinner(list);

            if (MallConfigs.getInstance().getMallId() == 21 || MallConfigs.getInstance().getMallId() == 22) {
                // Queued with post so it runs after the current message, requesting a new layout
                // and setting FIT_START again.
                mIvMap.post(() -> {
                    mIvMap.requestLayout();
                    mIvMap.setScaleType(ImageView.ScaleType.FIT_START);
                });
            }
        }
        DialogUtils.showProgress(requireActivity(), false);
    }

    private void initSpinner(List<FloorMap> floors) {
        floorsList = floors;
        Context context = requireContext();
        floorAdapter = new FloorAdapter(context, android.R.layout.simple_spinner_dropdown_item, floors);
        // The adapter's rows inflate and read colors through context, so it is assigned before
        // setAdapter.
        floorAdapter.context = context;
        floorAdapter.items = floors;
        floorAdapter.selectedPosition = 0;
        floorAdapter.notifyDataSetChanged();
        spinnerFloor.setAdapter(floorAdapter);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 10.5 becomes
        // 10.
        int offset = (int) requireContext().getResources().getDimension(R.dimen._4sdp);
        spinnerFloor.setDropDownVerticalOffset(offset);
        spinnerFloor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recording the position and notifying lets the drop-down style the chosen row as
                // selected.
                floorAdapter.selectedPosition = position;
                floorAdapter.notifyDataSetChanged();
                Glide.with(requireContext()).
                        load(floors.get(position).getThumb())
                        .into(mIvMap);

                if (MallConfigs.getInstance().getMallId() == 21 || MallConfigs.getInstance().getMallId() == 22) {
                    mIvMap.post(() -> {
                        mIvMap.requestLayout();
                        mIvMap.setScaleType(ImageView.ScaleType.FIT_START);
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
