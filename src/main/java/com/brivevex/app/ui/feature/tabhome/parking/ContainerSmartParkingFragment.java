/*
 * Hosts the smart parking screens inside one child container, R.id.containerSmartParking, and
 * swaps them in on request. Each navigation method picks a target fragment, builds an arguments
 * Bundle when needed, and hands both to replaceFragment or addFragment. Those two run a
 * child-fragment-manager transaction and tag the fragment with its class name. Every navigation
 * call here passes false for the back stack, so going back does not restore the previous screen.
 * The class-name tags are what let showBiometric find the passcode screen later.
 */
package com.brivevex.app.ui.feature.tabhome.parking;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tab_enter_info_parking.container.ParkingContainerFragment;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.parkingGuide.ParkingGuideFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code.EnterCodeFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code.ParkingQrCodeFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_settings.ParkingSettingsFragment;

public class ContainerSmartParkingFragment extends BaseFragment {

    @Override
    public int getLayoutResID() {
        return R.layout.layout_container_smart_parking;
    }

    @Override
    public void iniView(View view) {

    }

    public void moveToQrCodeFragment(Bundle bundle) {
        replaceFragment(R.id.containerSmartParking, new ParkingQrCodeFragment(), false, ParkingQrCodeFragment.class.getName(), bundle);
    }

    public void moveToChangePasscode() {
        Bundle bundle = new Bundle();
        // Same key as in showStatusRegister, but with 5 instead of 1, so the passcode screen gets
        // a different request value here.
        bundle.putInt("PARAM_REQUEST_ENTER_CODE", 5);
        replaceFragment(R.id.containerSmartParking, new EnterCodeFragment(), false, EnterCodeFragment.class.getName(), bundle);
    }

    public void moveToUpdateParkingInformation() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("UPDATE_PARKING_INFORMATION", true);
        replaceFragment(R.id.containerSmartParking, new ParkingInfoFragment(), false, ParkingInfoFragment.class.getName(), bundle);
    }

    public void moveToSettingsScreen(Bundle bundle) {
        // Adds rather than replaces, so the settings screen sits on top of whatever fragment
        // already holds the container, and that fragment stays underneath.
        addFragment(R.id.containerSmartParking,
                new ParkingSettingsFragment(), false,
                ParkingSettingsFragment.class.getName(), bundle);
    }

    public void showBiometric() {
        try {
            // Finds the fragment only after a transaction from moveToChangePasscode or
            // showStatusRegister has actually run, since commits are scheduled rather than
            // immediate; otherwise nothing happens. Any exception is swallowed, including the
            // IllegalStateException that getChildFragmentManager throws when this fragment is not
            // attached.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(EnterCodeFragment.class.getName());
            if (fragment != null) {
                ((EnterCodeFragment) fragment).showBiometric();
            }
        } catch (Exception ignored) {
        }
    }

    public void showStatusRegister(boolean isRegister) {
        // An unregistered user gets the guide; a registered user gets the passcode screen with
        // request value 1.
        if (!isRegister) {
            replaceFragment(R.id.containerSmartParking, new ParkingGuideFragment(),
                    false, ParkingGuideFragment.class.getName());
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("PARAM_REQUEST_ENTER_CODE", 1);
            replaceFragment(R.id.containerSmartParking, new EnterCodeFragment(),
                    false, EnterCodeFragment.class.getName(), bundle);
        }
    }

    public void moveToParkingContainerFragment() {
        replaceFragment(R.id.containerSmartParking, new ParkingContainerFragment(),
                false, ParkingContainerFragment.class.getName());
    }

    public void addFragment(int container, Fragment fragment, boolean addToBackStack, String name, Bundle args) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        // Arguments are set before the commit, so the fragment has them from its first lifecycle
        // callback; with null, it keeps any arguments it already had.
        if (args != null) {
            fragment.setArguments(args);
        }
        fragmentTransaction.add(container, fragment, name);
        // Does not throw if the host state is already saved, but the change can then be lost when
        // that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceFragment(int container, Fragment fragment, boolean addToBackStack, String name, Bundle args) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        // replace removes the fragments currently in the container before adding this one under
        // the given tag.
        fragmentTransaction.replace(container, fragment, name);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
