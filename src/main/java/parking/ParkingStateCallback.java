/*
 * Handles the stages of one ParkingHomeViewModel request, picked by the action number given at
 * construction, and pushes each outcome into the view model. Stage 0 only raises the loading flag.
 * Stage 1 reads the response and emits a registration state or the server message. Any other stage
 * passes the error to handleError2.
 */
package parking;

import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.StateRegister;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeActionState;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Steps of ParkingHomeViewModel's check-customer-qr request: 0 shows the progress when it starts,
 * 1 reports whether the user has registered for smart parking, 2 reports a failed request.
 */
public final class ParkingStateCallback implements Function1<Object, Object> {
    public final ParkingHomeViewModel viewModel;
    public final int action;

    public ParkingStateCallback(ParkingHomeViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                viewModel.loading.setValue(Boolean.TRUE);
                break;
            case 1:
                BaseObjectLBModel response = (BaseObjectLBModel) obj;
                // A null response changes nothing. A non-null response that failed or has no data
                // shows its message instead of emitting a state.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    ParkingHomeActionState.IsRegisterSuccess state = new ParkingHomeActionState.IsRegisterSuccess();
                    // getData is cast to StateRegister, so a successful response must carry that
                    // model.
                    state.success = ((StateRegister) response.getData()).getIsRegister();
                    viewModel.getActionEvents().setValue(state);
                } else if (response != null) {
                    viewModel.messageEvent.setValue(response.getMessage());
                }
                break;
            default:
                // Every action other than 0 and 1 lands here, and obj must then be a Throwable.
                viewModel.handleError2((Throwable) obj);
                break;
        }
        return null;
    }
}
