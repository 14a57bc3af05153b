/*
 * Screen for picking a hub. It searches nearby hubs by location and typed text, and returns the
 * tapped one over EventBus before going back. Location comes from the "lat_lng" argument or,
 * failing that, from LazyLocationHelper. Typed queries are debounced and passed to SearchManager,
 * whose listener reloads the adapter and drives the swipe-refresh loading and message state.
 * createView wires everything in a fixed order, and onDestroyView unregisters the bus and disposes
 * the query stream.
 */
package vn.obranix.sdk.booking.module.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.basic.location.LazyLocation;
import vn.obranix.sdk.basic.location.LazyLocationHelper;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.recyclerview.LazyRecyclerView;
import vn.obranix.sdk.basic.recyclerview.RvAttributes;
import vn.obranix.sdk.basic.recyclerview.RvOptions;
import vn.obranix.sdk.basic.recyclerview.SwipeRefreshCallback;
import vn.obranix.sdk.basic.recyclerview.SwipeRefreshListener;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.DeviceUtil;
import vn.obranix.sdk.basic.widget.LazyImageView;
import vn.obranix.sdk.booking.ILogicActivity;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.eventbus.ForResultBus;

public class SearchFragment extends BaseFragment implements LazyIView {

    private LazyRecyclerView recyclerView;
    private SearchView searchView;
    private MyAdapter adapter;

    private SearchManager searchManager;
    private String mHubCode;

    private SwipeRefreshCallback refreshCallback;
    private double currentLat;
    private double currentLng;
    private LazyImageView imgQrScan;
    private double[] latLng;
    private Disposable searchDisposable;

    /**
     * Uses the passed coordinates only when the array has exactly two values, latitude then
     * longitude; otherwise both stay 0.0, which searchByQuery() treats as "no location yet".
     */
    private void checkLocaiton() {
        if (null != latLng && 2 == latLng.length) {
            currentLat = latLng[0];
            currentLng = latLng[1];
        }
    }

    private void gotoReturnedList(PrimaryHub hub) {
        String hubCode = null;
        if (hub != null) {
            hubCode = hub.getCode();
        }

        // The hub is posted only if it has a code that differs from the one this screen was opened
        // with. Picking the already-selected hub, or one without a code, just goes back.
        if (!TextUtils.isEmpty(hubCode) && !hubCode.equals(mHubCode)) {
            EventBus.getDefault().post(hub);
        }

        // Back navigation happens in every case, including a null hub.
        onBackPressed();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext());
        recyclerView.setLayoutManager(layoutManager);

        RvAttributes.Builder builder = RvAttributes.newBuilder();
        builder.withSeparator(true);
        builder.withColorMessage(R.color.lzc_colorText);
        recyclerView.setAttributes(builder);

        RvOptions.Builder options = RvOptions.newBuilder();
        options.withSwipeRefresh(swipeRefreshListener);

        refreshCallback = recyclerView.addOption(options).getSwipeRefreshCallback();

        adapter = new MyAdapter(baseContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemListener(viewHolderListener);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DeviceUtil.getInstance().hideKeyboard(baseContext(), searchView);
                // Returning false leaves the touch unconsumed, so scrolling and item taps still
                // work while the keyboard is hidden.
                return false;
            }
        });
    }

    private void initSearch() {
        searchView.clearFocus();
        searchView.setQueryHint(getString(R.string.il_edt_001));

        // Ignore single-character queries
        searchDisposable = RxSearch.fromSearchView(searchView).debounce(600L, TimeUnit.MILLISECONDS)
            .filter(query -> query.length() > 1 || query.length() == 0).observeOn(AndroidSchedulers.mainThread())
            .subscribe(query -> {
                // After the 600 ms debounce and the length filter, queries such as "a" are
                // dropped. An empty query still passes, so clearing the box reloads the unfiltered
                // nearby list.
                searchByQuery(query);
            });

        // The manager must exist before any search runs. That holds because the debounce delays
        // the first emission and createView searches only after this method.
        searchManager = new SearchManager(searchListener);
    }

    /**
     * Clear focus of the search view and hide the keyboard
     */
    private void clearFocusAndHide(View view) {
        // The view argument is not used; this acts on the search field regardless of which view
        // was clicked.
        searchView.clearFocus();
        DeviceUtil.getInstance().hideKeyboard(baseContext(), searchView);
    }

    private void initView() {
        searchView = (SearchView) findView(R.id.search_view);
        recyclerView = (LazyRecyclerView) findView(R.id.recycler_search_box);
        imgQrScan = (LazyImageView) findView(R.id.scan_box_view);

        hiddenToolBar(false, getString(R.string.il_txt_034));
        imgQrScan.setOnClickListener(v -> {
            clearFocusAndHide(v);
        });
    }

    public static void onScanBoxClicked(SearchFragment fragment, View v) {
        fragment.clearFocusAndHide(v);
    }

    /***********************************************************************************************
     * public
     **********************************************************************************************/
    public static SearchFragment newInstance(String selectedHub, double[] latLng) {
        // These keys must match the ones read back in onExtras.
        Bundle args = new Bundle();
        args.putString("hub_code", selectedHub);
        args.putDoubleArray("lat_lng", latLng);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // Order matters. initRecyclerView creates refreshCallback, which showLoading needs.
        // checkLocaiton must fill the coordinates before searchByQuery() decides whether to ask
        // for a location.
        EventBus.getDefault().register(this);
        initView();
        initSearch();
        initRecyclerView();
        checkLocaiton();
        searchByQuery();
    }

    @Override
    public void hideLoading() {
        refreshCallback.onHideLoading();
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_search_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the toolbar title to il_txt_007 when this screen is destroyed, after it was set
        // to il_txt_034 in initView.
        hiddenToolBar(false, getString(R.string.il_txt_007));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here to mirror the register call in createView, which runs on each view
        // creation. Disposing stops debounced queries from reaching a destroyed view.
        EventBus.getDefault().unregister(this);
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public void onExtras(Bundle bundle) {
        super.onExtras(bundle);
        // Each value is read only when its key is present, so a missing key leaves the field
        // unchanged (null for a fresh instance).
        if (bundle.containsKey("hub_code")) {
            mHubCode = bundle.getString("hub_code");
        }
        if (bundle.containsKey("lat_lng")) {
            latLng = bundle.getDoubleArray("lat_lng");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DeviceUtil.getInstance().hideKeyboard(baseContext(), searchView);
    }

    @Override
    public void showLoading() {
        refreshCallback.onShowLoading();
    }

    @Override
    public void showMessage(String message) {
        refreshCallback.onShowMessage(message);
    }

    /***********************************************************************************************
     * RxSearch
     **********************************************************************************************/
    /**
     * Search hub by current lat, lng and query
     */
    private void searchByQuery() {
        // A coordinate of exactly 0.0 counts as unknown. Either one being zero triggers a location
        // request, and myLocationListener re-enters this method once it gets a result.
        if (0.0d != currentLat && 0.0d != currentLng) {
            searchByQuery(null);
        } else {
            LazyLocationHelper.getInstance().getCurrentLocation(baseContext(), myLocationListener, getActivity());
        }
    }

    /**
     * Search hub by current lat, lng and query
     */
    private void searchByQuery(String query) {
        showLoading();

        // An empty or null query falls back to the text currently in the search field. This way a
        // refresh or location callback keeps the user's filter, for example "hanoi" stays applied
        // after a swipe refresh.
        if (TextUtils.isEmpty(query) && searchView != null) {
            query = searchView.getQuery().toString();
        }

        // The result arrives later through searchListener, which hides the loading indicator.
        searchManager.getHubNearBy(currentLat, currentLng, query);
    }

    private final RxSearchListener searchListener = new RxSearchListener() {
        @Override
        public void onError(String error) {
            // On failure the list is emptied before the message is shown, so stale results never
            // sit beside an error.
            adapter.reloadItem(new ArrayList<>());
            showMessage(error);
            hideLoading();
        }

        @Override
        public void onResult(List<PrimaryHub> entity) {
            // A successful empty result also lands here first. SearchManager then calls onError,
            // which shows the no-result message.
            adapter.reloadItem(entity);
            hideLoading();
        }
    };

    private RxSearchListener.Single singleSearchListener = new RxSearchListener.Single() {
        @Override
        public void onError(String message) {
            DebugLog.showToast(baseContext(), message);
        }

        @Override
        public void onResult(PrimaryHub entity) {
            hideLoading();
            gotoReturnedList(entity);
        }
    };

    /***********************************************************************************************
     * Listener
     **********************************************************************************************/
    private final SwipeRefreshListener swipeRefreshListener = new SwipeRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh goes through the location check, so it may request a fresh location
            // when none is known.
            searchByQuery();
        }
    };

    private final ViewHolderListener viewHolderListener = new ViewHolderListener<PrimaryHub>() {
        @Override
        public void itemClicked(PrimaryHub entity, int position) {
            // Drops focus and the keyboard before leaving the screen with the tapped hub.
            searchView.clearFocus();
            DeviceUtil.getInstance().hideKeyboard(baseContext(), searchView);
            gotoReturnedList(entity);
        }
    };

    private final LazyLocation.MyListener myLocationListener = new LazyLocation.MyListener() {
        @Override
        public void onAlert() {
            // Assumes the host activity is an ILogicActivity; it asks that activity to show its
            // location dialog.
            ILogicActivity activity = (ILogicActivity) getActivity();
            activity.dialogLocation();
        }

        @Override
        public void onReady(double latitude, double longitude, double altitude) {
            // Stores the fix first, so the following searchByQuery() sees non-zero coordinates and
            // searches instead of requesting again.
            currentLat = latitude;
            currentLng = longitude;
            searchByQuery();
        }

        @Override
        public void onStop() {
            // When location lookup stops, the search is retried with whatever coordinates are
            // stored.
            searchByQuery();
        }
    };


    /***********************************************************************************************
     * Bus
     **********************************************************************************************/
    @Subscribe
    public void onMessage(ForResultBus mess) {
        // A ForResultBus that reports location reruns the search. Any other result shows the
        // il_txt_025 message and stops the loading indicator.
        if (mess.isLocation()) {
            searchByQuery();
        } else {
            showMessage(getString(R.string.il_txt_025));
            hideLoading();
        }
    }
}
