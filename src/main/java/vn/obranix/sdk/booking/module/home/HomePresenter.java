/*
 * Drives a booking home screen: it builds a list of holders (hub info, category, capacity, then
 * pricing, payment and voucher rows) and pushes them to the view, fetching prices and discounts
 * from BookingService as the user taps items. initData must run first because every later step
 * reads or writes the shared BookingRequest it stores. Taps flow through itemClick into the
 * request, and price or coupon responses come back to push or reload rows at fixed positions.
 * getSubmit either books directly for a zero fee or first hands a payment key to the view. A STOMP
 * socket is opened on construction and closed in destroyView.
 */
package vn.obranix.sdk.booking.module.home;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.base.HolderItem;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.payment.PaymentListener;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.socket.StompListener;
import vn.obranix.sdk.basic.socket.StompSocket;
import vn.obranix.sdk.basic.utils.ParserUtil;
import vn.obranix.sdk.basic.utils.TimeUtil;
import vn.obranix.sdk.booking.Const;
import vn.obranix.sdk.booking.entity.BookingHub;
import vn.obranix.sdk.booking.entity.BookingInfo;
import vn.obranix.sdk.booking.entity.BookingOrder;
import vn.obranix.sdk.booking.entity.BookingResult;
import vn.obranix.sdk.booking.entity.CallBackData;
import vn.obranix.sdk.booking.entity.CategoryEntity;
import vn.obranix.sdk.booking.entity.PricingEntity;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.entity.PromotionEntity;
import vn.obranix.sdk.booking.eventbus.PaymentBus;
import vn.obranix.sdk.booking.service.BookingService;
import vn.obranix.sdk.booking.service.request.BookingRequest;

class HomePresenter extends BasePresenter<IHome.View> implements IHome.Presenter {
    /**
     * List last passed to itemClick; onPromotion uses it so coupon results bind against the view's
     * current rows.
     */
    private List<HolderItem> mListHolder = new ArrayList<>();
    /**
     * Shared booking request set by initData; every click, price and submit step reads or mutates
     * it, so it must be set before any of them run.
     */
    private BookingRequest request;
    /**
     * True after a coupon calculation returns prices; while set, a fresh box-pricing result is
     * re-sent through onPromotion instead of being shown as is.
     */
    private boolean isApply = false;
    /**
     * Set when the user picks a price; itemPayment reads it to skip one payment-row binding and
     * then clears it.
     */
    private boolean isCapacity = false;
    /**
     * Latest box-pricing result, serialized to JSON as the input for the discount calculation.
     */
    private List<PricingEntity> pricingList;
    /**
     * Last coupon code passed to onPromotion, reused when prices are refetched while a coupon is
     * applied.
     */
    private String mCode = "";
    /**
     * Capacity currently chosen; initData resets it to the default, and refreshView and a voucher
     * clear reuse it to rebuild or reprice the capacity row.
     */
    private String mCapacity;
    /**
     * Transaction id cached by onWaiting and zeroed by resetCurrent.
     */
    private long currentTransId;
    private String currentData;
    private boolean isGotoDetail;

    /**
     * Opens the socket as soon as the presenter exists; destroyView is the matching place where it
     * is closed.
     */
    public HomePresenter(IHome.View listener, FragmentManager fm) {
        super(listener, fm);
        //Tạo kết nối socket
        startSocket();
    }

    @Override
    public void getBoxPricing(final List<HolderItem> list, final String hubCode, String capacity) {
        // Each call replaces pricingList on success, so later coupon math always uses the newest
        // prices for this hub and capacity.
        BookingService.getInstance().boxPricing(hubCode, capacity, new ILogicListener<PricingEntity>(PricingEntity.class) {
            @Override
            public void onError(boolean isServer, String errorCode, String errorMessage) {
                //Xoá giá cũ để không dùng giá của capacity trước
                request.setTotalFee(0L);
                // Zeroing hours too makes a later submit stop at the hours check instead of
                // booking with a stale duration.
                request.setHours(0);
                if (isLife()) {
                    // An empty PricingEntity tells the view to drop any selected price; server
                    // errors get no message here, only client-side ones.
                    getListener().pricingClicked(new PricingEntity());
                    if (!isServer) {
                        getListener().showMessage(getMessage(errorCode));
                    }
                }
            }

            @Override
            public void success(List<PricingEntity> holderData) {
                super.success(holderData);
                pricingList = holderData;
                if (holderData.size() > 0) {
                    // With a coupon applied the raw prices are not shown; onPromotion recalculates
                    // them with mCode and rebinds the rows itself.
                    if (isApply) {
                        //Khi áp dụng voucher thì pricing sẽ thay đổi ==> Gọi lại item
                        onPromotion(mCode);
                    } else {
                        //Push giá => Khởi tạo view
                        HomeEntity<List<PricingEntity>> dataViewPricing = new HomeEntity<>();
                        dataViewPricing.setTitle(R.string.il_txt_003);
                        dataViewPricing.setHubCode(hubCode);
                        dataViewPricing.holderData = holderData;
                        // Binds at position 3 by push or reload depending on whether a pricing
                        // holder is already in the list.
                        itemPricing(list, dataViewPricing);

                        PricingEntity pricing = holderData.get(0);
                        // Payment and voucher rows appear only when the first price allows
                        // payment; for example a list whose first entry returns false leaves only
                        // the pricing row.
                        if (pricing != null && pricing.isMakePayment()) {
                            //Bật view thanh toán
                            itemPayment(list);
                            //Bật view voucher
                            itemPromotion(list, new PromotionEntity());
                        }
                    }
                }
            }

            @Override
            public void success(PricingEntity data) {
                //Do nothing
            }
        });
    }

    @Override
    public void destroyView() {
        super.destroyView();
        stopSocket();
        // Clears the price, size, payment and category fields so a reused request does not carry a
        // stale selection into the next screen.
        resetData();
    }

    @Override
    public void getPayment(PaymentBus data) {
        //Get all info
        String method = data.getMethod();
        //Convert it
        String payKey;
        // Maps method plus QR flag to a key, e.g. MoMo with QR gives "MOMOQR"; an unknown method
        // yields the literal string "null".
        if (Const.PaymentMethod.MOMO.getMethod().equals(method)) {
            payKey = data.isWithQR() ? "MOMOQR" : "MOMO";
        } else if (Const.PaymentMethod.VNPAY.getMethod().equals(method)) {
            payKey = data.isWithQR() ? "VNPAYQR" : "VNPAY";
        } else payKey = "null";
        //Refer to view
        if (isLife()) {
            getListener().onPayment(payKey, data.getAmount(), "Sample Payment", "Guidance");
        }
    }

    @Override
    public void getSubmit(final long timestamp) {
        //Free booking: submit directly
        if (request.getTotalFee() == 0) {
            if (0 < timestamp) {
                String value = TimeUtil.getInstance().getDateByMilliSeconds(timestamp, "dd-MM-yyyy HH:mm");
                request.setPreferredDropoffDate(value);
            }
            getSubmit(0, request.getTotalFee());
            return;
        }
        if (isLife()) {
            getListener().showLoading();
        }
        //Prepare payment data in background
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<BookingRequest, PaymentBus>() {
            @Override
            public PaymentBus doInBackground(BookingRequest data) {
                //Dropoff date
                if (0 < timestamp) {
                    String value = TimeUtil.getInstance().getDateByMilliSeconds(timestamp, "dd-MM-yyyy HH:mm");
                    request.setPreferredDropoffDate(value);
                }
                //Make data
                PaymentBus payment = new PaymentBus();
                payment.setMethod(request.getPaymentMethod());
                payment.setAmount(request.getTotalFee());
                return payment;
            }

            @Override
            public void onPostExecute(PaymentBus result) {
                //Start payment
                getPayment(result);
                if (isLife()) {
                    getListener().hideLoading();
                }
            }
        }, request);
    }

    @Override
    public void initData(BookingRequest data, PrimaryHub hubInfo, boolean isDetail) {
        // Remembered until submit success to choose between the detail screen and the finish
        // screen.
        isGotoDetail = isDetail;
        request = data;
        List<HolderItem> list = new ArrayList<>();
        //----------------HUB INFO----------------
        if (hubInfo == null) {
            // A missing hub becomes a placeholder carrying a message, so the hub row still renders
            // and a capacity tap on it is refused.
            hubInfo = new PrimaryHub();
            hubInfo.setMessage(getString(R.string.il_txt_006));
        } else if (!hubInfo.isLive() && isLife()) {
            // An offline hub only triggers a warning; the rows are still built.
            getListener().showMessage(baseContext().getResources().getString(R.string.il_txt_014));
        }
        String hubCode = hubInfo.getCode();
        mCapacity = Const.DEFAULT_CAPACITY;
        // Rows are added in a fixed order (hub at 0, category at 1, capacity at 2), which the
        // hard-coded positions in itemHubInfo, itemCapacity and itemBinding rely on.
        itemHubInfo(list, hubInfo);
        //----------------Categories----------------
        itemCategory(list, "MIXED");
        //----------------Capacity----------------
        //Nạp capacity cho hub hiện tại
        itemCapacity(list, hubCode, mCapacity);
        //Push view
        if (isLife()) {
            getListener().onInitView(list);
        }
    }

    @Override
    public void itemClick(List<HolderItem> list, Object object, final int position) {
        mListHolder = list;
        if (object instanceof HomeEntity) {
            HomeEntity<?> item = (HomeEntity<?>) object;
            switch (item.holderType) {
                // Capacity row, matching the holder type set in itemCapacity.
                case 3:
                    //Hub có vấn đề?
                    if (!TextUtils.isEmpty(item.getMassage())) {
                        getListener().showMessage(baseContext().getResources().getString(R.string.il_txt_017));
                        return;
                    }
                    //Data item
                    request.setParcelSize(item.getCode());
                    // Stored so a voucher clear or refreshView can reprice or rebuild with the
                    // same capacity.
                    mCapacity = item.getSelected();
                    //Người dùng có đang chọn capacity hay không?
                    if (!TextUtils.isEmpty(item.getCode())) {
                        //Push giá theo công suất và tiến hành gọi BoxPricing
                        getBoxPricing(list, item.getHubCode(), mCapacity);
                    } else if (isLife()) {
                        //Không có capacity nữa=> Xoá hết các holder sau capacity
                        getListener().itemRemove(3);
                        // The three calls each remove position 3, clearing the rows that
                        // itemPricing, itemPayment and itemPromotion bind at positions 3 to 5.
                        getListener().itemRemove(3);
                        getListener().itemRemove(3);
                        //Đảm bảo data giá sẽ bị xoá
                        getListener().pricingClicked(new PricingEntity());
                    }
                    break;
                // 60 only asks the view to show payment method choices; 61 carries the choice back
                // into the request.
                case 60:
                    //Chọn phương thức thanh toán
                    if (isLife()) {
                        getListener().itemPaymentMethod();
                    }
                    break;
                case 61:
                    //Lấy data thanh toán
                    request.setPaymentType(item.getCode());
                    request.setPaymentMethod(item.getSelected());
                    break;
                default:
                    //Do nothing
                    break;
            }
        } else if (object instanceof PricingEntity) {
            //Flag for pricing selected
            isCapacity = true;
            PricingEntity item = (PricingEntity) object;
            //Data item
            request.setTotalFee(item.getTotalFee());
            request.setHours(item.getHours());
            //Refer to view
            if (isLife()) {
                getListener().pricingClicked(item);
            }
        } else if (object instanceof PrimaryHub) {
            PrimaryHub item = (PrimaryHub) object;
            //Let's go to hub view
            if (isLife()) {
                getListener().hubInfoClicked(item.getCode());
            }
        } else if (object instanceof CategoryEntity) {
            CategoryEntity item = (CategoryEntity) object;
            //Chỉ nạp dữ liệu categories
            request.setParcelCategory(item.getCategory());
        } else if (object instanceof PromotionEntity) {
            PromotionEntity item = (PromotionEntity) object;
            //Nếu click vào không phải ClearCode
            if (isLife()) {
                // A normal voucher tap opens code entry; a clear tap drops the coupon, refetches
                // undiscounted prices for the current capacity and removes the voucher display.
                if (!item.isCheckClearCode()) {
                    getListener().promotionClicked();
                } else {
                    //Xoá áp dụng => get pricing => xóa holder áp dụng
                    isApply = false;
                    getBoxPricing(list, request.getHubCode(), mCapacity);
                    getListener().clearPromotion();
                }
            }
        }
    }

    @Override
    public void onPromotion(String code) {
        mCode = code;
        // The undiscounted price list is sent as JSON so the server computes discounts for every
        // entry at once.
        String jsonPricing = ParserUtil.getInstance().getJsonFromList(pricingList);
        //Calculate discount
        applyCoupon(mListHolder, request.getHubCode(), code, request.getPaymentType(), jsonPricing);
    }

    @Override
    public void refreshView(PrimaryHub hubInfo) {
        //False flag
        isCapacity = false;
        //Make data
        String hubCode = hubInfo.getCode();
        //False flag
        isApply = false;
        //Nạp lại thông tin hub
        itemHubInfo(null, hubInfo);
        //Nạp lại capacity hiện tại
        itemCapacity(null, hubCode, mCapacity);
        //Refer to view clear Promotion
        getListener().clearPromotion();
    }

    @Override
    public void startSocket() {
        // Connection callbacks are empty, so success or failure of the connection does not change
        // presenter state.
        StompSocket.getInstance().connect(new StompListener.Connection() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void stopSocket() {
        StompSocket.getInstance().disconnect();
    }

    @Override
    public void getSubmit(long transId, long totalFee) {
        //Cannot submit while hour selected is zero
        if (1 > request.getHours()) {
            if (isLife()) {
                getListener().showMessage(getString(R.string.il_txt_035));
            }
            return;
        }
        //Show loading
        if (isLife()) {
            getListener().showLoading();
        }
        //Set trans id if available!
        if (0 < transId) {
            request.setTransactionId(transId);
        }
        //Set total fee if available!
        if (0 < totalFee) {
            request.setTotalFee(totalFee);
        }
        //Make the order now
        BookingService.getInstance().submitBooking(request, new ILogicListener<BookingResult>(BookingResult.class) {
            @Override
            public void onError(boolean isServer, String errorCode, String errorMessage) {
                if (isLife()) {
                    //Order booking thất bại nhưng không phải từ mã lỗi server
                    if (!isServer) {
                        getListener().showMessage(getMessage(errorCode));
                    }
                    //Hide loading ...
                    getListener().hideLoading();
                }
            }

            @Override
            public void success(BookingResult data) {
                //Gather data
                CallBackData result = new CallBackData();
                //Data dropOff info
                BookingInfo dropOff = data.getDropoffInfo();
                // Each response section is optional; missing ones leave their fields unset in the
                // callback data rather than failing.
                if (dropOff != null) {
                    result.setEmail(dropOff.getEmail());
                    result.setPhoneNumber(dropOff.getPhoneNumber());
                }
                //Data hub info
                BookingHub hub = data.getHubInfo();
                if (hub != null) {
                    result.setHubCode(hub.getCode());
                }
                //Data order booking
                BookingOrder trip = data.getOrderBooking();
                if (trip != null) {
                    result.setCategory(trip.getCategory());
                    result.setEstimatedHours(trip.getEstimatedHours());
                    result.setOrderCode(trip.getOrderCode());
                    result.setOrderStatus(trip.getOrderStatus());
                    result.setParcelSize(trip.getParcelSize());
                    result.setSecretKey(trip.getSecretKey());
                    result.setWaybillNo(trip.getWaybillNo());
                }
                //Tracking code
                result.setTrackingCode(data.getTrackingCode());
                //Convert data to json
                String json = ParserUtil.getInstance().getJsonFromObject(result);
                //Chuyển sang giao diện hoàn thành...
                if (isLife()) {
                    if (isGotoDetail) {
                        BookingOrder order = data.getOrderBooking();
                        // Without an order section the detail screen is opened with a null
                        // waybill.
                        String waybill = order != null ? order.getWaybillNo() : null;
                        getListener().beGoingDetail(waybill, request.getConsigneePhone(), json);
                    } else {
                        getListener().beGoingFinish(json);
                    }
                    //Hide loading...
                    getListener().hideLoading();
                }
            }
        });
    }

    /**
     * Reset current transaction
     */
    private void resetCurrent() {
        // Clears the transaction cached by onWaiting once a payment finishes either way.
        currentTransId = 0;
        currentData = null;
    }

    /**
     * Reset all
     */
    private void resetData() {
        // Clears every user selection the screen wrote into the request, leaving hub code and
        // contact fields as they are.
        request.setHours(0);
        request.setTotalFee(0L);
        request.setParcelSize(null);
        request.setPaymentType(null);
        request.setPaymentMethod(null);
        request.setParcelCategory(null);
    }

    /**
     * Payment callbacks
     */
    private final PaymentListener paymentListener = new PaymentListener() {
        @Override
        public void onSuccess(long transId, long amount, boolean isSuccess) {
            //Reset payment
            resetCurrent();
            //Notify view
            if (isLife()) {
                getListener().onPayment(true);
            }
            //Submit booking with the paid transaction
            getSubmit(transId, amount);
        }

        @Override
        public void onError(String message) {
            //Reset payment
            resetCurrent();
            //Show error message
            if (isLife()) {
                getListener().showMessage(getMessage(message));
            }
        }

        @Override
        public void onWaiting(long transId, String data) {
            DebugLog.show("flow Clicked onWaiting: " + transId);
            //Cache current transaction
            currentTransId = transId;
            // Kept until onSuccess or onError calls resetCurrent.
            currentData = data;
            //Notify view
            if (isLife()) {
                getListener().onPayment(false);
            }
        }
    };

    /**
     * Category row of holder type 2, always appended to a list since it is only built by initData.
     */
    private void itemCategory(List<HolderItem> list, String code) {
        HolderItem<HomeEntity> holder = new HolderItem<>();
        holder.type = 2;
        //Body content
        HomeEntity<Void> content = new HomeEntity<>();
        content.setTitle(R.string.il_txt_001);
        content.setCode(code);
        holder.content = content;
        list.add(holder);
    }

    /**
     * Nạp holder hubInfo
     */
    private void itemHubInfo(List<HolderItem> list, PrimaryHub hubInfo) {
        //Cache hub code
        request.setHubCode(hubInfo.getCode());
        //Make view
        HolderItem<PrimaryHub> holder = new HolderItem<>();
        holder.type = 1;
        holder.content = hubInfo;
        //Push view
        if (list != null) {
            list.add(holder);
        } else if (isLife()) {
            // With no list, row 0 is reloaded in place, which is how refreshView updates the hub.
            getListener().itemReload(holder, 0);
        }
    }

    /**
     * Nạp holder capacity
     */
    private void itemCapacity(List<HolderItem> list, String hubCode, String capacity) {
        HolderItem<HomeEntity> holder = new HolderItem<>();
        // Holder type 3 is the value itemClick's first switch case matches.
        holder.type = 3;
        //Body content
        HomeEntity<Void> content = new HomeEntity<>();
        content.setTitle(R.string.il_txt_002);
        content.setHubCode(hubCode);
        // The code carries the capacity to preselect, e.g. the default from initData or the one
        // kept in mCapacity.
        content.setCode(capacity);
        holder.content = content;
        //Push view
        if (list != null) {
            list.add(holder);
        } else if (isLife()) {
            getListener().itemReload(holder, 2);
        }
    }

    /**
     * Reloads the row at index when a holder of the same type is already in the list, otherwise
     * pushes a new one; e.g. the first price fetch pushes pricing at 3 and later fetches reload
     * it.
     */
    private void itemBinding(List<HolderItem> list, HolderItem item, int index) {
        boolean isContain = false;
        //Kiểm tra holder type có khớp item type?
        for (HolderItem<?> holder : list) {
            if (holder.type == item.type) {
                isContain = true;
                break;
            }
        }
        //Xác nhận đã chứa view này chưa?
        if (isLife()) {
            if (isContain) {
                getListener().itemReload(item, index);
            } else {
                getListener().itemPush(item, index);
            }
        }
    }

    /**
     * Nạp holder pricing
     */
    private void itemPricing(List<HolderItem> list, HomeEntity<List<PricingEntity>> data) {
        HolderItem<HomeEntity<List<PricingEntity>>> holder = new HolderItem<>();
        // Type 4 at position 3 sits right after the capacity row.
        holder.type = 4;
        //Body content
        holder.content = data;
        itemBinding(list, holder, 3);
    }

    /**
     * Nạp holder voucher
     */
    private void itemPromotion(List<HolderItem> list, PromotionEntity content) {
        HolderItem<PromotionEntity> holder = new HolderItem<>();
        // Type 7 at position 5; an empty entity shows no code, while applyCoupon passes one
        // carrying the applied code.
        holder.type = 7;
        //Body content
        holder.content = content;
        itemBinding(list, holder, 5);
    }

    /**
     * Nạp holder thanh toán
     */
    private void itemPayment(List<HolderItem> list) {
        HolderItem<HomeEntity> holder = new HolderItem<>();
        holder.type = 6;
        //Body content
        holder.content = new HomeEntity<>();
        //Skip binding when a pricing was just selected
        if (!isCapacity) {
            itemBinding(list, holder, 4);
        }
        isCapacity = false;
    }

    /**
     * Tính toán giá cước theo mã coupon
     */
    private void applyCoupon(final List<HolderItem> list, final String hubCode, String code, String paymentType, String input) {
        // The discount is computed server-side from the hub, code, payment type and current price
        // JSON.
        BookingService.getInstance().calculateDiscount(hubCode, code, paymentType, input, new ILogicListener<PricingEntity>(PricingEntity.class) {
            @Override
            public void onError(boolean isServer, String errorCode, String errorMessage) {
                if (isLife()) {
                    //Stop loading if available
                    getListener().hideLoading();
                    //Refer to clear code
                    getListener().onFailCoupon();
                }
            }

            @Override
            public void success(PricingEntity data) {
                //Do nothing
            }

            @Override
            public void success(List<PricingEntity> holderData) {
                super.success(holderData);
                if (isLife() && holderData.size() > 0) {
                    // Áp dụng tất cả mã => Check coupon lần 2
                    isApply = true;
                    // Tính toán thành công => mới cho thanh toán
                    if (holderData.get(0).isMakePayment()) {
                        // Gọi view pricing list
                        HomeEntity<List<PricingEntity>> dataViewPricing = new HomeEntity<>();
                        dataViewPricing.setTitle(R.string.il_txt_003);
                        dataViewPricing.setHubCode(hubCode);
                        dataViewPricing.holderData = holderData;
                        // Discounted prices rebind the pricing row and the voucher row shows the
                        // accepted code; when the first entry does not allow payment neither row
                        // changes.
                        itemPricing(list, dataViewPricing);
                        //Gọi view áp dụng mã
                        PromotionEntity data = new PromotionEntity();
                        data.setOfferCode(code);
                        itemPromotion(list, data);
                    }
                }
            }
        });
    }
}
