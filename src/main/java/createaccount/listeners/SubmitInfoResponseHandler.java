/*
 * Serves as a Kotlin Function1 for all three callbacks of an info-submit request, chosen by kind.
 * On subscribe it turns loading on. On a response it posts a success state, a per-field failure
 * state or a message. On an error it passes the throwable to the view model's handleError.
 */
package createaccount.listeners;

import com.brivevex.app.R;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.SubmitInfoViewModel;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.SubmitState;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

// kind 0 shows loading, kind 1 handles the submit response, any other kind handles the error.
public final class SubmitInfoResponseHandler implements Function1 {
    public final int kind;
    public final SubmitInfoViewModel viewModel;

    public SubmitInfoResponseHandler(SubmitInfoViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.viewModel.loading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                BaseObjectPointSystemModel baseObjectPointSystemModel = (BaseObjectPointSystemModel) obj;
                SubmitInfoViewModel submitInfoViewModel = this.viewModel;
                // A null body is treated as a server connection problem and posts that string
                // resource to messageEvent, not a submit state.
                if (baseObjectPointSystemModel == null) {
                    submitInfoViewModel.messageEvent.setValue(R.string.error_connect_server);
                    return Unit.INSTANCE;
                } else if (baseObjectPointSystemModel.isSuccess()) {
                    submitInfoViewModel.submitResult.setValue(SubmitState.RequestSuccess.INSTANCE);
                    return Unit.INSTANCE;
                } else if (baseObjectPointSystemModel.getCode() == 422) {
                    // All four fields are cleared first, so any field whose key is absent from the
                    // error map stays null.
                    SubmitState.RequestFailed requestFailed = new SubmitState.RequestFailed();
                    requestFailed.errorCode = null;
                    requestFailed.errorMessage = null;
                    requestFailed.errorTitle = null;
                    requestFailed.errorDetail = null;
                    for (String str : baseObjectPointSystemModel.getError().keySet()) {
                        // Null keys are skipped because switching on a null String throws
                        // NullPointerException.
                        if (str != null) {
                            // full_name goes to errorCode, email to errorMessage, phone to
                            // errorTitle and mall_id to errorDetail. For example, a map holding
                            // only phone yields a failure whose errorTitle holds that message
                            // while the other three stay null.
                            switch (str) {
                                case "email":
                                    requestFailed.errorMessage = baseObjectPointSystemModel.getError().get(str);
                                    break;
                                case "full_name":
                                    requestFailed.errorCode = baseObjectPointSystemModel.getError().get(str);
                                    break;
                                case "mall_id":
                                    requestFailed.errorDetail = baseObjectPointSystemModel.getError().get(str);
                                    break;
                                case "phone":
                                    requestFailed.errorTitle = baseObjectPointSystemModel.getError().get(str);
                                    break;
                            }
                        }
                    }
                    submitInfoViewModel.submitResult.setValue(requestFailed);
                    return Unit.INSTANCE;
                } else {
                    submitInfoViewModel.messageEvent.setValue(baseObjectPointSystemModel.getMessage());
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 or 1 treats the value as a Throwable, so passing it a response
            // object throws ClassCastException.
            default:
                Throwable th = (Throwable) obj;
                SubmitInfoViewModel submitInfoViewModel2 = this.viewModel;
                submitInfoViewModel2.handleError(th);
                return Unit.INSTANCE;
        }
    }
}
