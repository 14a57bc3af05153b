/*
 * One class serves every stage of a request, with the stage chosen by type and the action
 * performed in accept. Types 0 and 3 turn loading on. Types 1 and 4 cast the value to a target
 * response and publish it. Any other type casts the value to Throwable and passes it to the view
 * model's error handler.
 */
package profilehealth;

import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.TargetModel;
import com.brivevex.app.ui.feature.lifeStype.health.profile.ProfileHealthAction;
import com.brivevex.app.ui.feature.lifeStype.health.profile.ProfileHealthViewModel;

import io.reactivex.functions.Consumer;

/**
 * Rx callbacks of the health profile screen, chosen by type: 0 and 3 start loading, 1 shows the
 * loaded target, 4 takes the saved target and reports the update, 2 and 5 report an error.
 */
public final class ProfileHealthRxCallback implements Consumer<Object> {
    public final ProfileHealthViewModel viewModel;
    public final int type;

    public ProfileHealthRxCallback(ProfileHealthViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
            case 3:
                viewModel.loading.setValue(Boolean.TRUE);
                break;
            case 1:
            // Loading a target (1) and saving one (4) share the same handling; only saving also
            // sends the update-success action.
            case 4: {
                BaseObjectLifeStyleModel<TargetModel> response = (BaseObjectLifeStyleModel<TargetModel>) o;
                // A failed response, or one without data, publishes its message when the response
                // exists. A null response is dropped without any message, and the current target
                // is kept.
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    if (response != null) viewModel.messageEvent.setValue(response.getMessage());
                    break;
                }
                // targetStep is set before targetData, so observers of targetData already see the
                // new step value.
                viewModel.targetStep = response.getData().step_per_day;
                viewModel.targetData.setValue(response.getData());
                if (type == 4) {
                    viewModel.actionEvent.setValue(new ProfileHealthAction.UpdateInfoSuccess());
                }
                break;
            }
            // Reached by types 2 and 5 and by any other value. The value must be a Throwable,
            // otherwise the cast throws.
            default:
                viewModel.handleError2((Throwable) o);
                break;
        }
    }
}
