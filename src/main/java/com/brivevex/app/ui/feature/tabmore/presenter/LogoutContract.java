/*
 * Splits logout and account-removal outcomes into two view callback interfaces, both served by one
 * presenter offering doLogout and doRemove.
 */
package com.brivevex.app.ui.feature.tabmore.presenter;

public interface LogoutContract {
    interface Logout_View{
        void onLogoutSuccess();
        void onLogoutFailed(Object object);
    }

    interface DelAccount_View{
        void onDelAccountSuccess();
        void onDelAccountFailed(Object o);
    }

    interface Logout_Presenter{
        void doLogout();

        void doRemove();
    }
}
