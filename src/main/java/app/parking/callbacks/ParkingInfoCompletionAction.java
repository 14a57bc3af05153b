/*
 * Clears one of ParkingInfoViewModel's two loading flags as an RxJava completion step. Kind 0
 * resets isLoading and any other kind resets loading, the counterparts of
 * ParkingInfoViewModelConsumer kinds 0 and 4, which set those same flags to true.
 */
package app.parking.callbacks;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoViewModel;

import io.reactivex.functions.Action;

public final class ParkingInfoCompletionAction implements Action {
    // Selects which loading flag this instance clears
    public final int kind;
    public final ParkingInfoViewModel viewModel;

    public ParkingInfoCompletionAction(ParkingInfoViewModel parkingInfoViewModel, int i) {
        this.kind = i;
        this.viewModel = parkingInfoViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.kind;
        ParkingInfoViewModel parkingInfoViewModel = this.viewModel;
        switch (i) {
            case 0:
                parkingInfoViewModel.isLoading.setValue(Boolean.FALSE);
                return;
            default:
                parkingInfoViewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
