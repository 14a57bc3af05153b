/*
 * Drives an indoor point-of-interest search panel made of a floating search box, optional
 * destination and origin text fields, and a content area with a facilities row, a categories list,
 * a strip of top POIs and a results list. Each text change is forwarded to
 * PoiSearchViewControllerCallback. isSearchByCategory decides whether the category search or the
 * all-POI search receives it, and whether the text is empty decides if the
 * facilities-and-categories block or the results list is shown. The host pushes venue state in
 * through setCurrentVenueData, which sets mCurrentVenue, then mCurrentFloor, and lazily groups
 * that floor's POIs into facility entries. Results come back through onListPoisUpdated and
 * onListPoisUpdatedByCategory. Venue data has to arrive before setCurrentTopPoi or a non-empty
 * onListPoisUpdated, since both read the current venue or floor.
 */
package place.where.common.view.controller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import place.where.aeon.R;
import place.where.common.data.POIListData;
import place.where.common.data.VenueData;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.PoiCategoryModel;
import place.where.common.domainmodels.PoiFacilityModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.PoiTopModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Constants;
import place.where.common.utils.InputMethodUtils;
import place.where.common.utils.Log;
import place.where.common.view.adapters.POIRecyclerAdapter;
import place.where.common.view.adapters.PoiCategoryAdapter;
import place.where.common.view.adapters.PoiFacilityAdapter;
import place.where.common.view.adapters.PoiTopAdapter;
import place.where.common.view.ui.DividerItemDecoration;

import watchers.EmptyTextWatcher;

public class PoiSearchViewController {

	private static final String TAG = "PoiSearchViewController";

	private RecyclerView mPoisRecyclerView;
	private POIRecyclerAdapter mPoiRecyclerAdapter;
	private Activity mContext;
	private FloatingSearchView mFloatingSearchView;
	private View mViewSearchContentLayout;
	private POIRecyclerAdapter.POIItemClickReactor mPoiItemClickCallback;
	private PoiTopAdapter.PoiTopClickCallback mPoiTopClickCallback;
	private View mViewSearchHeader;
	private PoiFacilityAdapter mPoiFacilityAdapter;
	private PoiCategoryAdapter mPoiCategoryAdapter;
	private RecyclerView mFacilitiesRecyclerView;
	private RecyclerView mCategoriesRecyclerView;
	private ImageButton mViewBackBtn;
	private TextView mTvwFacilities;
	private TextView mTvwCategories;
	private View mViewFacilitiesCategoriesLayout;
	private TextView mTvwCategoryName;
	private ImageView mImgClear;
	private View mViewCategoryHeader;
	/**
	 * Hint given by the host through setSearchHint; it stays null until that method runs.
	 */
	private String originalSeachHint;
	private PoiFacilityAdapter.PoiFacilityClickCallback mPoiFacilityClickCallback;
	private PoiCategoryAdapter.PoiCategoryClickCallback mPoiCategoryClickCallback;
	private RecyclerView mPoiTopRecyclerView;
	private LinearLayout mIndoorSearchTop;
	private PoiTopAdapter mPoiTopAdapter;


	/**
	 * Is search by category
	 */
	private boolean isSearchByCategory = false;
	private ViewPager viewPager;
	/**
	 * Set by the constructor or setSearchMode; only setSearchMode also forwards the mode to the
	 * results adapter.
	 */
	private int mSearchMode = 0;
	private PoiSearchViewControllerCallback mPoiSearchViewCallback;

	/**
	 * Venue whose floors feed the facilities row and top POIs; null until setCurrentVenueData
	 * handles a type other than CURRENT. setCurrentFloor and updateFloorLevel skip work while it
	 * is null, but setCurrentTopPoi reads it directly.
	 */
	private VenueModel mCurrentVenue;
	/**
	 * Floor picked by setCurrentFloor from the venue's selected position; onListPoisUpdated
	 * compares each POI's floor name against it.
	 */
	private FloorModel mCurrentFloor;
	/**
	 * Set on VIEW_SUB_VENUE and cleared on EXIT_SUB_VENUE; hideSearchContentLayout uses it to
	 * choose between a tinted back button and the host's more menu.
	 */
	private boolean isOnSubVenue = false;

	/**
	 * Optional direction fields; either may be null, and each listener below is attached only when
	 * its field is non-null.
	 */
	private EditText mEdtFrom;
	private EditText mEdtTo;
	private VenueData currentVenueData;
	private VenueData.TYPE currentVenueDataType;

	public PoiSearchViewController(Activity context, View viewSearchHeader, View viewSearchContent, PoiSearchViewControllerCallback poiSearchViewCallback,
								   POIRecyclerAdapter.POIItemClickReactor poiItemClickCallback,
								   PoiTopAdapter.PoiTopClickCallback poiTopClickCallback,
								   PoiFacilityAdapter.PoiFacilityClickCallback facilityClickCallback,
								   PoiCategoryAdapter.PoiCategoryClickCallback categoryClickCallback,
								   int mode, EditText edtTo, EditText edtFrom) {
		Log.i(TAG, "create new");
		mContext = context;
		mViewSearchHeader = viewSearchHeader;
		mFloatingSearchView = (FloatingSearchView) viewSearchHeader.findViewById(R.id.floating_search_view);
		mPoiSearchViewCallback = poiSearchViewCallback;

		mPoiItemClickCallback = poiItemClickCallback;
		mPoiTopClickCallback = poiTopClickCallback;
		mPoiFacilityClickCallback = facilityClickCallback;
		mPoiCategoryClickCallback = categoryClickCallback;
		mViewSearchContentLayout = viewSearchContent;
		mSearchMode = mode;
		mEdtFrom = edtFrom;
		mEdtTo = edtTo;
		// Views are looked up first because the recycler and listener setup calls that follow read
		// the fields findViewsById fills.
		findViewsById();
		setupBackClick();
		setupMoreMenuClick();
		setupFloatingSearch();
		setupPoisRecyclerView();
		setupCategoriesRecyclerView();
		setupFacilitiesRecyclerView();
		setupTopRecyclerView();
		setupClearCategoryClick();

	}

	/**
	 * Classify facilities pois
	 *
	 * @param position   position of floor
	 */
	private void classifyFacilitiesPoisOfVenue(VenueModel venueModel, int position) {
		if (venueModel == null) {
			return;
		}

		// The grouped list is stored on the FloorModel itself, and setCurrentFloor calls this only
		// while that list is null, so each floor is classified once; an empty result is still a
		// non-null list and is not redone. A position outside the floor list makes List.get throw.
		FloorModel floorModel = venueModel.getFloorModelList().get(position);
		List<PoiFacilityModel> facilityModelList = this.classifyFacilityPoisOfEachFloor(floorModel, floorModel.getPoiModelList());
		// Collections.sort uses PoiFacilityModel's natural ordering, so the map's iteration order
		// does not fix the order of the row.
		Collections.sort(facilityModelList);
		floorModel.setPoiFacilityModelList(facilityModelList);

	}

	/**
	 * Builds one facility entry per type in TYPE_ICON_MAP that has at least one POI on this floor.
	 * Example: with types A and B, a floor holding two A POIs and no B POI yields a single entry
	 * for A with a count of 2 and those two POIs.
	 */
	private List<PoiFacilityModel> classifyFacilityPoisOfEachFloor(FloorModel floorModel, List<PoiModel> poiModelList) {
		List<PoiFacilityModel> facilityList = new ArrayList<>();

		for (Map.Entry<String, Integer> entry : Constants.POI_LANDMARK_TYPE_ICON.TYPE_ICON_MAP.entrySet()) {

			String type = entry.getKey();

			Integer iconId = entry.getValue();

			PoiFacilityModel facilityModel = new PoiFacilityModel();
			facilityModel.setFacilityType(type);
			facilityModel.setResIcon(iconId);
			// Rank comes from a second map keyed by the same type strings.
			facilityModel.setRank(Constants.LANDMARK_RANK.LANDMARK_RANK_MAP.get(type));
			List<PoiModel> facilityPoisList = new ArrayList<>();

			// The null check sits inside the loop, so a null POI list skips every type and the
			// method returns an empty list.
			if (poiModelList == null) {
				continue;
			}

			for (PoiModel poiModel : poiModelList) {
				// A POI matches only if its type equals the key and its parent floor has the same
				// name as this floor; each POI needs a non-null type and parent floor here.
				if (poiModel.getPoiType().equals(type) && poiModel.getParentFloor().getName().equals(floorModel.getName())) {
					facilityPoisList.add(poiModel);
				}
			}

			// Types with no matching POI are dropped, so the facilities row holds no empty groups.
			if (facilityPoisList.size() > 0) {
				facilityModel.setNumberOfPois(facilityPoisList.size());
				facilityModel.setPoiModelList(facilityPoisList);
				facilityModel.setFloorModel(floorModel);
				facilityList.add(facilityModel);
			}

		}
		return facilityList;
	}

	private void findViewsById() {
		mViewBackBtn = (ImageButton) mViewSearchHeader.findViewById(R.id.indoor_view_search_header_back);

		mPoisRecyclerView = (RecyclerView) mViewSearchContentLayout
				.findViewById(R.id.indoor_search_content_pois_recycle_view);
		mViewFacilitiesCategoriesLayout = mViewSearchContentLayout
				.findViewById(R.id.indoor_search_content_layout_facilities_categories);

		mImgClear = (ImageView) mViewSearchContentLayout.findViewById(R.id.indoor_search_content_category_cancel);
		mTvwCategoryName = (TextView) mViewSearchContentLayout.findViewById(R.id.indoor_search_content_category_name);
		mViewCategoryHeader = mViewSearchContentLayout.findViewById(R.id.indoor_search_content_category_header);
		mIndoorSearchTop = mViewSearchContentLayout.findViewById(R.id.indoor_search_top);
		mPoiTopRecyclerView = mViewSearchContentLayout.findViewById(R.id.indoor_search_top_recycle_view);
		mFacilitiesRecyclerView = (RecyclerView) mViewSearchContentLayout
				.findViewById(R.id.indoor_search_content_facilities_recycle_view);
		mCategoriesRecyclerView = (RecyclerView) mViewSearchContentLayout
				.findViewById(R.id.indoor_search_content_categories_recycle_view);
		mTvwFacilities = (TextView) mViewSearchContentLayout.findViewById(R.id.indoor_search_content_facilities_title);
		mTvwCategories = (TextView) mViewSearchContentLayout.findViewById(R.id.indoor_search_content_categories_title);

	}

	private void setupMoreMenuClick() {
	}

	/**
	 * Creating the adapter here lets the null checks in onListPoisUpdated,
	 * onListPoisUpdatedByCategory and setSearchMode pass once construction has finished.
	 */
	private void setupPoisRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		mPoisRecyclerView.setLayoutManager(linearLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
		mPoisRecyclerView.addItemDecoration(dividerItemDecoration);
		mPoiRecyclerAdapter = new POIRecyclerAdapter(mPoiItemClickCallback);
		mPoiRecyclerAdapter.setShouldShowInfoButton(true);
		mPoiRecyclerAdapter.setShouldShowLocationButton(true);
		mPoisRecyclerView.setAdapter(mPoiRecyclerAdapter);
		InputMethodUtils.hideKeyboardWhenTouch(mPoisRecyclerView, mContext);
	}

	private void setupFacilitiesRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		// Facilities scroll sideways in a single row, while categories keep the default vertical
		// layout with dividers.
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mFacilitiesRecyclerView.setLayoutManager(linearLayoutManager);
		mPoiFacilityAdapter = new PoiFacilityAdapter(mPoiFacilityClickCallback);
		mFacilitiesRecyclerView.setAdapter(mPoiFacilityAdapter);
	}

	private void setupCategoriesRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		mCategoriesRecyclerView.setLayoutManager(linearLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
		mCategoriesRecyclerView.addItemDecoration(dividerItemDecoration);

		mPoiCategoryAdapter = new PoiCategoryAdapter(mPoiCategoryClickCallback);
		mCategoriesRecyclerView.setAdapter(mPoiCategoryAdapter);
		InputMethodUtils.hideKeyboardWhenTouch(mCategoriesRecyclerView, mContext);
	}

	private void setupTopRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mPoiTopRecyclerView.setLayoutManager(linearLayoutManager);
		// Top POIs use a horizontal row like facilities; the strip around it is shown or hidden by
		// setCurrentTopPoi.
		mPoiTopAdapter = new PoiTopAdapter(mContext, mPoiTopClickCallback);
		mPoiTopRecyclerView.setAdapter(mPoiTopAdapter);
	}

	private void setupClearCategoryClick() {
		mImgClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving category mode first sends later typing back to the all-POI search.
				hideCategoryHeader();
				// With no query the panel returns to facilities and categories; otherwise the
				// current text is searched again across all POIs, with an empty string as the old
				// query.
				if (TextUtils.isEmpty(mFloatingSearchView.getQuery())) {
					showFacilitiesAndCategories();
					hidePoiRecyclerView();
				} else {
					mPoiSearchViewCallback.searchAllPoisByName("", mFloatingSearchView.getQuery());
				}
			}
		});
	}

	private void setupBackClick() {
	}

	private void setupFloatingSearch() {
		mFloatingSearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {

			@Override
			public void onSearchTextChanged(String oldQuery, String newQuery) {
				Log.i(TAG, "searchAllPoisByName " + oldQuery + " --> " + newQuery);
				// Every change, empty or not, reaches the callback before any visibility change;
				// category mode picks which search method receives it.
				if (isSearchByCategory) {
					Log.i(TAG, "searchByCategory ");
					mPoiSearchViewCallback.searchCategoriedPoisByName(oldQuery, newQuery);
				} else {
					Log.i(TAG, "searchByAll");
					mPoiSearchViewCallback.searchAllPoisByName(oldQuery, newQuery);
				}
				// In category mode an empty query keeps the results list and category header on
				// screen instead of returning to the facilities panel.
				if (TextUtils.isEmpty(newQuery)) {
					if (!isSearchByCategory) {
						showFacilitiesAndCategories();
						hidePoiRecyclerView();
					}
				} else {
					mViewFacilitiesCategoriesLayout.setVisibility(View.GONE);

				}
				// The list is shown only on the step from empty to non-empty: going from "" to "c"
				// shows it, while "c" to "ca" leaves its visibility as it was.
				if (TextUtils.isEmpty(oldQuery) && !TextUtils.isEmpty(newQuery)) {
					mPoisRecyclerView.setVisibility(View.VISIBLE);
				}
			}
		});

		// The indoor map passes no direction fields.
		if (mEdtTo != null) mEdtTo.addTextChangedListener(new EmptyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = mEdtTo.getText().toString();
				Log.i(TAG, "searchAllPoisByName " + text + " --> " + s);
				if (isSearchByCategory) {
					Log.i(TAG, "searchByCategory ");
					mPoiSearchViewCallback.searchCategoriedPoisByName(text, s.toString());
				} else {
					Log.i(TAG, "searchByAll");
					mPoiSearchViewCallback.searchAllPoisByName(text, s.toString());
				}
				// Unlike the floating box, these fields make the results list visible on every
				// non-empty change, not only on the first character.
				if (TextUtils.isEmpty(s)) {
					if (!isSearchByCategory) {
						hidePoiRecyclerView();
						showFacilitiesAndCategories();
					}
				} else {
					mViewFacilitiesCategoriesLayout.setVisibility(View.GONE);
					mPoisRecyclerView.setVisibility(View.VISIBLE);
				}
			}
		});

		if (mEdtFrom != null) mEdtFrom.addTextChangedListener(new EmptyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = mEdtFrom.getText().toString();
				Log.i(TAG, "searchAllPoisByName " + text + " --> " + s);
				if (isSearchByCategory) {
					Log.i(TAG, "searchByCategory ");
					mPoiSearchViewCallback.searchCategoriedPoisByName(text, s.toString());
				} else {
					Log.i(TAG, "searchByAll");
					mPoiSearchViewCallback.searchAllPoisByName(text, s.toString());
				}
				if (TextUtils.isEmpty(s)) {
					if (!isSearchByCategory) {
						hidePoiRecyclerView();
						showFacilitiesAndCategories();
					}
				} else {
					mViewFacilitiesCategoriesLayout.setVisibility(View.GONE);
					mPoisRecyclerView.setVisibility(View.VISIBLE);
				}
			}
		});


		mFloatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
			@Override
			public void onSearchAction(String currentQuery) {

			}

			@Override
			public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
			}
		});

		if (mEdtTo != null) mEdtTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focusing a field that already holds text hides the panel and leaves the results
				// list as it was; an empty field hides the list and brings the panel back.
				if (hasFocus) {
					if (mEdtTo != null) {
						if ( !mEdtTo.getText().toString().equals("") && mEdtTo.getText().toString() != null) {
							mViewFacilitiesCategoriesLayout.setVisibility(View.GONE);
						} else {
							hidePoiRecyclerView();
							showFacilitiesAndCategories();
						}
					}

				}
			}
		});

		if (mEdtFrom != null) mEdtFrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (mEdtFrom != null) {
						if ( !mEdtFrom.getText().toString().equals("")  && mEdtFrom.getText().toString() != null) {
							mViewFacilitiesCategoriesLayout.setVisibility(View.GONE);
						}else {
							hidePoiRecyclerView();
							showFacilitiesAndCategories();
						}
					}
				}
			}
		});


		mFloatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
			@Override
			public void onFocus() {
				// setSearchHint keeps the hint that onFocusCleared restores.
				mFloatingSearchView.clearQuery();
				// Entering the search shows the content area, hides the back button and asks the
				// host to hide its more menu, before the indoor hint replaces the stored one.
				mViewSearchContentLayout.setVisibility(View.VISIBLE);
				mViewBackBtn.setVisibility(View.GONE);
				mPoiSearchViewCallback.onShowMoreMenu(false);
				mPoiSearchViewCallback.onFocusOnSearchView();
				Log.i(TAG, "originalSeachHint " + originalSeachHint);
				mFloatingSearchView.setSearchHint(mContext.getString(R.string.search_indoor_hint));
				showFacilitiesAndCategories();
				hidePoiRecyclerView();
			}

			@Override
			public void onFocusCleared() {
				Log.i(TAG, "onFocusCleared");
				// Leaving the search resets category mode, restores the panel for the next visit,
				// lets hideSearchContentLayout choose back button or more menu, then hides the
				// content area and puts back the host's hint.
				hideCategoryHeader();
				showFacilitiesAndCategories();
				hideSearchContentLayout();
				mViewSearchContentLayout.setVisibility(View.GONE);
				hidePoiRecyclerView();
				mFloatingSearchView.clearQuery();
				mFloatingSearchView.setSearchHint(originalSeachHint);
			}
		});

		mFloatingSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
			@Override
			public void onHomeClicked() {
				Log.i(TAG, "onHomeClicked");
			}


		});
	}

	public void hidePoiRecyclerView() {
		mPoisRecyclerView.setVisibility(View.GONE);
	}

	private void hideCategoryHeader() {
		isSearchByCategory = false;
		mViewCategoryHeader.setVisibility(View.GONE);
	}

	public void clearDataSet() {
		Log.i(TAG, "clearDataSet");
	}

	public void hideSearchContentLayout() {
		// In a sub-venue the back button appears with ic_back tinted to the primary color;
		// elsewhere the host is asked to show its more menu instead.
		if (isOnSubVenue) {
			Drawable wrappedDrawable = DrawableCompat.wrap(mContext.getResources().getDrawable(R.drawable.ic_back));
			DrawableCompat.setTint(wrappedDrawable, mContext.getResources().getColor(R.color.torrevia_colorPrimary));
			mViewBackBtn.setImageDrawable(wrappedDrawable);
			mViewBackBtn.setVisibility(View.VISIBLE);
		} else {
			mPoiSearchViewCallback.onShowMoreMenu(true);
		}
	}

	public void exitSearchMode() {
		mFloatingSearchView.clearSearchFocus();
	}

	/**
	 * Needs mCurrentFloor set and poiModelList non-null whenever the list has entries, since each
	 * POI's floor name is compared with the current floor; the adapter then receives the full list
	 * as delivered.
	 */
	public void onListPoisUpdated(POIListData poiListData) {
		List<PoiModel> listPoisOfCurrentFloor = new ArrayList<>();
		for (PoiModel poi : poiListData.poiModelList) {
			if (poi.getParentFloor().getName().equals(mCurrentFloor.getName())) {
				listPoisOfCurrentFloor.add(poi);
			}
		}

		if (mPoiRecyclerAdapter != null) {
			mPoiRecyclerAdapter.setItems(poiListData.poiModelList);
		}
	}

	/**
	 * Category results go to the same results adapter without any floor comparison, so they do not
	 * depend on mCurrentFloor.
	 */
	public void onListPoisUpdatedByCategory(POIListData poiListData) {
		if (mPoiRecyclerAdapter != null) {
			mPoiRecyclerAdapter.setItems(poiListData.poiModelList);
		}
	}


	/**
	 * Enters category mode: the header shows the category name and later text changes route to
	 * searchCategoriedPoisByName until the clear button or onFocusCleared calls
	 * hideCategoryHeader.
	 */
	public void selectCategory(PoiCategoryModel poiCategoryModel) {
		isSearchByCategory = true;
		mViewFacilitiesCategoriesLayout.setVisibility(View.GONE);
		mViewCategoryHeader.setVisibility(View.VISIBLE);
		mPoisRecyclerView.setVisibility(View.VISIBLE);
		mTvwCategoryName.setText(poiCategoryModel.getCategory());
	}

	public void setCurrentFloor() {
		if (mCurrentVenue != null) {
			Log.i(TAG, "setCurrentFloor of venue " + mCurrentVenue.getName());
			// An unset selection of -1 falls back to the first floor, so a venue with no floor
			// chosen yet shows position 0; any other out-of-range position makes List.get throw.
			int selectedFloorPosition = mCurrentVenue.getSelectedFloorPosition();
			if (selectedFloorPosition == -1) {
				selectedFloorPosition = 0;
			}
			if (mCurrentVenue.getFloorModelList() != null) {
				// Facility grouping happens here on first use of a floor rather than when the
				// venue arrives.
				if (mCurrentVenue.getFloorModelList().get(selectedFloorPosition).getPoiFacilityModelList() == null) {
					this.classifyFacilitiesPoisOfVenue(mCurrentVenue, selectedFloorPosition);
				}

				mCurrentFloor = mCurrentVenue.getFloorModelList().get(selectedFloorPosition);
				// Multi-floor venues label the facilities row by floor, using the string resource
				// from FLOOR_NAME_AEON_MAP and falling back to the raw floor name when the map has
				// no entry or holds 0; a single-floor venue is labelled with the venue name.
				if (mCurrentVenue.getNumberFloor() > 1) {
					Integer floorNameId = Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(mCurrentFloor.getName());
					if (floorNameId == null || floorNameId == 0) {
						mTvwFacilities.setText(String.format(mContext.getString(R.string.facilities), mCurrentFloor.getName()));

					} else {
						mTvwFacilities.setText(String.format(mContext.getString(R.string.facilities), mContext.getString(floorNameId)));
					}
				} else {
					mTvwFacilities.setText(String.format(mContext.getString(R.string.facilities), mCurrentVenue.getName()));
				}
				mPoiFacilityAdapter.setPoiFacilityModelList(mCurrentFloor.getPoiFacilityModelList());
			}
		}

	}

	public void setCurrentTopPoi(List<PoiTopModel> poiTopModels) {
		// A null or empty input hides the whole top strip.
		if (poiTopModels == null || poiTopModels.size() < 1) {
			mIndoorSearchTop.setVisibility(View.GONE);
			return;
		}
		List<String> locationIds = new ArrayList<>();
		for (PoiTopModel poiTopModel : poiTopModels) {
			locationIds.add(poiTopModel.getLocationId());
		}

		List<PoiModel> listPoisOfCurrentFloor = new ArrayList<>();

		// Every floor of the venue is scanned, so top POIs can come from any floor; results follow
		// floor and POI order, not the order of poiTopModels. mCurrentVenue and its floor list
		// must be non-null here.
		for (FloorModel floorModel : mCurrentVenue.getFloorModelList()) {
			if (floorModel.getPoiModelList() == null) {
				continue;
			}
			for (PoiModel poi : floorModel.getPoiModelList()) {
				// POIs are matched on refId against the top models' location ids; POIs without a
				// refId are skipped.
				if (poi.getRefId() != null && locationIds.contains(poi.getRefId())) {
					listPoisOfCurrentFloor.add(poi);
				}
			}
		}
		// When no id matches a POI on any floor, the strip is hidden just as for empty input.
		if (listPoisOfCurrentFloor.size() < 1) {
			mIndoorSearchTop.setVisibility(View.GONE);
		} else {
			mIndoorSearchTop.setVisibility(View.VISIBLE);
			mPoiTopAdapter.setData(listPoisOfCurrentFloor);
		}
	}

	private List<PoiCategoryModel> setPoiCategoryModelForSubVenue(List<PoiCategoryModel> poiCategoryList) {
		List<PoiCategoryModel> subVenuePoiCategoryModelList = new ArrayList<>();

		if (mCurrentFloor == null) {
			setCurrentFloor();
		}
		for (PoiCategoryModel poiCategoryModel : poiCategoryList) {
			if(poiCategoryModel.getFloorModel() == null){
				return poiCategoryList;
			}
			if (poiCategoryModel.getFloorModel().getId() == mCurrentFloor.getId()) {
				subVenuePoiCategoryModelList.add(poiCategoryModel);
			}
		}

		return subVenuePoiCategoryModelList;
	}

	/**
	 * CURRENT leaves all state untouched. VIEW_SUB_VENUE switches to the sub-venue when one is
	 * given, else the main venue, and keeps the category list as it was. EXIT_SUB_VENUE and the
	 * remaining types load the main venue's categories. Every non-CURRENT path ends with
	 * setCurrentFloor, which reads the venue just set.
	 */
	public void setCurrentVenueData(VenueData venueData) {
		currentVenueDataType = venueData.dataType;
		currentVenueData = venueData;
		Log.i(TAG, "setCurrentVenue " + currentVenueDataType);
		switch (currentVenueDataType) {
			case CURRENT:
				break;
			// A default label may precede later case labels in Java; it handles only types
			// matching none of CURRENT, VIEW_SUB_VENUE and EXIT_SUB_VENUE.
			default: {
				setCurrentVenue(venueData.venueModel);
				mPoiCategoryAdapter.setPoiCategoryModelList(mCurrentVenue.getPoiCategoryModelList());
				setCurrentFloor();
			}
			break;
			case VIEW_SUB_VENUE: {
				isOnSubVenue = true;
				if (venueData.getSubVenue() == null) {
					setCurrentVenue(venueData.venueModel);
				} else {
					setCurrentVenue(venueData.getSubVenue());
				}

				setCurrentFloor();
			}
			break;
			case EXIT_SUB_VENUE: {
				isOnSubVenue = false;
				setCurrentVenue(venueData.venueModel);
				List<PoiCategoryModel> listPoiCategoryModels = new ArrayList<>();
				mPoiCategoryAdapter.setPoiCategoryModelList(mCurrentVenue.getPoiCategoryModelList());
				setCurrentFloor();
			}
			break;
		}
	}

	/**
	 * Only stores the venue and resets the categories title; setCurrentFloor is needed afterwards
	 * to refresh the floor and the facilities row.
	 */
	private void setCurrentVenue(VenueModel venueModel) {
		mCurrentVenue = venueModel;
		mTvwCategories.setText(mContext.getString(R.string.categories_in));
	}

	/**
	 * If this is never called, onFocusCleared passes null to the floating view's setSearchHint.
	 */
	public void setSearchHint(String searchHintStr) {
		mFloatingSearchView.setSearchHint(searchHintStr);
		originalSeachHint = searchHintStr;
	}

	public void setSearchMode(int mode) {
		mSearchMode = mode;
		if (mPoiRecyclerAdapter != null) {
			mPoiRecyclerAdapter.setSearchMode(mode);
		}
	}

	private void showFacilitiesAndCategories() {
		mViewFacilitiesCategoriesLayout.setVisibility(View.VISIBLE);
	}


	/**
	 * Implemented by the host; the floating box passes the old and new query as the two strings,
	 * and the clear button passes an empty first string.
	 */
	public interface PoiSearchViewControllerCallback {
		void onMoreMenuClick();

		void searchAllPoisByName(String s, String s1);

		void searchCategoriedPoisByName(String s, String s1);

		void onShowMoreMenu(boolean flag);

		void onFocusOnSearchView();
		void onOutdoorBtnClick();
	}

	/**
	 * Only records the position on the venue; mCurrentFloor and the facilities row change on the
	 * next setCurrentFloor call.
	 */
	public void updateFloorLevel(int floorLayerPosition) {
		if (mCurrentVenue != null)
			mCurrentVenue.setSelectedFloorPosition(floorLayerPosition);
	}
}
