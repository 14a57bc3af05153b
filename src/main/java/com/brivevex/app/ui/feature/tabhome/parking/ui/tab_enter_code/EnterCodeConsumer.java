/*
 * Dispatches the screen's RxJava callbacks by a numeric type chosen at construction. Some types
 * raise the loading flag on subscribe, some pass errors to handleError2, and two inspect server
 * responses to move the step LiveData or post a message. Each subscription builds new instances
 * with its own type codes.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;

import io.reactivex.functions.Consumer;

public final class EnterCodeConsumer implements Consumer {
    public final int type;
    public final EnterCodeViewModel viewModel;

    public EnterCodeConsumer(EnterCodeViewModel enterCodeViewModel, int i) {
        this.type = i;
        this.viewModel = enterCodeViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Types with no case of their own, such as 9 passed when the change-passcode request
        // subscribes, fall to default and also set loading to true.
        switch (this.type) {
            case 0:
            case 2:
            case 7:
            default:
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 1:
            case 4:
            case 6:
            case 8:
                this.viewModel.handleError2((Throwable) obj);
                return;
            case 3:
                // Type 3 handles the e-mail code check. A null response posts the generic server
                // error; a failed flag or missing data shows the server's own message; otherwise
                // step 3 asks for a new passcode.
                BaseObjectLBModel baseObjectLBModel = (BaseObjectLBModel) obj;
                EnterCodeViewModel enterCodeViewModel = this.viewModel;
                if (baseObjectLBModel == null) {
                    enterCodeViewModel.messageEvent.setValue(Integer.valueOf(R.string.error_server));
                    return;
                } else if (!baseObjectLBModel.isSuccess() || baseObjectLBModel.getData() == null) {
                    enterCodeViewModel.actionEvent.setValue(new EnterCodeActionState.Failure(baseObjectLBModel.getMessage()));
                    return;
                } else {
                    enterCodeViewModel.step.setValue(3);
                    return;
                }
            // Type 5 handles the reset request: success moves to step 2, where the code sent by
            // e-mail is entered.
            case 5:
                EnterCodeViewModel enterCodeViewModel2 = this.viewModel;
                BaseApiModel baseApiModel = (BaseObjectLBModel) obj;
                if (baseApiModel.isSuccess()) {
                    enterCodeViewModel2.step.setValue(2);
                    return;
                } else {
                    enterCodeViewModel2.messageEvent.setValue(Integer.valueOf(R.string.error_server));
                    return;
                }
        }
    }
}
