/*
 * Pairs a presenter with a language-change action and a view notified of success or failure.
 */
package com.brivevex.app.ui.feature.tabmore.presenter;

public interface ProfileContract {
    interface Profile_Presenter{
        void changeLanguage();
    }

    interface Profile_View{
        void onCallSuccess();
        void onCallFailed(Object object);
    }
}
