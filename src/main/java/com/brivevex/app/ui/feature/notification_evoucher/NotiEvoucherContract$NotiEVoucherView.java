/*
 * Callbacks the voucher notification screen receives: list load, single-item read and mark-all
 * read, each in a success and a failure form, plus a loading toggle.
 */
package com.brivevex.app.ui.feature.notification_evoucher;

import com.brivevex.app.ui.feature.notification_evoucher.objects.Obj_Notification_Voucher_Item;

import java.util.List;

interface NotiEvoucherContract$NotiEVoucherView {

    void onLoadNotificationSuccess(List<Obj_Notification_Voucher_Item> result);

    void onLoadNotificationFailed(Object error);

    void onUpdaeReadSuccess();

    void onUpdateReadFailed(Object error);

    void onUpdateReadAllSuccess();

    void onUpdateReadAllFailed(Object error);

    void showHideLoading(boolean show);
}
