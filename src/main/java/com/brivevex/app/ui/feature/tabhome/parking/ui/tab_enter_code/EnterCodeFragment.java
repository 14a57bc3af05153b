/*
 * Drives a four-box passcode screen whose action depends on the view model's step. Steps 1 and 5
 * fetch the customer QR with the code, step 2 checks a code from e-mail, step 3 stores a new code,
 * and step 4 confirms it and submits the change. Text watchers and key listeners move focus
 * forward as each box gets one digit and back on delete, keeping only the active box editable.
 * When the fourth digit arrives, the boxes are joined, acted on and cleared, while observers on
 * action, step and loading update hints, show errors or hand QR data to the parent container.
 * Biometric success fills the boxes from the saved passcode, which then runs the same submit path.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.BiometricPromptUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.ResultBiometric;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.FragmentEnterCodeQrBinding;
import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.network.longbien.model.request.ChangePasscodeRequest;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code.ParkingQrCodeFragment;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EnterCodeFragment extends BaseMVVMFragment<FragmentEnterCodeQrBinding, EnterCodeViewModel>
        implements View.OnFocusChangeListener, ResultBiometric {

    /**
     * Argument key for the starting step; onCreate reads it with a default of 0.
     */
    public static final String PARAM_REQUEST_ENTER_CODE = "PARAM_REQUEST_ENTER_CODE";
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Toggles all four properties together so a locked box can neither be tapped into nor show a
     * cursor; the focus chain relies on only the current box being editable.
     */
    private void changeStatusEditText(EditText editText, boolean b) {
        editText.setFocusable(b);
        editText.setEnabled(b);
        editText.setFocusableInTouchMode(b);
        editText.setCursorVisible(b);
    }

    /**
     * Empties every box and locks the second to fourth, leaving the first as the entry point. Once
     * the watchers are attached, clearing the first box also fires its watcher with empty text,
     * which re-enables and focuses it.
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
        changeStatusEditText(getBinding().etSecondCode, false);
        changeStatusEditText(getBinding().etThirdCode, false);
        changeStatusEditText(getBinding().etFourCode, false);
    }

    /**
     * Steps back one box: if the current one is empty, the box passed as editTextNext (the
     * previous digit) is enabled and focused and takes over the focus listener, and the current
     * box is locked.
     */
    private void handleEditTextLen0(EditText editTextCurrent, EditText editTextNext) {
        if (editTextCurrent.getText().toString().trim().length() == 0) {
            editTextCurrent.setOnFocusChangeListener(null);
            changeStatusEditText(editTextNext, true);
            editTextNext.requestFocus();
            editTextNext.setOnFocusChangeListener(this);
            changeStatusEditText(editTextCurrent, false);
        }
    }

    /**
     * Steps forward once the current box holds exactly one character. The next box is enabled
     * before requestFocus because a non-focusable view cannot take focus.
     */
    private void handleEditTextLen1(EditText editTextCurrent, EditText editTextNext) {
        if (editTextCurrent.getText().toString().trim().length() == 1) {
            editTextCurrent.setOnFocusChangeListener(null);
            changeStatusEditText(editTextNext, true);
            editTextNext.requestFocus();
            changeStatusEditText(editTextCurrent, false);
            editTextNext.setOnFocusChangeListener(this);
        }
    }

    /**
     * QrCodeSuccess serializes the parking status to JSON for the QR fragment. If the step is 4
     * the result came from the change-passcode flow, so an extra flag tells the QR screen the
     * change succeeded. Failure shows the server message in a dialog.
     */
    private void handleActionState(EnterCodeActionState state) {
        if (state instanceof EnterCodeActionState.QrCodeSuccess) {
            StatusAParking statusAParking = ((EnterCodeActionState.QrCodeSuccess) state).parkingStatus;
            String jsonStatusParking = new Gson()
                    .toJson(statusAParking, StatusAParking.class);

            // -> ParkingQrCodeFragment
            Bundle bundle = new Bundle();
            bundle.putString(ParkingQrCodeFragment.STATUS_DATA_PARKING, jsonStatusParking);
            if (viewModel.step.getValue() != null
                    && (Integer) viewModel.step.getValue() == 4) {
                bundle.putBoolean(ParkingQrCodeFragment.CHANGE_PASSCODE_SUCCESS, true);
            }

            // Navigation goes through the parent, cast to the smart-parking container; with no
            // parent nothing happens.
            if (getParentFragment() != null)
                ((ContainerSmartParkingFragment) getParentFragment()).moveToQrCodeFragment(bundle);
        }

        if (state instanceof EnterCodeActionState.Failure) {
            EnterCodeActionState.Failure failure = (EnterCodeActionState.Failure) state;
            DialogUtils.showMessage(requireActivity(), failure.message);
        }
    }

    /**
     * Sets the hint and the forgot-password link for each step. The link shows only in steps 1 and
     * 5, the same steps in which its click handler requests a reset. Step 2 also clears the boxes
     * so the e-mailed code starts fresh, and values with no case, such as the initial 0, change
     * nothing.
     */
    private void handleStepChange(Integer integer) {
        switch (integer) {
            case 1:
            case 5:
                getBinding().tvForgotPassword.setVisibility(View.VISIBLE);
                getBinding().tvHintSecond.setVisibility(View.VISIBLE);
                getBinding().tvHintSecond.setText(R.string.parking_enter_code_hint);
                break;
            case 2:
                getBinding().tvForgotPassword.setVisibility(View.INVISIBLE);
                getBinding().tvHintSecond.setVisibility(View.VISIBLE);
                getBinding().tvHintSecond.setText(R.string.content_enter_passcode_from_email);
                clearAllValueCode();
                break;
            case 3:
                getBinding().tvForgotPassword.setVisibility(View.INVISIBLE);
                getBinding().tvHintSecond.setVisibility(View.VISIBLE);
                getBinding().tvHintSecond.setText(R.string.enter_new_passcode);
                break;
            case 4:
                getBinding().tvForgotPassword.setVisibility(View.INVISIBLE);
                getBinding().tvHintSecond.setVisibility(View.VISIBLE);
                getBinding().tvHintSecond.setText(R.string.enter_new_passcode_again);
                break;
        }
    }

    /**
     * Backspace on an empty second box moves focus to the first and clears it, so one press
     * removes the previous digit. Returning false leaves the event to normal handling.
     */
    private boolean handleSecondDigitKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etSecondCode.getText().toString().trim().isEmpty()) {
                    handleEditTextLen0(getBinding().etSecondCode, getBinding().etFirstCode);
                    getBinding().etFirstCode.getText().clear();
                }
            }
        }
        return false;
    }

    /**
     * Same as the second-box case one position later; the previous box is cleared before focus
     * moves to it.
     */
    private boolean handleThirdDigitKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etThirdCode.getText().toString().trim().isEmpty()) {
                    getBinding().etSecondCode.getText().clear();
                    handleEditTextLen0(getBinding().etThirdCode, getBinding().etSecondCode);
                }
            }
        }
        return false;
    }

    private boolean handleFourthDigitKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etFourCode.getText().toString().trim().isEmpty()) {
                    getBinding().etThirdCode.getText().clear();
                    handleEditTextLen0(getBinding().etFourCode, getBinding().etThirdCode);
                }
            }
        }
        return false;
    }

    /**
     * These static bridges let EnterCodeKeyListener and EnterCodeObserver reach the private
     * handlers.
     */
    public static boolean onThirdDigitKey(EnterCodeFragment fragment, View view, int keyCode, KeyEvent event) {
        return fragment.handleThirdDigitKey(view, keyCode, event);
    }

    public static boolean onFourthDigitKey(EnterCodeFragment fragment, View view, int keyCode, KeyEvent event) {
        return fragment.handleFourthDigitKey(view, keyCode, event);
    }

    public static void onActionStateChanged(EnterCodeFragment fragment, EnterCodeActionState state) {
        fragment.handleActionState(state);
    }

    public static boolean onSecondDigitKey(EnterCodeFragment fragment, View view, int keyCode, KeyEvent event) {
        return fragment.handleSecondDigitKey(view, keyCode, event);
    }

    public static void onStepChanged(EnterCodeFragment fragment, Integer integer) {
        fragment.handleStepChange(integer);
    }

    /**
     * Wires the forward focus chain box by box and, on the fourth box, the submit for the current
     * step.
     */
    private void setUpEditText() {
        getBinding().etFirstCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String editTextString) {
                handleEditTextLen1(getBinding().etFirstCode, getBinding().etSecondCode);
                // When the first box becomes empty, including through clearAllValueCode, control
                // returns to it and the second box is locked.
                if (editTextString.trim().length() == 0) {
                    getBinding().etSecondCode.setOnFocusChangeListener(null);
                    changeStatusEditText(getBinding().etFirstCode, true);
                    changeStatusEditText(getBinding().etSecondCode, false);

                    getBinding().etFirstCode.requestFocus();
                    getBinding().etFirstCode.setOnFocusChangeListener(EnterCodeFragment.this);
                }
            }
        });

        getBinding().etSecondCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String editTextString) {
                handleEditTextLen1(getBinding().etSecondCode, getBinding().etThirdCode);
            }
        });

        getBinding().etThirdCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String editTextString) {
                handleEditTextLen1(getBinding().etThirdCode, getBinding().etFourCode);
            }
        });

        getBinding().etFourCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String editTextString) {
                // Runs only when the fourth box holds one digit. For example, boxes holding 1, 2,
                // 3 and 4 join to "1234".
                if (editTextString.trim().length() == 1) {
                    String code1 = getBinding().etFirstCode.getText().toString();
                    String code2 = getBinding().etSecondCode.getText().toString();
                    String code3 = getBinding().etThirdCode.getText().toString();
                    String code4 = getBinding().etFourCode.getText().toString();
                    EnterCodeViewModel model = viewModel;
                    String passcode = code1 + code2 + code3 + code4;
                    MutableLiveData step = model.step;
                    if (step.getValue() != null) {
                        int intValue = (Integer) step.getValue();
                        // Steps 1 and 5 both fetch the QR with the code; the other steps either
                        // call the API or only advance the step.
                        if (intValue != 1) {
                            CompositeDisposable disposables = model.disposables;
                            LBApiManager apiManager = model.apiManager;
                            // Step 2 keeps the code as oldPasscode for a later change request.
                            // Consumer types 2, 3 and 4 raise loading, check the response and
                            // handle errors.
                            if (intValue == 2) {
                                // Verify the passcode sent by e-mail
                                model.oldPasscode = passcode;
                                ChangePasscodeRequest request = new ChangePasscodeRequest();
                                request.setOldPasscode(passcode);
                                disposables.add(apiManager.apiService.checkEmailPasscode(request)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(new EnterCodeConsumer(model, 2))
                                        .doFinally(new EnterCodeLoadingResetAction(model, 0))
                                        .subscribe(new EnterCodeConsumer(model, 3), new EnterCodeConsumer(model, 4)));
                            } else if (intValue == 3) {
                                // Step 3 only remembers the new code and advances to step 4 for
                                // confirmation; no request is sent.
                                model.newPasscode = passcode;
                                step.setValue(4);
                            } else if (intValue == 4) {
                                // Confirm the new passcode and submit the change
                                if (TextUtils.isEmpty(model.oldPasscode)) {
                                    model.oldPasscode = SharedPreferencesUtil.getInstance().preferences
                                            .getString("PARAM_PASSCODE_PARKING", null);
                                }
                                String oldPasscode = model.oldPasscode;
                                String newPasscode = model.newPasscode;
                                ChangePasscodeRequest request = new ChangePasscodeRequest();
                                request.setOldPasscode(oldPasscode);
                                request.setPasscode(newPasscode);
                                // The confirmation entry is sent as repasscode next to the new
                                // code remembered in step 3. Consumer type 9 falls to the loading
                                // case, and type 1 handles errors.
                                request.setRepasscode(passcode);
                                disposables.add(apiManager.apiService.changePasscode(request)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(new EnterCodeConsumer(model, 9))
                                        .doFinally(new EnterCodeLoadingResetAction(model, 3))
                                        .subscribe(new EnterCodeResultConsumer(model, newPasscode, 0),
                                                new EnterCodeConsumer(model, 1)));
                            } else if (intValue == 5) {
                                model.fetchCustomerQr(passcode);
                            }
                        } else {
                            model.fetchCustomerQr(passcode);
                        }
                    }
                    // Runs after every fourth digit whatever the step, even a null one, so the
                    // boxes are ready for the next entry. Clearing the fourth box fires its
                    // watcher with empty text, which does nothing.
                    clearAllValueCode();
                }
            }
        });

        // Listener types 0, 1 and 2 select the second, third and fourth box handlers.
        getBinding().etSecondCode.setOnKeyListener(new EnterCodeKeyListener(this, 0));
        getBinding().etThirdCode.setOnKeyListener(new EnterCodeKeyListener(this, 1));
        getBinding().etFourCode.setOnKeyListener(new EnterCodeKeyListener(this, 2));
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Observers are tied to the view lifecycle; types 0, 1 and 2 route action states, steps
        // and the loading flag.
        viewModel.actionEvent.observe(getViewLifecycleOwner(), new EnterCodeObserver(this, 0));
        viewModel.step.observe(getViewLifecycleOwner(), new EnterCodeObserver(this, 1));
        viewModel.loading.observe(getViewLifecycleOwner(), new EnterCodeObserver(this, 2));
    }

    @Override
    public Class<EnterCodeViewModel> modelClass() {
        return EnterCodeViewModel.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enter_code_qr;
    }

    @Override
    public void initView() {
        super.initView();

        // Only the first box gets the focus listener here; later boxes receive it as focus moves
        // to them. clearAllValueCode runs before setUpEditText, so no watcher fires during this
        // reset.
        getBinding().etFirstCode.setOnFocusChangeListener(this);
        clearAllValueCode();
        setUpEditText();

        getBinding().tvForgotPassword.setOnClickListener(view -> {
            // isDoubleClick keeps quick repeated taps from sending several reset requests.
            if (!isDoubleClick()) {
                EnterCodeViewModel model = viewModel;
                LiveData step = model.step;
                if (step.getValue() != null
                        && ((Integer) step.getValue() == 1 || (Integer) step.getValue() == 5)) {
                    // A reset is allowed only in steps 1 and 5; consumer types 0, 5 and 6 raise
                    // loading, handle the result and handle errors.
                    Disposable disposable = model.apiManager.apiService.resetPasscode()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new EnterCodeConsumer(model, 0))
                            .doFinally(new EnterCodeLoadingResetAction(model, 1))
                            .subscribe(new EnterCodeConsumer(model, 5), new EnterCodeConsumer(model, 6));
                    model.disposables.add(disposable);
                }
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A box losing focus hides the keyboard, so moving focus between boxes does not leave it
        // open for a locked box.
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GAManager(requireContext()).trackEvent(MallEvents.PARKING_ENTER_CODE);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        // The argument step is applied only on first creation, so re-creation does not overwrite
        // the step the view model already holds.
        if (getArguments() != null && savedInstanceState == null) {
            int step = getArguments().getInt(PARAM_REQUEST_ENTER_CODE, 0);
            viewModel.step.setValue(step);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The biometric prompt is offered only when this fragment sits in the container inside
        // ParkingHomeFragment and that host's current tab position is 2.
        Fragment parent = getParentFragment();
        if (parent instanceof ContainerSmartParkingFragment) {
            Fragment grandParent = parent.getParentFragment();
            if (grandParent instanceof ParkingHomeFragment) {
                ParkingHomeFragment parkingHomeFragment = (ParkingHomeFragment) grandParent;
                if (parkingHomeFragment.getCurrentTabPosition() == 2)
                    showBiometric();
            }
        }
    }

    @Override
    public void onSuccess() {
        // Setting the boxes in order fires each text watcher, so focus advances and the fourth
        // digit submits the code for the current step. The length check guarantees four digits for
        // the four boxes.
        String value = sharedPreferencesUtil.preferences.getString("PARAM_PASSCODE_PARKING", "");
        if (!TextUtils.isEmpty(value) && value.length() == 4) {
            String[] textCode = value.split("");
            getBinding().etFirstCode.setText(textCode[0]);
            getBinding().etSecondCode.setText(textCode[1]);
            getBinding().etThirdCode.setText(textCode[2]);
            getBinding().etFourCode.setText(textCode[3]);
        }
    }

    /**
     * Prompts only with a saved passcode, the biometric preference on and strong biometrics
     * available. The result returns through onSuccess because this fragment is passed as the
     * ResultBiometric.
     */
    public void showBiometric() {
        if (!TextUtils.isEmpty(sharedPreferencesUtil.preferences.getString("PARAM_PASSCODE_PARKING", "")) &&
                sharedPreferencesUtil.preferences.getBoolean("STATE_BIOMETRIC", false)) {
            Context context = requireContext();
            BiometricManager biometricManager = BiometricManager.from(context);
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
                    BiometricManager.BIOMETRIC_SUCCESS) {
                BiometricPromptUtil.showBiometricPrompt(this, this);
            }
        }
    }
}
