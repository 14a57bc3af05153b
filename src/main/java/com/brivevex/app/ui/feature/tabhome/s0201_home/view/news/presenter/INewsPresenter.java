/*
 * Pairs a news presenter, which loads the first list or a numbered page, with a view that receives
 * the parsed list or a failure object.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.presenter;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.ListNewsObj;

public interface INewsPresenter {

    interface Presenter {

        void getListNews();

        void getPageNews(int pageNumber);

    }

    interface View {

        void onSuccess(ListNewsObj listNewsObject);

        void onFailed(Object object);

    }
}
