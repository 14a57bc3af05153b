/*
 * Acts as an Rx Consumer for a ParkingCodeViewModel: kind 0 ignores the value and sets the view
 * model's loading flag to true, while any other kind casts the value to Throwable and hands it to
 * handleError2.
 */
package app.parking.wiring;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code.ParkingCodeViewModel;

import io.reactivex.functions.Consumer;

public final class ParkingCodeConsumer implements Consumer {
    public final ParkingCodeViewModel viewModel;
    public final int kind;

    public ParkingCodeConsumer(ParkingCodeViewModel parkingCodeViewModel, int i) {
        this.kind = i;
        this.viewModel = parkingCodeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            default:
                this.viewModel.handleError2((Throwable) obj);
                return;
        }
    }
}
