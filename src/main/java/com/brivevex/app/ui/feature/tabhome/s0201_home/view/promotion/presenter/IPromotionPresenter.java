/*
 * Pairs a promotion presenter, which loads the first list or a further page by number, with a view
 * that receives the list or a failure object.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.presenter;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.ListPromotionObj;

public interface IPromotionPresenter {

    interface Presenter {

        void getListPromotion();

        void getMoreListPromotion(int pageNumber);

    }

    interface View {

        void onSuccess(ListPromotionObj object);

        void onFailed(Object object);

    }
}
