/*
 * Shows a paged list of a receiver's orders that can be refreshed by swiping, and opens an order's
 * detail screen on tap. Arguments packed by newInstance are read back in onExtras. createView then
 * builds the list, adapter and HistoryPresenter, and asks the presenter for the first data. The
 * presenter answers through the ItemView callbacks, which fill the adapter and drive the loading
 * and message state of the refresh widget. The isRefresh flag links the two entry paths: opening a
 * detail screen sets it, and the next createView then fetches from the server instead of showing
 * the list passed in.
 */
package vn.obranix.sdk.booking.module.history;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.parceler.Parcels;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.lazy.LazyTransit;
import vn.obranix.sdk.basic.recyclerview.LazyRecyclerView;
import vn.obranix.sdk.basic.recyclerview.LoadMoreListener;
import vn.obranix.sdk.basic.recyclerview.RvOptions;
import vn.obranix.sdk.basic.recyclerview.SwipeRefreshCallback;
import vn.obranix.sdk.basic.recyclerview.SwipeRefreshListener;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.booking.entity.OrderDetail;
import vn.obranix.sdk.booking.entity.OrderLocationInfo;
import vn.obranix.sdk.booking.module.detail.DetailFragment;

public class HistoryFragment extends BaseFragment implements IHistory.ItemView {

    private HistoryPresenter presenter;
    private HistoryAdapter adapter;

    /**
     * Receiver phone, stored under the receiverInfo key and sent with every server request.
     */
    private String receiverInfo;
    private String title;
    /**
     * Order status filters passed to each request.
     */
    private String[] status;
    /**
     * List handed in by the caller; it is shown without a request while isRefresh is false.
     */
    private List<OrderDetail> orderDetails;
    /**
     * Set in createView; showLoading, hideLoading and showMessage use it, so they must not run
     * before createView.
     */
    private SwipeRefreshCallback refreshCallback;
    /**
     * Set when a detail screen is opened from this list and cleared by a swipe refresh.
     */
    private boolean isRefresh;

    /**
     * Packs the arguments into the fragment's Bundle; the list is wrapped with Parceler so it can
     * be stored as a Parcelable.
     */
    public static HistoryFragment newInstance(String phone, String title, String[] status, List<OrderDetail> orderDetails) {
        Bundle bundle = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        bundle.putString("receiverInfo", phone);
        bundle.putString("title", title);
        bundle.putStringArray("status", status);
        bundle.putParcelable("orderDetails", Parcels.wrap(orderDetails));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_history_fragment;
    }

    @Override
    public void onExtras(Bundle extras) {
        super.onExtras(extras);
        // Each key is read only when present, so a missing argument leaves its field unchanged
        // (null on a new fragment).
        if (extras.containsKey("receiverInfo")) {
            receiverInfo = extras.getString("receiverInfo");
        }
        if (extras.containsKey("title")) {
            title = extras.getString("title");
        }
        if (extras.containsKey("status")) {
            status = extras.getStringArray("status");
        }
        if (extras.containsKey("orderDetails")) {
            Parcelable parcelable = extras.getParcelable("orderDetails");
            orderDetails = Parcels.unwrap(parcelable);
        }
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        LazyRecyclerView rvSuggestion = (LazyRecyclerView) findView(R.id.recycler_view);
        // The presenter is created before the list listeners are attached, since each of them
        // calls into it.
        presenter = new HistoryPresenter(this, baseContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext());
        rvSuggestion.setLayoutManager(layoutManager);
        RvOptions.Builder options = RvOptions.newBuilder();
        options.withSwipeRefresh(swipeRefreshListener);
        options.withLoadMore(layoutManager, loadMoreListener);
        // addOption attaches swipe-refresh and load-more to the list and returns the callback used
        // for loading and message display.
        refreshCallback = rvSuggestion.addOption(options).getSwipeRefreshCallback();
        adapter = new HistoryAdapter(baseContext());
        adapter.setOnItemListener(itemListener);
        rvSuggestion.setAdapter(adapter);
        hiddenToolBar(false, title);
        // Reload from the server after returning from a detail screen, otherwise show the passed-in list
        if (isRefresh) {
            presenter.getHistory(true, receiverInfo, status);
        } else {
            presenter.getHistory(orderDetails);
        }
    }

    @Override
    public void onOrderReceiveList(List<OrderDetail> data, int limit) {
        // Receives load-more pages from the presenter.
        adapter.pushItem(data, limit);
    }

    private final SwipeRefreshListener swipeRefreshListener = new SwipeRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.getHistory(true, receiverInfo, status);
            // Cleared after a manual refresh, so a later createView shows the passed-in list again
            // unless another detail screen is opened first.
            isRefresh = false;
        }
    };

    private final LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.getHistory(false, receiverInfo, status);
        }
    };

    private final ViewHolderListener<OrderDetail> itemListener = new ViewHolderListener<OrderDetail>() {
        @Override
        public void itemClicked(OrderDetail orderDetail, int position) {
            // The fragment's title decides whether a tap opens the detail screen.
            String title = HistoryFragment.this.title;
            String partnerWaybill = orderDetail.getPartnerWaybill();

            OrderLocationInfo dropOffInfo = orderDetail.getDropOffInfo();
            // Orders without drop-off info open the detail screen with a null receiver phone.
            String phoneReceiver = dropOffInfo != null ? dropOffInfo.getPhoneNumber() : null;

            // Details are not opened from the plain history screen
            if (!title.equals(getString(R.string.il_txt_history))) {
                startDetail(partnerWaybill, phoneReceiver);
                // Makes the next createView, after coming back from the detail screen, reload from
                // the server.
                isRefresh = true;
            }
        }
    };

    @Override
    public void onOrderReceiveRefresh(List<OrderDetail> data, int limit) {
        // Receives refresh results and the passed-in list, replacing the adapter contents.
        adapter.reloadItem(data, limit);
    }

    @Override
    public void showLoading() {
        refreshCallback.onShowLoading();
    }

    @Override
    public void hideLoading() {
        refreshCallback.onHideLoading();
    }

    @Override
    public void showMessage(String message) {
        refreshCallback.onShowMessage(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is only assigned in createView, so it may still be null here.
        if (presenter != null) {
            presenter.destroyView();
        }
    }

    private void startDetail(String partnerWaybill, String phoneReceiver) {
        // Swaps the detail screen into the wrap_content container through LazyTransit, passing
        // null as DetailFragment's third argument.
        LazyTransit.getInstance().replaceFragment(parentFragmentManager(), DetailFragment
                .newInstance(partnerWaybill, phoneReceiver, null), R.id.wrap_content, true);
    }
}
