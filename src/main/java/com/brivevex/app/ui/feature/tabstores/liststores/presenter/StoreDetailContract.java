/*
 * Pairs a presenter that fetches one store's detail by id with a view receiving the StoreDetailObj
 * or a failure object.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.presenter;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreDetailObj;

public interface StoreDetailContract {
    interface Store_Detail_View {
        void onLoadStoreDetailSuccess(StoreDetailObj object);

        void onLoadStoreDetailFailed(Object object);
    }

    interface Store_Detail_Presenter {
        void getStoreDetail(int id);
    }
}
