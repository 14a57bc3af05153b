/*
 * View callbacks for the e-commerce notification screen: a success and a failure method for
 * loading the list, marking one item read, and marking all read. Each failure gets the error as an
 * Object.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.ui.feature.screen_notification.object.ecom.ListNotificationEcom;

public interface NotiEcomContract$Noti_Ecom_View {
    void onLoadNotificationEcomFailed(Object o);

    void onLoadNotificationEcomSuccess(ListNotificationEcom listNotificationEcom);

    void onUpdaeReadEcomSuccess();

    void onUpdateReadAllFailed(Object o);

    void onUpdateReadAllSuccess();

    void onUpdateReadEcomFailed(Object o);
}
