/*
 * Declares the view callbacks and presenter requests for user migration, auto login and fetching
 * user data. Results and errors pass as untyped Object, so receivers must cast them.
 */
package com.brivevex.app.ui.feature.migrate_user.presenter;

public interface MigrateUserContract {

    interface IMigrateUserView {
        void onAutoLoginSuccess(Object result);
        void onMigrateSuccess(Object result);
        void onGetDataFailed(Object obj);
        void onGetDataSuccess(Object result);
    }

    interface IMigratePresenter {
        void dogetSPTMuserData(String branchCode, String userId);
        void doAutoLogin(String email,String password);
        void doMigrate(String email,String password,String paramsJson);
    }
}
