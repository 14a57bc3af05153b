/*
 * Defines how voucher screens and their presenter talk to each other. Voucher_Presenter starts
 * requests for vouchers, campaign info, available vouchers, voucher assignment and notification
 * read state. Each outcome comes back through a paired success or failure callback on
 * Voucher_View. WAONVoucher_View is a separate set of callbacks for WAON voucher lists and
 * exchanges, with no matching request methods here. Failure callbacks take a plain Object, so each
 * implementation decides the error type.
 */
package com.brivevex.app.ui.feature.screen_evoucher.presenter;

import com.brivevex.app.ui.feature.screen_evoucher.object.CampaignInfo;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;

import java.util.List;

public interface VoucherContract {
    interface Voucher_View {
        void onLoadVoucherSuccess(List<Obj_Voucher_Item> list);

        void onLoadVoucherFailed(Object object);

        void onLoadCampaignInfoSuccess(CampaignInfo campaignInfo);

        void onLoadCampaignInfoFailed(Object object);

        void onLoadAvailableVoucherSuccess(List<Obj_Available_Voucher_Item> availableVouchers);

        void onLoadAvailableVoucherFailed(Object object);

        void onAssignSuccess(Object object);

        void onAssignFailed(Object object);

        void onUpdaeReadSuccess();

        void onUpdateReadFailed(Object object);
    }

    /**
     * Results of the WAON voucher list and exchange requests.
     */
    interface WAONVoucher_View {
        /**
         * Passes the offset, hasNext and skip paging values and an other flag along with the
         * vouchers.
         */
        void onLoadWAONVoucherSuccess(List<WAONVoucher> vouchers, int offset, boolean hasNext, int skip, boolean other);

        void onLoadWAONVoucherFailed(Object error);

        void onExchangeWAONVoucherSuccess(WAONVoucher voucher);

        void onExchangeWAONVoucherFailed(Object error);
    }

    interface Voucher_Presenter {
        void doLoadVoucher(String status, int page,int limit);

        void loadCampaignInfo(int campaignId);

        /**
         * The result arrives through onAssignSuccess or onAssignFailed.
         */
        void assignMyVoucher(int campaignId, int quantity);

        void doLoadAvailableVoucher(int page,int limit,boolean isOfficial);

        /**
         * The result arrives through onUpdaeReadSuccess or onUpdateReadFailed.
         */
        void updateReadNotification(int notificationId);
    }
}
