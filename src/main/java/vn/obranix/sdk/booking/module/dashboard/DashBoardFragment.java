/*
 * Shows the booking dashboard and hands its button taps to DashBoardPresenter, then performs the
 * navigation the presenter calls back for. newInstance packs the navigation flags, coordinates,
 * booking request, title, warning text and alpha flag into the arguments bundle, and onExtras
 * reads them back into fields that createView and the click handlers use. Each tap passes a type
 * string and the consignee phone from the booking request to the presenter. The presenter answers
 * through showLoading, hideLoading and showMessage and through one goto or onPartner call, each of
 * which swaps a history, detail or home fragment into R.id.wrap_content.
 */
package vn.obranix.sdk.booking.module.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import org.parceler.Parcels;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.dialog.LazyMessageDialog;
import vn.obranix.sdk.basic.dialog.LazyProgressDialog;
import vn.obranix.sdk.basic.lazy.LazyPresenter;
import vn.obranix.sdk.basic.lazy.LazyTransit;
import vn.obranix.sdk.basic.widget.LazyButton;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.ILogicActivity;
import vn.obranix.sdk.booking.entity.OrderDetail;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.module.detail.DetailFragment;
import vn.obranix.sdk.booking.module.history.HistoryFragment;
import vn.obranix.sdk.booking.module.home.HomeFragment;
import vn.obranix.sdk.booking.service.request.BookingRequest;

public class DashBoardFragment extends BaseFragment implements IDashBoard.ItemView {
    private BookingRequest bookingRequest;
    private LazyButton btnBooking, btnDropoff, btnHistory, btnPickup;
    private boolean isAlpha, mCheckDetail;
    private int navigation;
    private double[] latLng;
    private DashBoardPresenter presenter;
    private LazyProgressDialog progressDialog;
    private LazyTextView tvAlpha, tvInfo, tvMessage;
    private String title, warningMsg;

    /**
     * Static bridges that let DashBoardClickListener reach the private click handlers; each only
     * forwards the fragment and view.
     */
    public static void clickPickUp(DashBoardFragment dashBoardFragment, View view) {
        dashBoardFragment.onPickUpClick(view);
    }

    public static void clickBooking(DashBoardFragment dashBoardFragment, View view) {
        dashBoardFragment.onBookingClick(view);
    }

    public static void clickHistory(DashBoardFragment dashBoardFragment, View view) {
        dashBoardFragment.onHistoryClick(view);
    }

    public static void clickDropOff(DashBoardFragment dashBoardFragment, View view) {
        dashBoardFragment.onDropOffClick(view);
    }

    private void findViewById() {
        this.btnBooking = (LazyButton) findView(R.id.btn_booking);
        this.btnPickup = (LazyButton) findView(R.id.btn_pickup);
        this.btnDropoff = (LazyButton) findView(R.id.btn_dropoff);
        this.btnHistory = (LazyButton) findView(R.id.btn_history);
        this.tvInfo = (LazyTextView) findView(R.id.tv_info);
        this.tvAlpha = (LazyTextView) findView(R.id.tv_alpha);
        this.tvMessage = (LazyTextView) findView(R.id.tv_message);
        // The text already set on tv_info serves as the format pattern, with the app version as
        // its single argument.
        this.tvInfo.setText(String.format(this.tvInfo.getText().toString(), new Object[]{BasicProvider.getInstance().AppVersion}));
        // 0 and 8 are View.VISIBLE and View.GONE, so the alpha label shows only when isAlpha is
        // true.
        this.tvAlpha.setVisibility(this.isAlpha ? 0 : 8);
        // A null or empty warning keeps whatever text the layout gives tv_message.
        if (!TextUtils.isEmpty(this.warningMsg)) {
            this.tvMessage.setText(this.warningMsg);
        }
    }

    /**
     * navigation is a bit set: 2 booking, 4 pick-up, 8 drop-off, 16 history, 1 detail check. For
     * example, navigation 6 passes true for booking and pick-up, false for drop-off and history,
     * and leaves mCheckDetail false.
     */
    private void handleNavigation() {
        this.btnBooking.lzRefreshButton((this.navigation & 2) != 0);
        this.btnPickup.lzRefreshButton((this.navigation & 4) != 0);
        this.btnDropoff.lzRefreshButton((this.navigation & 8) != 0);
        this.btnHistory.lzRefreshButton((this.navigation & 16) != 0);
        // mCheckDetail is only read in onPartner, where it is handed to HomeFragment.
        this.mCheckDetail = (this.navigation & 1) != 0;
    }

    /**
     * These action numbers must match the switch in DashBoardClickListener.onClick.
     */
    private void handleOnClick() {
        this.btnBooking.setOnClickListener(new DashBoardClickListener(this, 0));
        this.btnHistory.setOnClickListener(new DashBoardClickListener(this, 1));
        this.btnPickup.setOnClickListener(new DashBoardClickListener(this, 2));
        this.btnDropoff.setOnClickListener(new DashBoardClickListener(this, 3));
    }

    private void onBookingClick(View v) {
        // Only booking sends the coordinates, because only that path in the presenter looks up a
        // location; the phone travels as the presenter's waybill parameter.
        this.presenter.handleOnClick("BOOKING", this.latLng, this.bookingRequest.getConsigneePhone());
    }

    private void onHistoryClick(View v) {
        this.presenter.handleOnClick("HISTORY", null, this.bookingRequest.getConsigneePhone());
    }

    private void onPickUpClick(View v) {
        this.presenter.handleOnClick("PICK_UP", null, this.bookingRequest.getConsigneePhone());
    }

    private void onDropOffClick(View v) {
        this.presenter.handleOnClick("DROP_OFF", null, this.bookingRequest.getConsigneePhone());
    }

    /**
     * The keys written here must match the ones onExtras looks for.
     */
    public static DashBoardFragment newInstance(int navigation, double[] latLng, BookingRequest bookingRequest, String title, String warningMsg, boolean isAlpha) {
        Bundle args = new Bundle();
        args.putInt("navigation", navigation);
        args.putDoubleArray("lat_lng", latLng);
        args.putParcelable("booking_request", Parcels.wrap(bookingRequest));
        args.putString("title", title);
        args.putBoolean("isAlpha", isAlpha);
        args.putString("warning_msg", warningMsg);
        DashBoardFragment fragment = new DashBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by the pick-up, drop-off and history callbacks, which differ only in the title string
     * passed in.
     */
    private void startHistory(String title, List<OrderDetail> orderDetails, String[] statuses) {
        LazyTransit.getInstance().replaceFragment(parentFragmentManager(), HistoryFragment.newInstance(this.bookingRequest.getConsigneePhone(), title, statuses, orderDetails), R.id.wrap_content, true);
    }

    @Override
    public void alertLocation() {
        ((ILogicActivity) getActivity()).dialogLocation();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        hiddenToolBar(false, this.title);
        findViewById();
        // The activity is handed on so the presenter can request the device location when booking.
        this.presenter = new DashBoardPresenter(this, getActivity());
        handleNavigation();
        handleOnClick();
    }

    @Override
    public void gotoDetail(String waybill, String phoneNumber) {
        LazyTransit.getInstance().replaceFragment(parentFragmentManager(), DetailFragment.newInstance(waybill, phoneNumber, null), R.id.wrap_content, true);
    }

    @Override
    public void gotoDropoff(List<OrderDetail> orderDetails, String[] statuses) {
        startHistory(getString(R.string.il_txt_drop_off), orderDetails, statuses);
    }

    @Override
    public void gotoHistory(List<OrderDetail> orderDetails, String[] statuses) {
        startHistory(getString(R.string.il_txt_history), orderDetails, statuses);
    }

    @Override
    public void gotoPickup(List<OrderDetail> orderDetails, String[] statuses) {
        startHistory(getString(R.string.il_txt_pick_up), orderDetails, statuses);
    }

    @Override
    public void hideLoading() {
        // The dialog exists only after a first showLoading, so a hide with no prior show does
        // nothing.
        LazyProgressDialog lazyProgressDialog = this.progressDialog;
        if (lazyProgressDialog != null) {
            lazyProgressDialog.dismiss();
        }
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_dash_board_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter guards its view calls with isLife, and destroyView is sent to it whenever
        // it has been created.
        LazyPresenter lazyPresenter = this.presenter;
        if (lazyPresenter != null) {
            lazyPresenter.destroyView();
        }
    }

    @Override
    public void onExtras(Bundle savedInstanceState) {
        super.onExtras(savedInstanceState);
        // Each key is checked on its own, so a missing argument leaves its field at the default 0,
        // null or false.
        if (savedInstanceState.containsKey("navigation")) {
            this.navigation = savedInstanceState.getInt("navigation");
        }
        if (savedInstanceState.containsKey("lat_lng")) {
            this.latLng = savedInstanceState.getDoubleArray("lat_lng");
        }
        if (savedInstanceState.containsKey("booking_request")) {
            this.bookingRequest = (BookingRequest) Parcels.unwrap(savedInstanceState.getParcelable("booking_request"));
        }
        if (savedInstanceState.containsKey("title")) {
            this.title = savedInstanceState.getString("title");
        }
        if (savedInstanceState.containsKey("isAlpha")) {
            this.isAlpha = savedInstanceState.getBoolean("isAlpha");
        }
        if (savedInstanceState.containsKey("warning_msg")) {
            this.warningMsg = savedInstanceState.getString("warning_msg");
        }
    }

    @Override
    public void onPartner(PrimaryHub primaryHub) {
        // primaryHub is null when the presenter's location lookup stopped without a position.
        LazyTransit.getInstance().replaceFragment(parentFragmentManager(), HomeFragment.newInstance(this.bookingRequest, primaryHub, this.mCheckDetail, this.latLng), R.id.wrap_content, true);
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused for every later show.
        if (this.progressDialog == null) {
            this.progressDialog = new LazyProgressDialog();
        }
        this.progressDialog.show(parentFragmentManager());
    }

    @Override
    public void showMessage(String message) {
        // Errors appear in a dialog on the child fragment manager whose only button is the close
        // label.
        LazyMessageDialog.builder().withContent(message).withNegative(getString(R.string.il_close)).build().show(childFragmentManager());
    }
}
