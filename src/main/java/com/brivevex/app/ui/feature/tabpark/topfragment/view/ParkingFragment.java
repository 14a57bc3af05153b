/*
 * Builds the parking tab: a vehicle toggle, a search entry and a list of top stores grouped by
 * category. getList reads stores and categories from shared preferences and groups the top stores
 * by category name. It then appends a last group for supermarkets, and setup hands the result to a
 * fresh CategoryAdapter. A LOAD_STORE broadcast repeats that rebuild, and onDestroy unregisters
 * the receiver. handleTopStoreClick turns a tapped store into a map request through HomeActivity,
 * using the chosen vehicle's first parking code and the store's first location code.
 */
package com.brivevex.app.ui.feature.tabpark.topfragment.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.coin.ViewClickListener;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabpark.search.view.SearchParkingFragment;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ParkingFragment extends BaseFragment{

    public static final String PARAM_HIDE_TOOLBAR = "PARAM_HIDE_TOOLBAR";
    public String startCode = "";
    public String destCode = "";
    RecyclerView mTopRecyclerView;
    public TextView mTvSearch;
    RelativeLayout mRLChooseCar, mRLChooseMotorbike;
    TextView mTvCar, mTvMotorbike;
    CardView toolbar;
    /**
     * One list per entry in mCategories, in the same order; the last slot belongs to the
     * supermarket label appended in getList.
     */
    private List<StoreObj>[] mTopStoresList;
    private List<String> mCategories;
    private List<StoreObj> mStoreList;
    private List<CatObj> mCategoryList;
    private CategoryAdapter  mCategoryAdapter;
    /**
     * Static and shared across instances; the toggle writes it, and the search listener copies it
     * into SearchParkingFragment before opening search.
     */
    public static boolean isMotorbikeChosen = true;
    private final View.OnClickListener mTopStoreListener = new ViewClickListener(this, 21);
    private final View.OnClickListener mButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_choose_motorbike) {
                // Both the static flag and the highlight change here; the flag is what later store
                // taps read to pick motorbike or car parking.
                isMotorbikeChosen = true;
                chooseMotorbile(true);
            } else if (v.getId() == R.id.rl_choose_car) {
                isMotorbikeChosen = false;
                chooseMotorbile(false);
            }
        }
    };

    // Entry point used by the top store click listener
    public static void dispatchTopStoreClick(ParkingFragment fragment, View v) {
        fragment.handleTopStoreClick(v);
    }

    private void handleTopStoreClick(View v) {
        // The tapped view's tag must hold the StoreObj. An empty parking list leaves startCode at
        // its value from the previous tap, while an empty location list clears destCode.
        StoreObj storeObj = (StoreObj) v.getTag();
        if (isMotorbikeChosen) {
            if (storeObj.getMotobikeParking().size() > 0) {
                startCode = storeObj.getMotobikeParking().get(0);
            }
        } else {
            if (storeObj.getCarParking().size() > 0) {
                startCode = storeObj.getCarParking().get(0);
            }
        }
        if (storeObj.getLocationCode().size() > 0) {
            destCode = storeObj.getLocationCode().get(0);
        } else {
            destCode = "";
        }

        HomeActivity.requestMapToHome(getActivity(), startCode, destCode);
    }
    private final View.OnClickListener mSearchListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The vehicle choice is copied first because the search fragment reads only its own static
        // flag. The search fragment then replaces fragment_parkinglayout through this fragment's
        // child manager and goes on the back stack, so popping the stack restores the previous
        // content.
        SearchParkingFragment.isMotorbikeChosen = ParkingFragment.isMotorbikeChosen;
        Fragment searchLoadParkingFragment = new SearchParkingFragment();
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.h_fragment_enter,
                R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter,
                R.anim.h_fragment_pop_exit);
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragment_parkinglayout, searchLoadParkingFragment).commit();
        }
    };

    /**
     * Highlights the selected vehicle: full opacity and toolbar color for the chosen one, 0.3
     * alpha and black text for the other.
     */
    private void chooseMotorbile(boolean type) {
        if (type) {
            mRLChooseMotorbike.setAlpha(1F);
            mRLChooseCar.setAlpha(.3F);
            mTvMotorbike.setTextColor(getResources().getColor(R.color.toolbar_background));
            mTvCar.setTextColor(getResources().getColor(R.color.black));
        } else {
            mRLChooseCar.setAlpha(1F);
            mRLChooseMotorbike.setAlpha(.3F);
            mTvCar.setTextColor(getResources().getColor(R.color.toolbar_background));
            mTvMotorbike.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every LOAD_STORE broadcast rebuilds the groups and creates a new CategoryAdapter
            // through setup.
            getList();
        }
    };

    /**
     * Collects top stores whose category id belongs to a category whose name equals target; if two
     * categories share a name, the slot for that name receives the top stores of both.
     */
    private List<StoreObj> filter(String target) {
        List<StoreObj> filteredStores = new ArrayList<>();
        List<StoreObj> countStore = new ArrayList<>();
        for(CatObj cat: mCategoryList){
            if(target.equals(cat.getName())) {
                for (StoreObj store : mStoreList) {
                    if (store.getCatId() == cat.getId() && store.isTop()) {
                        filteredStores.add(store);
                    }
                }
            }
        }
        countStore.addAll(filteredStores);
        return filteredStores;
    }

    private void getList() {
        Gson gson = new Gson();

        String json = SharedPreferencesUtil.getInstance().preferences.getString("store_list", "");
        Type listType = new TopStoreListType().getType();

        List<StoreObj> storeObjList = null;
        // A null parse result keeps the current stores; a parse exception is not caught here and
        // reaches the caller.
        storeObjList = gson.fromJson(json, listType);

        if(storeObjList != null) {
            mStoreList.clear();
            mStoreList.addAll(storeObjList);
        }

        String catjson = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
        Type listType2 = new CategoryListType().getType();

        List<CatObj> catObjList = null;
        catObjList = gson.fromJson(catjson, listType2);


        if(catObjList != null) {
            mCategoryList.clear();
            mCategories.clear();
            mCategoryList.addAll(catObjList);
            for(CatObj cat: mCategoryList){
                mCategories.add(cat.getName());
            }
            // The supermarket label is appended after the parsed names, so it is the last category
            // and maps to the last slot of mTopStoresList.
            mCategories.add(AeonApplication.getContext().getString(R.string.supermarket_category));
        }
        if(mStoreList != null && mCategoryList != null) {
            // Example: categories Food and Fashion give mCategories [Food, Fashion, supermarket
            // label], so the array has three slots. Slots 0 and 1 hold each category's top stores
            // and slot 2 collects top supermarkets. If no categories were ever parsed, the array
            // has length zero and the length check below skips the supermarket loop.
            mTopStoresList = new ArrayList[mCategories.size()];

            for (int i = 0; i < mCategories.size(); i++) {
                mTopStoresList[i] = new ArrayList();
                mTopStoresList[i].addAll(filter(mCategories.get(i)));
            }
            for (StoreObj store : mStoreList) {
                if (store.isSupermarket() && store.isTop() && mTopStoresList.length > 0) {
                    mTopStoresList[mTopStoresList.length - 1].add(store);
                }
            }

            setup();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_parking;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View mView) {
        setTextHeader(getActivity().getString(R.string.parking_ins));
        isHideButtonSearch(true);
        IntentFilter filter = new IntentFilter("LOAD_STORE");
        // From API 33 the receiver is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                    mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mMessageReceiver, filter);
        }
        mTvSearch = (TextView) mView.findViewById(R.id.tv_search);
        mTopRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_top_category);
        mRLChooseMotorbike = (RelativeLayout) mView.findViewById(R.id.rl_choose_motorbike);
        mRLChooseCar = (RelativeLayout) mView.findViewById(R.id.rl_choose_car);
        mTvMotorbike = (TextView) mView.findViewById(R.id.tvMotorbike);
        mTvCar = (TextView) mView.findViewById(R.id.tvCar);
        toolbar = (CardView) mView.findViewById(R.id.cv_include_toolbar);
        mTvSearch.setOnClickListener(mSearchListener);
        // The lists must exist before getList, which clears and refills them; setup later passes
        // mCategories itself to the adapter, so the row titles read this same list.
        mCategories = new ArrayList<>();
        mStoreList = new ArrayList<>();
        mCategoryList = new ArrayList<>();
        getList();
        mRLChooseMotorbike.setOnClickListener(mButtonListener);
        mRLChooseCar.setOnClickListener(mButtonListener);
    }

    private void setup() {
        mCategoryAdapter = new CategoryAdapter(getContext(), mTopStoreListener, mCategories);
        mCategoryAdapter.setCategoryItems(mTopStoresList);
        mTopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopRecyclerView.setAdapter(mCategoryAdapter);
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped in try so a receiver that is not registered, or a fragment no longer
            // attached to a context, only prints a stack trace instead of stopping onDestroy.
            requireContext().unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void showHideToolbar(boolean visible) {
        // toolbar is bound in iniView, so this must not be called before the view is set up.
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
