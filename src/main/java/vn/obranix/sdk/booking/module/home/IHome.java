package vn.obranix.sdk.booking.module.home;

import androidx.fragment.app.Fragment;

import java.util.List;

import vn.obranix.sdk.basic.base.HolderItem;
import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.booking.entity.PricingEntity;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.eventbus.PaymentBus;
import vn.obranix.sdk.booking.service.request.BookingRequest;

/**
 * Contract between the home screen and its presenter.
 */
interface IHome {
    /**
     * An active communication between the activity and the presenter layers through events
     */
    interface View extends ItemView, LazyIView {
        /**
         * Receives the initial rows: hub, category and capacity, in that order.
         */
        void onInitView(List<HolderItem> list);

        /**
         * Called when the discount request fails, after loading has been hidden.
         */
        void onFailCoupon();

        /**
         * Event Callback
         */
        void beGoingDetail(String waybill, String phone, String result);

        void beGoingFinish(String result);

        /**
         * Payment events
         */
        void onPayment(Fragment fragment);

        /**
         * key is one of MOMO, MOMOQR, VNPAY, VNPAYQR or the text "null".
         */
        void onPayment(String key, long amount, String desc, String extra);

        // True on payment success, false while waiting
        void onPayment(boolean isSuccess);
    }

    /**
     * Every method except getPayment reads or writes the request given to initData, so initData
     * must run first.
     */
    interface Presenter {
        /**
         * Get Payment
         */
        void getPayment(PaymentBus data);

        /**
         * Get Submit
         */
        void getSubmit(long timestamp);

        /**
         * Values of 0 or less leave the existing transaction id and fee unchanged. Fewer than 1
         * selected hour blocks the submit.
         */
        void getSubmit(long transId, long totalFee);

        /**
         * Binding data
         */
        void initData(BookingRequest request, PrimaryHub hubInfo, boolean isDetail);

        /**
         * Gather all params
         */
        void itemClick(List<HolderItem> list, Object object, int position);

        /**
         * Promotion Clicked
         */
        void onPromotion(String code);

        /**
         * Refresh view have selected hub info
         */
        void refreshView(PrimaryHub hubInfo);

        /**
         * Load box pricing for a hub and capacity
         */
        void getBoxPricing(List<HolderItem> list, String hubCode, String capacity);

        /**
         * Start connection
         */
        void startSocket();

        /**
         * Stop connection
         */
        void stopSocket();
    }

    interface ItemView {
        /**
         * Choose payment method
         */
        void itemPaymentMethod();

        /**
         * Goto hub info
         */
        void hubInfoClicked(String hubCode);

        /**
         * Inserts a new row at position. itemReload is used when a row of that type already
         * exists.
         */
        void itemPush(HolderItem holder, int position);

        /**
         * Reload holder at position
         */
        void itemReload(HolderItem holder, int position);

        /**
         * Remove holder at position
         */
        void itemRemove(int position);

        /**
         * Pricing selected
         */
        void pricingClicked(PricingEntity item);

        /**
         * Clear promotion
         */
        void clearPromotion();

        /**
         * Áp dụng mã coupon
         */
        void promotionClicked();
    }
}
