/*
 * Pairs a presenter that fetches one service's detail by id with a view receiving the
 * ServiceDetailObj or a failure object.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.presenter;

import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceDetailObj;

public interface ServiceDetailContract {
    interface Service_Detail_View {
        void onLoadServiceDetailSuccess(ServiceDetailObj object);

        void onLoadServiceDetailFailed(Object object);
    }

    interface Service_Detail_Presenter {
        void getServiceDetail(int id);
    }
}
