/*
 * Adapts one stored callback to RxJava's Consumer so that it can be subscribed to a stream. Each
 * emitted item reaches accept, which uses the type fixed at construction to choose the class the
 * callback is cast to, then passes the item on. Most cases call invoke on the cast callback, while
 * cases 0 and 24 hand callback and item to a static helper instead. The constructor does not check
 * that the callback matches its type, so a mismatch shows up only as a ClassCastException when the
 * first item arrives.
 */
package app.payment;

import app.rx.actions.RegisterKycCallback;
import app.callbacks.ApiResponseHandler;
import callbacks.ActionHandler;
import app.exchange.coin.ExchangeCoinHandler;
import failures.FailureAction;
import app.brivevex.handlers.CallbackDispatcher;
import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileResultHandler;

public final class DispatchConsumer implements Consumer {
    /**
     * Stored under the broad rk.l_2 type and narrowed per case; it must be an instance of the
     * class that the case for type casts to.
     */
    public final rk.l_2 callback;
    /**
     * The selector read on every accept; it does not change after construction.
     */
    public final int type;

    /**
     * The type comes first here, then the callback, the reverse of DispatchRunnable's general
     * constructor, which takes the target first and the type second.
     */
    public DispatchConsumer(int i, rk.l_2 callback) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Several values share one handler class: 5 through 15 go to RegisterKycCallback, 17
        // through 19 to ExchangeCoinHandler, 20, 22 and 23 to FailureAction, and 25 through 27 to
        // EditProfileResultHandler. Changing one of those classes affects every value routed to
        // it.
        switch (this.type) {
            case 0:
                // Unlike the plain invoke cases, the callback and item go through a static method
                // on WellarenPaymentSDK.Companion, which decides how the item is applied.
                WellarenPaymentSDK.Companion.p((vn.wellaren.paymentsdk.n_2) this.callback, obj);
                return;
            case 1:
                ((vn.wellaren.paymentsdk.j_2) this.callback).invoke(obj);
                return;
            case 2:
                ((vn.wellaren.paymentsdk.k_2) this.callback).invoke(obj);
                return;
            case 3:
                ((CallbackDispatcher) this.callback).invoke(obj);
                return;
            case 4:
                ((ApiResponseHandler) this.callback).invoke(obj);
                return;
            case 5:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 6:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 7:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 8:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 9:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 10:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 11:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 12:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 13:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 14:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 15:
                ((RegisterKycCallback) this.callback).invoke(obj);
                return;
            case 16:
                ((ActionHandler) this.callback).invoke(obj);
                return;
            case 17:
                ((ExchangeCoinHandler) this.callback).invoke(obj);
                return;
            case 18:
                ((ExchangeCoinHandler) this.callback).invoke(obj);
                return;
            case 19:
                ((ExchangeCoinHandler) this.callback).invoke(obj);
                return;
            case 20:
                ((FailureAction) this.callback).invoke(obj);
                return;
            case 21:
                ((ApiResponseHandler) this.callback).invoke(obj);
                return;
            case 22:
                ((FailureAction) this.callback).invoke(obj);
                return;
            case 23:
                ((FailureAction) this.callback).invoke(obj);
                return;
            case 24:
                // Type 24 uses the ActionHandler class, like type 16, but routes through a static
                // method of the activity instead of calling invoke directly.
                WellarenPaymentSDKActivity.a((ActionHandler) this.callback, obj);
                return;
            case 25:
                ((EditProfileResultHandler) this.callback).invoke(obj);
                return;
            case 26:
                ((EditProfileResultHandler) this.callback).invoke(obj);
                return;
            case 27:
                ((EditProfileResultHandler) this.callback).invoke(obj);
                return;
            case 28:
                ((ApiResponseHandler) this.callback).invoke(obj);
                return;
            // Any value above 28 or below 0 lands here and is treated like 4, 21 and 28. An
            // unknown type therefore fails only when its callback is not an ApiResponseHandler.
            default:
                ((ApiResponseHandler) this.callback).invoke(obj);
                return;
        }
    }
}
