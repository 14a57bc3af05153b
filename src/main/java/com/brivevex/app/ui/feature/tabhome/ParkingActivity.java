/*
 * Shows the parking screen: top stores grouped by category, loaded from JSON cached in shared
 * preferences, with a motorbike or car toggle and a search fragment. onCreate binds the views and
 * calls getList, which builds one top-store list per category and hands the lists to a new
 * CategoryAdapter through setup; a LOAD_STORE broadcast repeats that load. Tapping a store writes
 * the chosen parking and destination codes into public static fields and brings HomeActivity to
 * the front. The vehicle choice is static too, so it carries over between instances and is copied
 * into SearchParkingFragment when that fragment opens.
 */
package com.brivevex.app.ui.feature.tabhome;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.tabpark.search.view.SearchParkingFragment;
import com.brivevex.app.ui.feature.tabpark.topfragment.view.CategoryAdapter;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ParkingActivity extends BaseActivity {
    /**
     * Key used both as an intent extra and as a fragment argument; when the extra is true, the
     * search fragment opens at once and back closes the whole screen.
     */
    public static final String PARAM_SHOW_SEARCH_PARKING_SCREEN = "PARAM_SHOW_SEARCH_PARKING_SCREEN";

    TextView mTvSearch;

    RecyclerView mTopRecyclerView;

    private List<String> mCategories;

    private List<StoreObj> mStoreList;
    private List<CatObj> mCategoryList;

    private CategoryAdapter mCategoryAdapter;

    /**
     * Holds one list per entry of mCategories, in the same order; index i holds the top stores
     * whose category name equals mCategories.get(i).
     */
    private List<StoreObj>[] mTopStoresList;

    private final View.OnClickListener mButtonListener = new ParkingHomeClickListener(this, 0);

    private final View.OnClickListener mSearchListener = new ParkingHomeClickListener(this, 1);

    private boolean isSearchParkingAsPrimary = false;

    RelativeLayout mRLChooseMotorbike;

    RelativeLayout mRLChooseCar;

    TextView mTvMotorbike;

    TextView mTvCar;

    /**
     * These statics outlive the activity: a store tap sets isFromParking, startCode and destCode,
     * and isMotorbikeChosen keeps the last vehicle choice, starting as motorbike.
     */
    public static boolean isFromParking = false;
    public static boolean isMotorbikeChosen = true;

    public static String startCode = "";
    public static String destCode = "";

    /**
     * Each row's tag must be a StoreObj. Only the first code of each list is used, and an empty
     * list gives an empty code. Example: with car chosen, carParking of P1 and P2, and an empty
     * locationCode, startCode becomes P1 and destCode becomes empty.
     */
    private final View.OnClickListener mTopStoreListener = view -> {
        StoreObj itemAtPos = (StoreObj) view.getTag();
        isFromParking = true;
        if(isMotorbikeChosen){
            if(itemAtPos.getMotobikeParking().size() > 0){
                startCode = itemAtPos.getMotobikeParking().get(0);
            } else {
                startCode = "";
            }
        } else {
            if(itemAtPos.getCarParking().size() > 0){
                startCode = itemAtPos.getCarParking().get(0);
            } else {
                startCode = "";
            }
        }

        if(itemAtPos.getLocationCode().size() > 0){
            destCode = itemAtPos.getLocationCode().get(0);
        } else {
            destCode = "";
        }

        // REORDER_TO_FRONT brings an existing HomeActivity in the task to the front instead of
        // stacking a new one, and this screen stays in the task behind it.
        Intent intent = new Intent(ParkingActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    };

    @Override
    public int getContentView() {
        return R.layout.fragment_parking;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isHideButtonBack(true);
        GAManager m_gaManager = new GAManager(this);
        m_gaManager.trackEvent(MallEvents.eventScreenParking);

        // The receiver is registered before the views are bound, but broadcasts are delivered on
        // the main thread, so none can reach getList before onCreate returns.
        IntentFilter intentFilter = new IntentFilter("LOAD_STORE");
        // From API 33 on the export flag must be given.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(mMessageReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        else
            registerReceiver(mMessageReceiver,intentFilter);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mTopRecyclerView = (RecyclerView) findViewById(R.id.rv_top_category);
        mRLChooseMotorbike = (RelativeLayout) findViewById(R.id.rl_choose_motorbike);
        mRLChooseCar = (RelativeLayout) findViewById(R.id.rl_choose_car);
        mTvMotorbike = (TextView) findViewById(R.id.tvMotorbike);
        mTvCar = (TextView) findViewById(R.id.tvCar);
        mTvSearch.setOnClickListener(mSearchListener);
        // The three lists must exist before getList, which fills them in place and uses
        // mTopRecyclerView in setup.
        mCategories = new ArrayList<>();
        mStoreList  = new ArrayList<>();
        mCategoryList   = new ArrayList<>();
        getList();

        mRLChooseMotorbike.setOnClickListener(mButtonListener);
        mRLChooseCar.setOnClickListener(mButtonListener);

        showHideButtonBack(true);
        setTitle(R.string.parking);

        // Reapplies the static choice so the toggle matches the vehicle picked in an earlier
        // instance.
        chooseMotorbile(isMotorbikeChosen);

        isSearchParkingAsPrimary = getIntent().getBooleanExtra(PARAM_SHOW_SEARCH_PARKING_SCREEN, false);
        if (isSearchParkingAsPrimary) {
            showSearchParkingFragment();
        }
    }

    /**
     * Highlights the chosen vehicle: its row at full opacity with toolbar-coloured text, and the
     * other row at 30% opacity with black text. It only updates views, and callers set
     * isMotorbikeChosen.
     */
    private void chooseMotorbile(boolean isMotorbike) {

        int toolBarColor = getResources().getColor(R.color.toolbar_background);
        int blackColor = getResources().getColor(R.color.black);

        if (isMotorbike) {
            mRLChooseMotorbike.setAlpha(1f);
            mRLChooseCar.setAlpha(0.3f);

            mTvMotorbike.setTextColor(toolBarColor);
            mTvCar.setTextColor(blackColor);

        } else {
            mRLChooseCar.setAlpha(1f);
            mRLChooseMotorbike.setAlpha(0.3f);

            mTvCar.setTextColor(toolBarColor);
            mTvMotorbike.setTextColor(blackColor);

        }
    }


    /**
     * Static entry point for a click listener; the view argument is not used.
     */
    public static void onSearchClick(ParkingActivity parkingActivity, View view) {
        parkingActivity.showSearchParkingFragment();
    }



    /**
     * A view other than the two vehicle rows changes nothing.
     */
    public static void onChooseVehicleClick(ParkingActivity activity, View view) {
        if (view.getId() == R.id.rl_choose_motorbike) {
            isMotorbikeChosen = true;
            activity.chooseMotorbile(true);
            return;
        }

        if (view.getId() == R.id.rl_choose_car) {
            isMotorbikeChosen = false;
            activity.chooseMotorbile(false);
        }
    }

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each LOAD_STORE broadcast rereads the cached lists and rebuilds the adapter.
            reloadStoreList(ParkingActivity.this);
        }
    };

    public static void reloadStoreList(ParkingActivity parkingActivity) {
        parkingActivity.getList();
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened straight into search, back finishes the activity instead of
        // popping the search fragment off the back stack.
        if (isSearchParkingAsPrimary) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Matches categories by display name, then keeps the top stores whose catId equals that
     * category's id. A name with no matching category gives an empty list, and a name shared by
     * several categories adds a store once for each match.
     */
    private List<StoreObj> filter(String cat) {
        List<StoreObj> stores = new ArrayList<>();
        List<StoreObj> temp = new ArrayList<>();

        for(CatObj catObj : mCategoryList){
            if(cat.equals(catObj.getName())){
                for(StoreObj storeObj : mStoreList){
                    if(storeObj.getCatId() == catObj.getId()){
                        if(storeObj.isTop()){
                            stores.add(storeObj);
                        }
                    }
                }
            }
        }
        temp.addAll(stores);
        return stores;
    }


    @Override
    public void onDestroy() {
        try{
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered; the catch makes sure super.onDestroy still runs.
            unregisterReceiver(mMessageReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void getList(){
        Gson gson = new Gson();
        // An empty or missing preference makes Gson return null, so the current list is kept
        // rather than cleared.
        String json = SharedPreferencesUtil.getInstance().preferences.getString("store_list", "");
        Type type = new TypeToken<List<StoreObj>>() {
        }.getType();
        List<StoreObj> list = gson.fromJson(json, type);
        if(list != null) {
            mStoreList.clear();
            mStoreList.addAll(list);
        }

        json = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
        type = new TypeToken<List<CatObj>>() {
        }.getType();
        List<CatObj> list2 = gson.fromJson(json, type);
        if(list2 != null) {
            mCategoryList.clear();
            // mCategories is rebuilt only when a new category list arrives, and it always ends
            // with the supermarket label, so it has one more entry than mCategoryList.
            mCategories.clear();
            mCategoryList.addAll(list2);
            for (CatObj catObj : mCategoryList) {
                mCategories.add(catObj.getName());
            }
            mCategories.add(AeonApplication.getContext().getString(R.string.supermarket_category));
        }

        if(mStoreList != null && mCategoryList != null){
            // Example: three cached categories give four names and four slots; slots 0 to 2 come
            // from filter, and slot 3, the supermarket label, is filled by the loop below. If no
            // category list has ever loaded, mCategories is empty and the array has zero slots.
            mTopStoresList = new ArrayList[mCategories.size()];
            for (int i=0; i < mCategories.size(); i++) {
                mTopStoresList[i] = new ArrayList<>();
                List<StoreObj> temp = filter(mCategories.get(i));
                mTopStoresList[i].addAll(temp);
            }

            // The last slot is the supermarket category added above.
            for(StoreObj storeObj : mStoreList){
                // The length check keeps the zero-slot case from indexing at -1.
                if(storeObj.isSupermarket() && storeObj.isTop() && mTopStoresList.length > 0){
                    mTopStoresList[mTopStoresList.length - 1].add(storeObj);
                }
            }
            setup();
        }
    }

    /**
     * Builds a new adapter and layout manager on each call, so a reload replaces the whole list
     * rather than updating the old adapter.
     */
    private void setup(){

        mCategoryAdapter = new CategoryAdapter(this, mTopStoreListener, mCategories);
        mCategoryAdapter.setCategoryItems(mTopStoresList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mTopRecyclerView.setLayoutManager(layoutManager);
        mTopRecyclerView.setAdapter(mCategoryAdapter);
    }

    private void showSearchParkingFragment() {
        // The vehicle choice is copied into the fragment's static field only here, when the
        // fragment opens.
        SearchParkingFragment.isMotorbikeChosen = isMotorbikeChosen;

        Fragment fr = new SearchParkingFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_SHOW_SEARCH_PARKING_SCREEN, true);
        fr.setArguments(bundle);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
        // Adding to the back stack lets the default back press pop the fragment; onBackPressed
        // skips that when search is the primary screen.
        trans.addToBackStack(null);
        trans.replace(R.id.fragment_parkinglayout, fr).commit();
    }
}
