/*
 * Collects a four-character parking passcode, typed one character per field and entered twice,
 * then requests a customer QR code. Each field's text watcher moves focus on after one character,
 * and backspace on an empty field steps back, so only the active field stays enabled. The view
 * model's uiState picks the pass: 1 resets the fields and installs the listeners, 2 shows the
 * confirm hint and clears them. The fourth field's watcher stores the first entry, or on the
 * second pass sends both entries to createCustomerQR; outcomes come back through the view model's
 * events.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;


import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.FragmentParkingCodeBinding;
import com.brivevex.app.network.longbien.model.request.CreateCustomerQRRequest;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterInfoResultHandler;
import com.brivevex.app.ui.feature.tab_enter_info_parking.container.ParkingContainerFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code.ParkingQrCodeFragment;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.parking.wiring.ParkingCodeConsumer;
import app.parking.wiring.ParkingCodeObserver;


public class ParkingCodeFragment extends BaseMVVMFragment<FragmentParkingCodeBinding, ParkingCodeViewModel>
        implements View.OnFocusChangeListener {

    @Override
    public Class<ParkingCodeViewModel> modelClass() {
        return ParkingCodeViewModel.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_parking_code;
    }

    @Override
    public void initView() {
        super.initView();
        new GAManager(requireContext()).trackEvent(MallEvents.eventScreenRegisterParkingEnterPasscode);
        try {
            // If no fragment has this tag, or it has another type, the null dereference or failed
            // cast is caught, so the screen still opens without the step update.
            ParkingContainerFragment parent = (ParkingContainerFragment) getParentFragmentManager()
                    .findFragmentByTag(ParkingContainerFragment.class.getName());
            parent.updateLayoutStep();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Acts only on key-down while this field is already empty, so one backspace deletes the
     * previous character and moves back to it. Returning false leaves the key event unconsumed.
     */
    private boolean onCode2Key(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getBinding().etSecondCode.getText().toString().trim().isEmpty()) {
                handleEditTextLen0(getBinding().etSecondCode, getBinding().etFirstCode);
                // Clearing the first field also fires its watcher, whose empty-text branch
                // re-enables and refocuses the first field and locks the second.
                getBinding().etFirstCode.getText().clear();
            }
        }
        return false;
    }

    /**
     * Same step for the third field, except the previous field is cleared before focus moves; that
     * field's watcher does nothing on empty text.
     */
    private boolean onCode3Key(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getBinding().etThirdCode.getText().toString().trim().isEmpty()) {
                getBinding().etSecondCode.getText().clear();
                handleEditTextLen0(getBinding().etThirdCode, getBinding().etSecondCode);
            }
        }
        return false;
    }

    private boolean onCode4Key(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getBinding().etFourCode.getText().toString().trim().isEmpty()) {
                getBinding().etThirdCode.getText().clear();
                handleEditTextLen0(getBinding().etFourCode, getBinding().etThirdCode);
            }
        }
        return false;
    }

    /**
     * The focus listener is removed from from before focus leaves it, so onFocusChange does not
     * hide the keyboard during the hand-over; to is enabled before requestFocus because a
     * disabled, non-focusable view cannot take focus.
     */
    private void handleEditTextLen0(EditText from, EditText to) {
        String data = from.getText().toString().trim();
        if (data.length() == 0) {
            from.setOnFocusChangeListener(null);
            setEditTextStatus(to, true);
            to.requestFocus();
            to.setOnFocusChangeListener(this);
            setEditTextStatus(from, false);
        }
    }

    /**
     * Advances only when from holds exactly one character after trimming; otherwise nothing
     * changes.
     */
    private void handleEditTextLen1(EditText from, EditText to) {
        String data = from.getText().toString().trim();
        if (data.length() == 1) {
            from.setOnFocusChangeListener(null);
            setEditTextStatus(to, true);
            to.requestFocus();
            setEditTextStatus(from, false);
            to.setOnFocusChangeListener(this);
        }
    }

    /**
     * All four flags are switched together so an inactive field can be neither touched nor
     * focused.
     */
    private void setEditTextStatus(EditText editText, boolean enabled) {
        editText.setFocusable(enabled);
        editText.setEnabled(enabled);
        editText.setFocusableInTouchMode(enabled);
        editText.setCursorVisible(enabled);
    }

    /**
     * Clearing the texts fires the text watchers once they are installed, including the first
     * field's empty-text branch.
     */
    private void clearAllValueCode() {
        getBinding().etFirstCode.getText().clear();
        getBinding().etSecondCode.getText().clear();
        getBinding().etThirdCode.getText().clear();
        getBinding().etFourCode.getText().clear();

        getBinding().etFirstCode.clearFocus();
        getBinding().etSecondCode.clearFocus();
        getBinding().etThirdCode.clearFocus();
        getBinding().etFourCode.clearFocus();

        setEditTextStatus(getBinding().etSecondCode, false);
        setEditTextStatus(getBinding().etThirdCode, false);
        setEditTextStatus(getBinding().etFourCode, false);
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // uiState starts at 1, so the first observation installs the listeners.
        viewModel.uiState.observe(getViewLifecycleOwner(), this::applyState);
        viewModel.events.observe(getViewLifecycleOwner(), event -> {
            if (event instanceof ParkingCodeViewModel.ParkingCodeEvent.Failure) {
                String message = ((ParkingCodeViewModel.ParkingCodeEvent.Failure) event).message;
                DialogUtils.showMessage(requireActivity(), message);
            }
            // The result is handed on only when the parent is the smart-parking container, with
            // the status as Gson JSON in the bundle; under any other parent the typed code stays.
            if (event instanceof ParkingCodeViewModel.ParkingCodeEvent.QrCodeSuccess) {
                if (getParentFragment() != null &&
                        getParentFragment() instanceof ContainerSmartParkingFragment) {

                    Bundle bundle = new Bundle();
                    bundle.putBoolean(ParkingQrCodeFragment.CREATE_QR_SUCCESS, true);
                    StatusAParking status =
                            ((ParkingCodeViewModel.ParkingCodeEvent.QrCodeSuccess) event).status;
                    String strData = new Gson().toJson(status, StatusAParking.class);
                    bundle.putString(ParkingQrCodeFragment.STATUS_DATA_PARKING, strData);
                    ((ContainerSmartParkingFragment) getParentFragment()).moveToQrCodeFragment(bundle);
                    clearAllValueCode();
                }
            }
        });
        viewModel.loading.observe(getViewLifecycleOwner(), new ParkingCodeObserver(this, 1));
    }

    /** Static entry of the state observer (ParkingCodeObserver kind 0). */
    public static void onStateChanged(ParkingCodeFragment fragment, Integer state) {
        fragment.applyState(state);
    }

    // 1: entering the first code, 2: entering the code again
    private void applyState(Integer integer) {
        // Unboxes the Integer, so a null state would throw; values other than 1 and 2 change
        // nothing.
        switch (integer) {
            case 1 -> {
                // On the first pass the fields are cleared before any watcher exists, because
                // setUpEditText runs after clearAllValueCode.
                getBinding().tvHintFirst.setText(R.string.parking_code_hint_text_second_2);
                getBinding().etFirstCode.setOnFocusChangeListener(this);
                clearAllValueCode();
                setUpEditText();
            }
            case 2 -> {
                getBinding().tvHintFirst.setText(R.string.parking_code_hint_text_second);
                // Moves focus back to the first field while the fourth still holds its character;
                // the clearing that follows runs the first field's empty branch, leaving it
                // enabled and focused.
                handleEditTextLen1(getBinding().etFourCode, getBinding().etFirstCode);

                getBinding().etFirstCode.getText().clear();
                getBinding().etSecondCode.getText().clear();
                getBinding().etThirdCode.getText().clear();
                getBinding().etFourCode.getText().clear();
            }
        }
    }

    private void setUpEditText() {
        // One character advances to the second field; an emptied first field takes focus back and
        // locks the second.
        getBinding().etFirstCode.addTextChangedListener((TextChanged) text -> {
            handleEditTextLen1(getBinding().etFirstCode, getBinding().etSecondCode);
            String data = text.trim();
            if (data.length() == 0) {
                getBinding().etSecondCode.setOnFocusChangeListener(null);
                setEditTextStatus(getBinding().etFirstCode, true);
                setEditTextStatus(getBinding().etSecondCode, false);
                getBinding().etFirstCode.requestFocus();
                getBinding().etFirstCode.setOnFocusChangeListener(this);
            }
        });

        getBinding().etSecondCode.addTextChangedListener((TextChanged) text -> {
            handleEditTextLen1(getBinding().etSecondCode, getBinding().etThirdCode);
        });

        getBinding().etThirdCode.addTextChangedListener((TextChanged) text -> {
            handleEditTextLen1(getBinding().etThirdCode, getBinding().etFourCode);
        });

        getBinding().etFourCode.addTextChangedListener((TextChanged) text -> {
            // Only a single character completes the entry; the four texts are joined in order, so
            // 1, 2, 3, 4 gives 1234.
            String data = text.trim();
            if (data.length() == 1) {
                String code1 = getBinding().etFirstCode.getText().toString();
                String code2 = getBinding().etSecondCode.getText().toString();
                String code3 = getBinding().etThirdCode.getText().toString();
                String code4 = getBinding().etFourCode.getText().toString();

                ParkingCodeViewModel model = viewModel;
                String code = code1 + code2 + code3 + code4;
                // The first entry is stored; the second entry requests the QR code
                if (TextUtils.isEmpty(model.firstCode)) {
                    // Switching to state 2 clears the fields, but this watcher ignores empty text,
                    // so it does not run again here.
                    model.firstCode = code;
                    model.uiState.setValue(2);
                } else {
                    String first = model.firstCode;
                    CreateCustomerQRRequest request = new CreateCustomerQRRequest(first, code);

                    // Runs on the io scheduler and delivers on the main thread; doFinally clears
                    // loading after success, error or disposal.
                    Disposable disposable = model.apiManager.apiService.createCustomerQR(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new ParkingCodeConsumer(model, 0))
                            .doFinally(() -> model.loading.setValue(Boolean.FALSE))
                            .subscribe(new EnterInfoResultHandler(3, model, first),
                                    new ParkingCodeConsumer(model, 1));

                    model.disposables.add(disposable);
                }
            }
        });

        // The first field gets no key listener, since there is no earlier field to step back to.
        getBinding().etSecondCode.setOnKeyListener((v, keyCode, event) -> onCode2Key(v, keyCode, event));
        getBinding().etThirdCode.setOnKeyListener((v, keyCode, event) -> onCode3Key(v, keyCode, event));
        getBinding().etFourCode.setOnKeyListener((v, keyCode, event) -> onCode4Key(v, keyCode, event));
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Because losing focus hides the keyboard, the focus hand-overs above detach this listener
        // first.
        if (b == false) {
            hideKeyboard(view);
        }
    }
}
