/*
 * Declares the two callbacks a floor map screen implements to receive a request's outcome.
 */
package com.brivevex.app.ui.feature.floormap.presenter;

import java.util.List;

public interface IFloorMapPresenter {
    interface View {

        void onFailed(Object object);

        void onSuccess(List list);
    }
}
