/*
 * Contract between the AppMoMoLib payment screen and its presenter: the presenter verifies the
 * wallet's reply and answers through three view callbacks.
 */
package vn.obranix.sdk.payment.ui.momo;

import android.content.Intent;

interface IMomo {
    interface View {
        void showMessage(String message);

        void onVerifyMomo(long transId);

        void verifyCancelled();
    }

    interface Presenter {
        void verifyMomo(long transId, long amount, Intent data);
    }
}
