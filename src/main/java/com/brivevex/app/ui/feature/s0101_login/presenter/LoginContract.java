package com.brivevex.app.ui.feature.s0101_login.presenter;

/**
 * Pairs the login screen's callbacks with presenter requests for email and password sign-in and
 * for sign-in with a token and provider.
 */
public interface LoginContract {
    interface Login_View {
        void onLoginFailed(Object obj);
        void onLoginSuccess();
        void onLoginTMP();
        void showLoginDialog();
        /**
         * The empty default body means views need not override it.
         */
        default void onInputError(String msg) {
        }
    }
    interface Login_Presenter {
        void login(String emailAddr, String password);
        void loginGmail(String tokenId, String provider);
    }
}
