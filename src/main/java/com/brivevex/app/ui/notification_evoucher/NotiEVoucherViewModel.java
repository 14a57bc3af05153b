/*
 * Creates a notification service from the notification Retrofit client and then calls
 * doLoadNotification, all within the constructor, so loading is triggered as soon as the view
 * model exists. errorAction is a SingleLiveEvent holding an Object.
 */
package com.brivevex.app.ui.notification_evoucher;

import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Item;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotiEVoucherViewModel extends BaseViewModel {

    private final int unreadPromotion = 0;
    private final boolean isBroadcast = true;
    private final List<Obj_Notification_Item> mListVoucher = new ArrayList<>();
    private Obj_Notification_Item notification_item;
    private NotificationAdapter mNotificationListAdapter;
    private final INotificationService mEventService;
    SingleLiveEvent<Object> errorAction = new SingleLiveEvent<>();


    public NotiEVoucherViewModel() {

        // The service is assigned before doLoadNotification, since that call happens inside this
        // constructor.
        mEventService = RetrofitClientNotification.getInstance().create(INotificationService.class);


        doLoadNotification();
    }

    public void doLoadNotification() {
    }
}
