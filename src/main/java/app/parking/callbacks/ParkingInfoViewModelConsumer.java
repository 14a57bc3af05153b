/*
 * Supplies the subscribe, success and error steps of ParkingInfoViewModel's RxJava requests, one
 * instance per step, with kind choosing the step. Kinds 0 and 4 raise isLoading and loading. Kind
 * 2 stores the vehicle list and kind 5 reports the parking update result. Kinds 1 and 3, and any
 * other value, pass a Throwable to handleError2.
 */
package app.parking.callbacks;

import com.brivevex.app.R;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.DataList;
import com.brivevex.app.network.longbien.models.UpdateAParking;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ParkingInfoViewModelConsumer implements Consumer {
    // Selects which view model callback this instance performs
    public final int kind;
    public final ParkingInfoViewModel viewModel;

    public ParkingInfoViewModelConsumer(ParkingInfoViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        ParkingInfoViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                viewModel.isLoading.setValue(Boolean.TRUE);
                return;
            case 1:
                viewModel.handleError2((Throwable) obj);
                return;
            case 2:
                // Here only code 200 counts as success. A null response shows the generic server
                // error and any other code shows the server message, and in both cases
                // vehicleItems is left as it was.
                BaseObjectLBModel baseObjectLBModel = (BaseObjectLBModel) obj;
                if (baseObjectLBModel == null) {
                    viewModel.messageEvent.setValue(R.string.error_server);
                    return;
                } else if (baseObjectLBModel.getCode() == 200) {
                    DataList dataList = (DataList) baseObjectLBModel.getData();
                    // Replaces the list reference outright; no event is posted for this change.
                    viewModel.vehicleItems = (List) dataList.getDataList();
                    return;
                } else {
                    viewModel.messageEvent.setValue(baseObjectLBModel.getMessage());
                    return;
                }
            case 3:
                viewModel.handleError2((Throwable) obj);
                return;
            case 4:
                viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 5:
                BaseObjectLBModel updateAParkingObjectBaseLBModel = (BaseObjectLBModel) obj;
                // This branch tests isSuccess, not code 200. Code 3 becomes a Validation event
                // carrying the server message, and any other failure goes to messageEvent.
                if (updateAParkingObjectBaseLBModel.isSuccess()) {
                    // On success the event carries the status read from the UpdateAParking
                    // payload.
                    viewModel.event.setValue(new ParkingInfoViewModel.ParkingInfoEvent.Success(((UpdateAParking) updateAParkingObjectBaseLBModel.getData()).getStatusAParking()));
                    return;
                } else if (updateAParkingObjectBaseLBModel.getCode() == 3) {
                    ParkingInfoViewModel.ParkingInfoEvent.Validation validation = new ParkingInfoViewModel.ParkingInfoEvent.Validation();
                    validation.message = updateAParkingObjectBaseLBModel.getMessage();
                    viewModel.event.setValue(validation);
                    return;
                } else {
                    viewModel.messageEvent.setValue(updateAParkingObjectBaseLBModel.getMessage());
                    return;
                }
            default:
                viewModel.handleError2((Throwable) obj);
                return;
        }
    }
}
