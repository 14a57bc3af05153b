/*
 * Defines the voucher-notification presenter and view. The presenter loads the list and marks one
 * item by id, or all items, as read. The view gets success and failure callbacks for each plus a
 * loading toggle. The nested interfaces are package-private, so only this package can implement
 * them.
 */
package com.brivevex.app.ui.notification_evoucher;

import com.brivevex.app.ui.notification_evoucher.objects.Obj_Notification_Voucher_Item;

import java.util.List;

public class NotiEvoucherContract {
    interface NotiEVoucherView {
        void onLoadNotificationSuccess(List<Obj_Notification_Voucher_Item> list);

        void onLoadNotificationFailed(Object object);

        void onUpdaeReadSuccess();

        void onUpdateReadFailed(Object object);

        void onUpdateReadAllSuccess();

        void onUpdateReadAllFailed(Object object);

        void showHideLoading(boolean isShow);
    }

    interface NotiEVoucherPresenter {
        void doLoadNotification();

        void updateReadNotification(final int id);

        void upReadAllNotification();
    }
}
