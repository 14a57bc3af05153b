/*
 * Pairs a presenter that loads the store list with a view receiving the ListStoreObj result or a
 * failure object.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.presenter;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj;

public interface StoreContract {
    interface Store_View {
        void onLoadStoreSuccess(ListStoreObj listStore);

        void onLoadStoreFailed(Object object);
    }

    interface Store_Presenter {
        void doLoadStore();
    }
}
