/*
 * Hosts the two-step parking information flow: initView places ParkingInfoFragment in the
 * container, and later steps are swapped in through replaceFragment. updateLayoutStep maps the
 * parent fragment manager's back stack depth to the step indicators and progress bar, so callers
 * must invoke it after a transaction changes that depth. The fragment also serves as a focus
 * listener that hides the keyboard when a view loses focus.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.container;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.databinding.FragmentParkingContainerBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment;

public class ParkingContainerFragment extends BaseMVVMFragment<FragmentParkingContainerBinding, ParkingContainerViewModel>
        implements View.OnFocusChangeListener {

    @Override
    public Class<ParkingContainerViewModel> modelClass() {
        return ParkingContainerViewModel.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_parking_container;
    }

    @Override
    public void initView() {
        super.initView();
        // Not added to the back stack, so the first step leaves the depth at 0, which
        // updateLayoutStep reads as step one.
        replaceFragment(R.id.fragmentContainer, new ParkingInfoFragment(), false, ParkingInfoFragment.class.getName(), null);
    }

    /**
     * 0 is inactive, 1 active, 2 complete; any other value leaves the view unchanged.
     */
    private void updateStateLayout(TextView textView, int state) {
        if (state == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_E49FCF));
            textView.setBackgroundResource(R.drawable.ic_circle_inactive);
        }
        if (state == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_C63C98));
            textView.setBackgroundResource(R.drawable.ic_circle_active);
        }
        if (state == 2) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.ic_circle_complete);
        }
    }

    /**
     * Uses the parent fragment manager, the same one whose back stack updateLayoutStep counts; a
     * non-null bundle becomes the fragment's arguments before the replace.
     */
    public void replaceFragment(int container, Fragment fragment, boolean addToBackStack, String tag, Bundle bundle) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.replace(container, fragment, tag);
        // Commits even after the host state is saved instead of throwing, so the transaction can
        // be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void updateLayoutStep() {
        // Depth 0 means the first step is showing: progress 0, step one active, step two inactive.
        if (getParentFragmentManager().getBackStackEntryCount() == 0) {
            getBinding().progressBar.setProgress(0);
            updateStateLayout(getBinding().tvStep1, 1);
            updateStateLayout(getBinding().tvStep2, 0);
        }

        // Depth 1, after one replace with addToBackStack true, gives step one complete, step two
        // active and full progress; deeper stacks change nothing.
        if (getParentFragmentManager().getBackStackEntryCount() == 1) {
            getBinding().progressBar.setProgress(100);
            updateStateLayout(getBinding().tvStep1, 2);
            updateStateLayout(getBinding().tvStep2, 1);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus hides the keyboard; gaining it does nothing.
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }
}
