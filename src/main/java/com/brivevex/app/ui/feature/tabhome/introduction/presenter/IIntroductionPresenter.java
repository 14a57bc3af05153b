/*
 * Contract for loading introduction items: Presenter.getIntroduction takes an item type, and View
 * receives the resulting list or a failure object.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.presenter;

import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionObj;

import java.util.List;

public interface IIntroductionPresenter {
    interface View {
        void onSuccess(List<IntroductionObj> introductionObjList);

        void onFailed(Object object);
    }

    interface Presenter {
        void getIntroduction(String itemType);
    }
}
