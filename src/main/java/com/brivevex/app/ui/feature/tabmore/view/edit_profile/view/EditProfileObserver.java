/*
 * Lifecycle Observer that forwards each changed value to one of EditProfileFragment's static
 * handlers, chosen by type, casting the value to what that handler takes.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.redeem.model.CustomerInformation;

public final class EditProfileObserver implements Observer {

    // Selects which fragment handler this observer forwards to
    public final int type;
    public final EditProfileFragment fragment;

    public EditProfileObserver(EditProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Type 0 passes the value uncast; types 1 and 2 cast it to Boolean and EditProfileEvent,
        // and any other type to CustomerInformation. A null value passes every cast; a wrongly
        // typed one throws ClassCastException.
        switch (type) {
            case 0:
                EditProfileFragment.onValueChanged(this.fragment, obj);
                return;
            case 1:
                EditProfileFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                return;
            case 2:
                EditProfileFragment.onEditProfileEvent(this.fragment, (EditProfileViewModel.EditProfileEvent) obj);
                return;
            default:
                EditProfileFragment.onCustomerInfoChanged(this.fragment, (CustomerInformation) obj);
                return;
        }
    }
}
