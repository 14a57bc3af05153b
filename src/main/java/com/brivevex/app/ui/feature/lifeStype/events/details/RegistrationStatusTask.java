/*
 * When run, picks one of four TagEvent values from the event's registration information and
 * register-closed flag, and sets it on the view model's tagState LiveData.
 * MutableLiveData.setValue must be called on the main thread, so this Runnable has to run there.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.network.lifeStyle.model.RegistrationInformation;

// Publishes the event's registration tag to the view model.
public final class RegistrationStatusTask implements Runnable {

    public final DetailEventViewModel viewModel;
    public final Event event;

    public RegistrationStatusTask(DetailEventViewModel detailEventViewModel, Event event) {
        this.viewModel = detailEventViewModel;
        this.event = event;
    }

    @Override
    public final void run() {
        DetailEventViewModel viewModel = this.viewModel;
        Event response = this.event;
        RegistrationInformation registrationInformation = response.getRegistrationInformation();
        MutableLiveData tagState = viewModel.tagState;

        // With registration information present, a true isCanCheckIn gives REGISTERED and false
        // gives CHECKED. Without it, only the register-closed flag decides, choosing between
        // REGISTER_CLOSED and NOT_REGISTER.
        if (registrationInformation != null) {
            if (response.getRegistrationInformation().isCanCheckIn()) {
                tagState.setValue(TagEvent.REGISTERED);
            } else {
                tagState.setValue(TagEvent.CHECKED);
            }
        } else {
            if (response.isRegisterClosed()) {
                tagState.setValue(TagEvent.REGISTER_CLOSED);
            } else {
                tagState.setValue(TagEvent.NOT_REGISTER);
            }
        }
    }
}
