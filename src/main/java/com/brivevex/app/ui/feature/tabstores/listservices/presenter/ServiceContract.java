/*
 * Pairs a presenter that loads the service list with a view receiving either the ListServiceObj
 * result or a failure object.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.presenter;

import com.brivevex.app.ui.feature.tabstores.listservices.object.ListServiceObj;

public interface ServiceContract {
    interface Service_View {
        void onLoadServiceSuccess(ListServiceObj listServiceObj);

        void onLoadServiceFailed(Object object);
    }

    interface Service_Presenter {
        void doLoadService();
    }
}
