/*
 * Turns dashboard taps into service calls and reports the results back through
 * IDashBoard.ItemView. Booking resolves coordinates, either from the values passed in or from
 * LazyLocationHelper through myLocationListener, then asks BookingService for a random hub and
 * hands it to onPartner. Pick-up, drop-off and history fetch orders filtered by a status list from
 * Const and route to a detail or list screen. Calls back to the view are guarded by isLife, so
 * results that arrive after the view is gone are dropped.
 */
package vn.obranix.sdk.booking.module.dashboard;

import android.app.Activity;

import java.util.List;

import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.location.LazyLocation;
import vn.obranix.sdk.basic.location.LazyLocationHelper;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.booking.Const;
import vn.obranix.sdk.booking.entity.OrderDetail;
import vn.obranix.sdk.booking.entity.OrderLocationInfo;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.service.BookingService;

class DashBoardPresenter extends BasePresenter<IDashBoard.ItemView> implements IDashBoard.Presenter {
    private final Activity mActivity;
    /**
     * Location outcomes: onAlert shows the location prompt and ends loading, onReady continues
     * with the hub lookup, and onStop opens the home screen without a hub.
     */
    private final LazyLocation.MyListener myLocationListener = new LazyLocation.MyListener() {
        @Override
        public void onAlert() {
            if (DashBoardPresenter.this.isLife()) {
                DashBoardPresenter.this.getListener().alertLocation();
                DashBoardPresenter.this.getListener().hideLoading();
            }
        }

        @Override
        public void onReady(double latitude, double longitude, double accuracy) {
            DashBoardPresenter.this.getHubNearBy(latitude, longitude);
        }

        @Override
        public void onStop() {
            DashBoardPresenter.this.openWithoutHubInfo();
        }
    };

    public DashBoardPresenter(IDashBoard.ItemView itemView, Activity activity) {
        super(itemView);
        this.mActivity = activity;
    }

    private void checkLocation(double[] latLng) {
        if (isLife()) {
            getListener().showLoading();
        }
        double latitude = 0.0d;
        double longitude = 0.0d;
        // Coordinates count only when the array has exactly two non-zero values: {10.77, 106.7}
        // goes straight to the hub lookup, while null, {10.77, 0.0} or a three-element array falls
        // back to the device location.
        if (!(latLng == null || 2 != latLng.length || latLng[0] == 0.0d || latLng[1] == 0.0d)) {
            latitude = latLng[0];
            longitude = latLng[1];
        }
        if (0.0d != latitude && 0.0d != longitude) {
            getHubNearBy(latitude, longitude);
        } else {
            LazyLocationHelper.getInstance().getCurrentLocation(baseContext(), this.myLocationListener, this.mActivity);
        }
    }

    private void getHubNearBy(double latitude, double longitude) {
        BookingService.getInstance().getRandomHub(new ILogicListener<PrimaryHub>(PrimaryHub.class) {
            @Override
            public void onError(boolean silent, String message, String code) {
                if (DashBoardPresenter.this.isLife()) {
                    if (!silent) {
                        DashBoardPresenter.this.getListener().showMessage(DashBoardPresenter.this.getMessage(message));
                    }
                    DashBoardPresenter.this.getListener().hideLoading();
                }
            }

            @Override
            public void success(PrimaryHub primaryHub) {
                if (DashBoardPresenter.this.isLife()) {
                    DashBoardPresenter.this.getListener().onPartner(primaryHub);
                    DashBoardPresenter.this.getListener().hideLoading();
                }
            }
        });
    }

    private void getOrder(final String[] statuses, String waybill, final String type) {
        if (isLife()) {
            getListener().showLoading();
        }
        // Passes 0 and 10, the phone number received as waybill, and the status filter chosen by
        // handleOnClick.
        BookingService.getInstance().getListReceive(0, 10, waybill, new ILogicListener<OrderDetail>(OrderDetail.class) {
            @Override
            public void success(OrderDetail orderDetail) {
            }

            @Override
            public void success(List<OrderDetail> orderDetails) {
                super.success(orderDetails);
                if (DashBoardPresenter.this.isLife()) {
                    if (orderDetails != null) {
                        // Exactly one order opens handleDetail, zero or several open a list, and a
                        // null list only ends loading.
                        if (orderDetails.size() == 1) {
                            DashBoardPresenter.this.handleDetail(orderDetails, type, statuses);
                        } else {
                            DashBoardPresenter.this.handleOrder(type, orderDetails, statuses);
                        }
                    }
                    DashBoardPresenter.this.getListener().hideLoading();
                }
            }

            @Override
            public void onError(boolean silent, String message, String code) {
                if (DashBoardPresenter.this.isLife()) {
                    DashBoardPresenter.this.getListener().hideLoading();
                    if (!silent) {
                        DashBoardPresenter.this.getListener().showMessage(DashBoardPresenter.this.getMessage(message));
                    }
                }
            }
        }, statuses);
    }

    private void handleDetail(List<OrderDetail> result, String type, String[] statuses) {
        // History still shows the list even when it holds a single order.
        if (type.equals("HISTORY")) {
            getListener().gotoHistory(result, statuses);
            return;
        }
        OrderDetail orderDetail = result.get(0);
        String reference = orderDetail.getPartnerWaybill();
        OrderLocationInfo dropOffInfo = orderDetail.getDropOffInfo();
        // A missing drop-off block sends a null phone number to the detail screen.
        getListener().gotoDetail(reference, dropOffInfo != null ? dropOffInfo.getPhoneNumber() : null);
    }

    private void handleOrder(String type, List<OrderDetail> orderDetails, String[] statuses) {
        switch (type) {
            case "PICK_UP":
                getListener().gotoPickup(orderDetails, statuses);
                break;
            case "DROP_OFF":
                getListener().gotoDropoff(orderDetails, statuses);
                break;
            case "HISTORY":
                getListener().gotoHistory(orderDetails, statuses);
                break;
            // BOOKING never reaches getOrder, so it and any unknown type fall through with no
            // navigation.
            default:
                break;
        }
    }

    private void openWithoutHubInfo() {
        if (isLife()) {
            getListener().onPartner(null);
            getListener().hideLoading();
        }
    }

    /**
     * The type strings must match those DashBoardFragment sends; an unknown type does nothing and
     * shows no loading.
     */
    @Override
    public void handleOnClick(String type, double[] latLng, String waybill) {
        switch (type) {
            case "PICK_UP":
                getOrder(Const.statusPickUp, waybill, type);
                break;
            case "DROP_OFF":
                getOrder(Const.statusDropOff, waybill, type);
                break;
            case "BOOKING":
                checkLocation(latLng);
                break;
            case "HISTORY":
                getOrder(Const.statusAll, waybill, type);
                break;
            default:
                break;
        }
    }
}
