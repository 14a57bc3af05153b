/*
 * Loads a booking's box details from BookingService and turns them into calls on the
 * IDetail.ItemView. A parcel waiting at a hub for collection becomes a receive screen with a
 * pick-up code, and any other non-empty status that has a box token becomes a send screen. A
 * second request fetches a public key and shows it as a QR dialog when the Cod entry is settled.
 * Every getListener() call is guarded by isLife(), and the phone and token fields are shared state
 * filled in while the pick-up code is built.
 */
package vn.obranix.sdk.booking.module.detail;

import android.text.TextUtils;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.booking.entity.BookingHub;
import vn.obranix.sdk.booking.entity.BookingInfo;
import vn.obranix.sdk.booking.entity.BookingOrder;
import vn.obranix.sdk.booking.entity.BookingResult;
import vn.obranix.sdk.booking.entity.BoxToken;
import vn.obranix.sdk.booking.entity.Cod;
import vn.obranix.sdk.booking.entity.PublicKey;
import vn.obranix.sdk.booking.service.BookingService;

class DetailPresenter extends BasePresenter<IDetail.ItemView> implements IDetail.Presenter {
    private String phone;
    private String token;

    @Override
    public void getBoxInfo(String waybill, String receiverPhone) {
        // Loading is shown before the request and hidden in both callbacks. Note that the service
        // takes the receiver phone first and the waybill second.
        if (super.isLife())
            getListener().showLoading();
        BookingService.getInstance().getBookingDetailReceive(receiverPhone, waybill, new ILogicListener<BookingResult>(BookingResult.class) {

            @Override
            public void onError(boolean isCheck, String errorCode, String message) {
                if (DetailPresenter.this.isLife()) {
                    // When isCheck is false, the error code is turned into a user message. In
                    // either case the view shows its not-found state and loading stops.
                    if (!isCheck)
                        DetailPresenter.this.getListener().showMessage(DetailPresenter.this.getMessage(errorCode));
                    DetailPresenter.this.getListener().onError();
                    DetailPresenter.this.getListener().hideLoading();
                }
            }

            @Override
            public void success(BookingResult bookingResult) {
                // A null body is reported with the ECI_10 message rather than through the view's
                // onError, so the not-found label stays hidden.
                if (bookingResult != null)
                    DetailPresenter.this.handleBookingDetail(bookingResult);
                else if (DetailPresenter.this.isLife())
                    DetailPresenter.this.getListener().showMessage(DetailPresenter.this.getString(R.string.ECI_10));
                if (DetailPresenter.this.isLife())
                    DetailPresenter.this.getListener().hideLoading();
            }
        });
    }

    @Override
    public void getPublicKey(String waybill) {
        BookingService.getInstance().publicKey(waybill, new ILogicListener<PublicKey>(PublicKey.class) {

            @Override
            public void onError(boolean isCheck, String errorCode, String message) {
                // Failures are only toasted, through the base context with ECS_115, and only when
                // isCheck is false.
                if (!isCheck)
                    DebugLog.showToast(DetailPresenter.this.baseContext(), DetailPresenter.this.baseContext().getString(R.string.ECS_115));
            }

            @Override
            public void success(PublicKey data) {
                if (DetailPresenter.this.isLife()) {
                    if (data == null) {
                        DebugLog.showToast(DetailPresenter.this.baseContext(), DetailPresenter.this.baseContext().getString(R.string.ECS_115));
                        return;
                    }
                    Cod cod = data.getCod();
                    // The dialog appears only when a Cod entry exists and is either paid or has an
                    // amount of 0 or less. For example, an unpaid amount of 50000 shows nothing,
                    // an amount of 0 shows the dialog, and a null Cod shows nothing.
                    if (cod != null && (cod.isPaid() || cod.getCodAmount() <= 0))
                        DetailPresenter.this.getListener().onAlertQRCode(data.getPublicKey(), null, DetailPresenter.this.getString(R.string.il_txt_receive_qrcode_title));
                }
            }
        });
    }

    public DetailPresenter(IDetail.ItemView view) {
        super(view);
        // Both fields start empty rather than null; receiverSecureCode overwrites them during a
        // lookup.
        this.phone = "";
        this.token = "";
    }

    private void handleBookingDetail(BookingResult bookingResult) {
        BookingOrder orderBooking = bookingResult.getOrderBooking();
        BookingHub hubInfo = bookingResult.getHubInfo();
        // hubName falls back to "" when hub info is missing.
        String hubName = hubInfo != null ? hubInfo.getName() : "";
        // A null order or an empty status produces no screen at all; the caller still hides
        // loading.
        if (orderBooking != null) {
            String orderStatus = bookingResult.getOrderBooking().getOrderStatus();
            if (!TextUtils.isEmpty(orderStatus)) {
                if (orderStatus.equals("BOX_BOOKING_AT_HUB_FOR_COLLECTION")) {
                    if (isLife()) {
                        // Java evaluates arguments left to right, so receiverSecureCode runs first
                        // and updates the phone and token fields that are passed as the last two
                        // arguments.
                        getListener().onBookingReceive(receiverSecureCode(bookingResult), bookingResult.getOrderBooking().getPrefixTouchless01(), hubName, phone, token);
                    }
                } else {
                    // Every other status needs a box token to open the send screen; without one
                    // nothing is shown.
                    BoxToken boxToken = bookingResult.getBoxToken();
                    if (boxToken != null && isLife()) {
                        getListener().onBookingSend(boxToken.getToken(), bookingResult.getOrderBooking().getPrefixTouchless01(), hubName);
                    }
                }
            }
        }
    }

    /**
     * Builds the pick-up code "<phone tail>-<token>" and, as a side effect, stores the token and
     * the trimmed phone in the fields. For example, phone "0912345678" with token "AB12" sets
     * phone to "5678" and returns "5678-AB12". A phone of 4 or fewer characters such as "123" is
     * kept whole, giving "123-AB12".
     */
    private String receiverSecureCode(BookingResult bookingResult) {
        BoxToken boxToken = bookingResult.getBoxToken();
        // A missing box token returns "" without touching phone, while an empty token string still
        // overwrites the token field.
        if (boxToken != null && !TextUtils.isEmpty(token = boxToken.getToken())) {
            BookingInfo dropoffInfo = bookingResult.getDropoffInfo();
            // Without drop-off info, phone keeps whatever value it held before this call.
            if (dropoffInfo != null && !TextUtils.isEmpty(phone = dropoffInfo.getPhoneNumber())) {
                int length = phone.length();
                if (4 < length)
                    phone = phone.substring(length - 4, length);
            }
            if (!TextUtils.isEmpty(phone))
                return phone + "-" + token;
        }
        return "";
    }
}
