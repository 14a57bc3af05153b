/*
 * Routes RxJava values into InviteFriendViewModel LiveData, with the constructor's int picking the
 * role. Type 0 ignores its value and sets loading to true. Type 1 turns a
 * BaseObjectPointSystemModel carrying EstimatedPoint data into an InviteActionState or an error
 * message. Every other type treats the value as a Throwable and passes it to handleError2.
 */
package invitefriend.listeners;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.network.redeem.model.EstimatedPoint;
import com.brivevex.app.ui.feature.redeem.inviteFriend.InviteActionState;
import com.brivevex.app.ui.feature.redeem.inviteFriend.InviteFriendViewModel;

import io.reactivex.functions.Consumer;

public final class InviteFriendConsumer implements Consumer {

    public final int type;

    public final InviteFriendViewModel viewModel;

    public InviteFriendConsumer(InviteFriendViewModel inviteFriendViewModel, int i) {
        type = i;
        viewModel = inviteFriendViewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (type){
            case 0:
                viewModel.loading.setValue(true);
                break;
            case 1:
                // Success needs a true isSuccess, non-null data and a non-zero point count; for
                // example, 50 points yields Success(50, message).
                if (((BaseObjectPointSystemModel)object).isSuccess() && ((BaseObjectPointSystemModel)object).getData() != null && ((EstimatedPoint) ((BaseObjectPointSystemModel)object).getData()).getEstimatedPoint() != 0) {
                    String message;
                    // Only a saved language of exactly "vi" picks the Vietnamese template; any
                    // other value falls back to English.
                    if (LocaleManager.getInstance().getSavedLanguage().equals("vi")) {
                        message = ((EstimatedPoint) ((BaseObjectPointSystemModel)object).getData()).getRegisterMall().getTemplateLocalize().getVi();
                    } else {
                        message = ((EstimatedPoint) ((BaseObjectPointSystemModel)object).getData()).getRegisterMall().getTemplateLocalize().getEn();
                    }
                    viewModel.actionState.setValue(new InviteActionState.Success(((EstimatedPoint) ((BaseObjectPointSystemModel)object).getData()).getEstimatedPoint(), message));
                } else if (((BaseObjectPointSystemModel)object).isSuccess() && (((BaseObjectPointSystemModel)object).getData() == null || ((EstimatedPoint) ((BaseObjectPointSystemModel)object).getData()).getEstimatedPoint() == 0)) {
                    viewModel.actionState.setValue(new InviteActionState.NotActive());
                } else {
                    // A failed response shows the generic server error, whatever the data holds.
                    viewModel.messageEvent.setValue(R.string.error_server);
                }
                break;
            default:
                viewModel.handleError2((Throwable) object);
        }
    }
}
