/*
 * Builds a parking screen from store and category JSON cached in shared preferences, and reloads
 * it whenever a local "LOAD_STORE" broadcast arrives. The cached data is grouped into top stores
 * per category plus a final supermarket group and shown through CategoryAdapter. Tapping a store
 * takes the first parking code for the chosen vehicle type and the first location code of that
 * store, stores them in public static fields, and brings HomeActivity forward. The search field,
 * or the intent extra, opens SearchParkingFragment. When the extra opened it, back closes the
 * whole activity.
 */
package com.brivevex.app.aeon_haiphong.tabhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabpark.search.view.SearchParkingFragment;
import com.brivevex.app.ui.feature.tabpark.topfragment.view.CategoryAdapter;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ParkingActivity extends BaseActivity {

	TextView mTvSearch;
	RecyclerView mTopRecyclerView;
	RelativeLayout mRLChooseMotorbike, mRLChooseCar;
	TextView mTvMotorbike, mTvCar;

	/**
	 * Read from the launching intent and also put into the search fragment's arguments.
	 */
	public static final String PARAM_SHOW_SEARCH_PARKING_SCREEN = "PARAM_SHOW_SEARCH_PARKING_SCREEN";

	/**
	 * Static, so the vehicle choice outlives this activity instance and is restored by onCreate on
	 * the next visit; it defaults to motorbike.
	 */
	public static boolean isMotorbikeChosen = true;
	/**
	 * Set only when a store is tapped; it is the empty string when the store lists no code for the
	 * chosen vehicle type.
	 */
	public static String startCode = "";
	public static String destCode = "";
	/**
	 * Set to true on every store tap and never reset in this class.
	 */
	public static boolean isFromParking;
	/**
	 * The static flag is updated before restyling, so the next store tap and the search fragment
	 * both see the new choice.
	 */
	private final View.OnClickListener mButtonListener = view -> {

		switch (view.getId()) {
			case R.id.rl_choose_motorbike:
				isMotorbikeChosen = true;
				chooseMotorbile(true);
				break;
			case R.id.rl_choose_car:
				isMotorbikeChosen = false;
				chooseMotorbile(false);
				break;
		}
	};
	private final View.OnClickListener mSearchListener = view -> showSearchParkingFragment();
	private boolean isSearchParkingAsPrimary = false;
	private CategoryAdapter mCategoryAdapter;
	/**
	 * The clicked view's tag must be a StoreObj whose parking and location lists are non-null,
	 * because size() is called on them. For example, with motorbike chosen and motorbike parking
	 * ["P1","P2"], startCode becomes "P1".
	 */
	private final View.OnClickListener mTopStoreListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			StoreObj storeObj = (StoreObj) v.getTag();
			isFromParking = true;
			if (ParkingActivity.isMotorbikeChosen) {

				if (storeObj.getMotobikeParking().size() > 0) {
					startCode = storeObj.getMotobikeParking().get(0);
				}else {
					startCode = "";
				}
			} else {

				if (storeObj.getCarParking().size() > 0) {
					startCode = storeObj.getCarParking().get(0);
				}else {
					startCode = "";
				}
			}
			if (storeObj.getLocationCode().size() > 0) {
				destCode = storeObj.getLocationCode().get(0);
			}else {
				destCode = "";
			}
			Intent intent = new Intent(ParkingActivity.this, HomeActivity.class);
			// REORDER_TO_FRONT brings an existing HomeActivity task entry forward instead of
			// stacking a new one on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
	};
	private List<CatObj> mCategoryList;
	private List<StoreObj> mStoreList;
	private List<String> mCategories;
	/**
	 * Parallel to mCategories: slot i holds the top stores for mCategories[i], and the last slot
	 * holds the supermarket group.
	 */
	private List<StoreObj>[] mTopStoresList;
	private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			getList();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		isHideButtonBack(true);
		new GAManager(this).logEvent(MallEvents.PARKING_SCREEN);
		// Registered for the activity's whole lifetime; onDestroy removes it.
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("LOAD_STORE"));

		mTvSearch = (TextView) findViewById(R.id.tv_search);
		mTopRecyclerView = (RecyclerView) findViewById(R.id.rv_top_category);
		mRLChooseMotorbike = (RelativeLayout) findViewById(R.id.rl_choose_motorbike);
		mRLChooseCar = (RelativeLayout) findViewById(R.id.rl_choose_car);
		mTvMotorbike = (TextView) findViewById(R.id.tvMotorbike);
		mTvCar = (TextView) findViewById(R.id.tvCar);
		mTvSearch.setOnClickListener(mSearchListener);
		// The three lists must exist before getList, which clears and refills them.
		mCategories = new ArrayList<>();
		mStoreList = new ArrayList<>();
		mCategoryList = new ArrayList<>();
		getList();
		mRLChooseMotorbike.setOnClickListener(mButtonListener);
		mRLChooseCar.setOnClickListener(mButtonListener);
		showHideButtonBack(true);
		setTitle(R.string.parking);
		chooseMotorbile(isMotorbikeChosen);

		// Checked after the list is built, so the fragment opens on top of a populated screen.
		isSearchParkingAsPrimary = getIntent().getBooleanExtra(PARAM_SHOW_SEARCH_PARKING_SCREEN, false);
		if (isSearchParkingAsPrimary) {
			showSearchParkingFragment();
		}
	}

	private void showSearchParkingFragment() {
		// The vehicle choice reaches the fragment through its static field, not through the
		// bundle.
		SearchParkingFragment.isMotorbikeChosen = isMotorbikeChosen;
		SearchParkingFragment fragment = new SearchParkingFragment();
		Bundle args = new Bundle();
		args.putBoolean(PARAM_SHOW_SEARCH_PARKING_SCREEN, true);
		fragment.setArguments(args);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
		// The back stack entry lets back pop the fragment when the screen was not opened as
		// primary search.
		ft.addToBackStack(null);
		ft.replace(R.id.fragment_parkinglayout, fragment).commit();
	}

	@Override
	public int getContentView() {

		return R.layout.fragment_parking;
	}

	@Override
	public void onDestroy() {

		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * When a preference is missing, its default "" makes Gson return null, so the earlier list
	 * contents are kept unchanged. Each successful call builds a new adapter through setup().
	 */
	private void getList() {
		Gson gson = new Gson();

		List<StoreObj> list = gson.fromJson(SharedPreferencesUtil
						.getInstance().getString("store_list", ""),
				new TypeToken<List<StoreObj>>() {
				}.getType());
		if (list != null) {
			mStoreList.clear();
			mStoreList.addAll(list);
		}
		List<CatObj> categories = gson.fromJson(SharedPreferencesUtil
						.getInstance().getString("category_list", ""),
				new TypeToken<List<CatObj>>() {
				}.getType());
		if (categories != null) {
			mCategoryList.clear();
			mCategories.clear();
			mCategoryList.addAll(categories);
			for (CatObj catObj : mCategoryList) {
				mCategories.add(catObj.getName());
			}
			// The supermarket label is appended after the cached names, so with 3 categories
			// mCategories has 4 entries and slot 3 becomes the supermarket group.
			mCategories.add(AeonApplication.getContext()
					.getString(R.string.supermarket_category));
		}
		// mCategories is non-empty only after categories have been loaded at least once, so
		// nothing is shown until then.
		if (mStoreList != null && mCategoryList != null && !mCategories.isEmpty()) {
			mTopStoresList = new List[mCategories.size()];
			for (int g = 0; g < mCategories.size(); g++) {
				mTopStoresList[g] = new ArrayList<>();
				mTopStoresList[g].addAll(filter(mCategories.get(g)));
			}
			// The last slot belongs to the supermarket category
			for (StoreObj supermarket : mStoreList) {
				if (supermarket.isSupermarket() && supermarket.isTop()) {
					mTopStoresList[mTopStoresList.length - 1]
							.add(supermarket);
				}
			}
			setup();
		}
	}

	/**
	 * Matches categories by name and stores by category id and top flag. If several categories
	 * share a name, their stores are merged in category order.
	 */
	private List<StoreObj> filter(String categoryName) {
		List<StoreObj> storeListByCategory = new ArrayList<>();
		List<StoreObj> storeList = new ArrayList<>();
		for (CatObj catObj : mCategoryList) {
			if (categoryName.equals(catObj.getName())) {
				for (StoreObj supermarket : mStoreList) {
					if (supermarket.getCatId() == catObj.getId() && supermarket.isTop()) {
						storeListByCategory.add(supermarket);
					}
				}
			}
		}
		storeList.addAll(storeListByCategory);
		return storeListByCategory;
	}

	/**
	 * Creates a fresh adapter on every reload and replaces the previous one in the RecyclerView.
	 */
	private void setup() {
		mCategoryAdapter = new CategoryAdapter(this, mTopStoreListener, mCategories);
		mCategoryAdapter.setList(mTopStoresList);
		mTopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mTopRecyclerView.setAdapter(mCategoryAdapter);
	}

	@Override
	public void onBackPressed() {

		// As primary, the search fragment is the screen's entry point, so back leaves the activity
		// instead of revealing the list.
		if (isSearchParkingAsPrimary) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The parameter shadows the static field. The chosen row is drawn at full opacity with the
	 * toolbar color, and the other at 0.3 opacity with black text.
	 */
	private void chooseMotorbile(boolean isMotorbikeChosen) {

		if (isMotorbikeChosen) {
			mRLChooseMotorbike.setAlpha(1f);
			mRLChooseCar.setAlpha(0.3f);
			mTvMotorbike.setTextColor(getResources().getColor(R.color.toolbar_background));
			mTvCar.setTextColor(getResources().getColor(R.color.black));
		} else {
			mRLChooseCar.setAlpha(1f);
			mRLChooseMotorbike.setAlpha(0.3f);

			mTvCar.setTextColor(getResources().getColor(R.color.toolbar_background));

			mTvMotorbike.setTextColor(getResources().getColor(R.color.black));
		}
	}
}
