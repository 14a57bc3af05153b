/*
 * Pairs a presenter that adds or removes a store from a user's favourites with a view receiving
 * untyped success or failure results.
 */
package com.brivevex.app.ui.feature.tabmore.presenter;

public interface IFavouriteStorePresenter {

    interface Presenter {

        void addFavouriteStore(int userId, int storeId, boolean isChange);

        void removeFavouriteStore(int userId, int storeId);

    }

    interface View {

        void onSuccess(Object obj);

        void onFailed(Object obj);

    }
}
