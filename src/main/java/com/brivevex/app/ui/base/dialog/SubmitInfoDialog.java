/*
 * Collects a name, an optional email, a phone number and a mall picked from a JSON list passed in
 * the arguments, checks them, and posts them as an account request through the view model's API.
 * onCreate parses the mall list once into malls, the picker sets selectedMall, and submit refuses
 * to send until a mall is chosen. onViewCreated links the view model's loading and message
 * LiveData to a progress indicator and alerts, and wires the three buttons to the static click
 * handlers. onErrorChanged turns a request state into either the listener's onSuccess plus
 * dismissal, or error labels under the fields.
 */
package com.brivevex.app.ui.base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.exchange.coin.FragmentObserver;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.common.utils.ValidationUtils;
import com.brivevex.app.databinding.DialogSubmitInfoBinding;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.SubmitInfoViewModel;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.SubmitState;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import createaccount.listeners.SubmitInfoResponseHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks a customer who cannot finish the sign-up for name, email, phone and mall, and sends it as
 * an account request, so that the mall contacts them. The host activity, a SubmitInfoListener,
 * learns whether it was sent or cancelled.
 */
public class SubmitInfoDialog extends DialogFragment {

    /**
     * Argument key: newInstance writes it, and both onCreate and onViewCreated read it back.
     */
    private static final String ARG_LIST_MALL = "LIST_MALL";

    /**
     * Set in onCreateView; the static handlers reach the fields and error labels through it, so it
     * must be set before any of them run.
     */
    private DialogSubmitInfoBinding binding;

    private SubmitInfoViewModel viewModel;

    /**
     * Malls in the JSON order; the picker's index `which` maps straight into this list.
     */
    private final List<MallData> malls = new ArrayList<>();

    /**
     * Null until the customer picks a mall; onSubmitClick shows the mall error while it is null
     * and otherwise sends its id.
     */
    private MallData selectedMall;

    /** listMall is the JSON list of malls stored as "list_mall". */
    public static SubmitInfoDialog newInstance(String listMall) {
        SubmitInfoDialog dialog = new SubmitInfoDialog();
        Bundle args = new Bundle();
        args.putString(ARG_LIST_MALL, listMall);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String listMall = getArguments() != null ? getArguments().getString(ARG_LIST_MALL) : null;
        // A missing or empty argument leaves malls empty, and onSelectMallClick then does nothing.
        if (!TextUtils.isEmpty(listMall)) {
            try {
                List<MallData> parsed = new Gson().fromJson(listMall, new TypeToken<List<MallData>>() {
                }.getType());
                if (parsed != null) {
                    malls.addAll(parsed);
                }
            } catch (RuntimeException e) {
                // an unreadable list leaves the mall picker empty
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout is drawn; getDialog() is null
        // when the fragment is not shown as a dialog, hence the check.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DialogSubmitInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData outlive a configuration
        // change of the dialog.
        viewModel = new ViewModelProvider(this).get(SubmitInfoViewModel.class);
        viewModel.submitResult.observe(getViewLifecycleOwner(), new FragmentObserver(this, 6));
        // A null loading value counts as false and hides the progress indicator.
        viewModel.loading.observe(getViewLifecycleOwner(),
                loading -> DialogUtils.showProgress(requireActivity(), Boolean.TRUE.equals(loading)));
        viewModel.messageEvent.observe(getViewLifecycleOwner(), message -> {
            // An Integer is taken as a string resource id; any other value goes through
            // String.valueOf, so a null message shows as "null".
            String text = message instanceof Integer ? getString((Integer) message) : String.valueOf(message);
            DialogUtils.showAlert(requireContext(), text);
        });
        String listMall = getArguments() != null ? getArguments().getString(ARG_LIST_MALL) : null;
        binding.edtMall.setOnClickListener(v -> onSelectMallClick(this, listMall, v));
        binding.btnAgree.setOnClickListener(v -> onSubmitClick(this, binding, v));
        binding.btnCancel.setOnClickListener(v -> onCancelClick(this, v));
    }

    /**
     * The parent fragment is asked before the activity; with neither implementing
     * SubmitInfoListener this returns null, and the handlers still dismiss without notifying
     * anyone.
     */
    private SubmitInfoListener listener() {
        if (getParentFragment() instanceof SubmitInfoListener) {
            return (SubmitInfoListener) getParentFragment();
        }
        if (getActivity() instanceof SubmitInfoListener) {
            return (SubmitInfoListener) getActivity();
        }
        return null;
    }

    public static void onCancelClick(SubmitInfoDialog dialog, View view) {
        SubmitInfoListener listener = dialog.listener();
        if (listener != null) {
            listener.onCancel(dialog);
        }
        dialog.dismiss();
    }

    /** Lets the customer pick the mall from the stored list. */
    public static void onSelectMallClick(SubmitInfoDialog dialog, String listMall, View view) {
        if (dialog.malls.isEmpty()) {
            return;
        }
        // Every saved language other than "vi", ignoring case, counts as English, and so does no
        // saved language at all.
        boolean english = !"vi".equalsIgnoreCase(LocaleManager.getInstance().getSavedLanguage());
        String[] names = new String[dialog.malls.size()];
        for (int i = 0; i < names.length; i++) {
            MallData mall = dialog.malls.get(i);
            // For example, with English on, a mall whose nameEn is empty falls back to its name.
            names[i] = english && !TextUtils.isEmpty(mall.nameEn) ? mall.nameEn : mall.name;
        }
        new AlertDialog.Builder(dialog.requireContext())
                .setItems(names, (picker, which) -> {
                    // names was built in the same order as malls, so one index picks both the
                    // label and the mall.
                    dialog.selectedMall = dialog.malls.get(which);
                    ((TextView) dialog.binding.edtMall).setText(names[which]);
                    // Choosing a mall hides an earlier "mall required" error at once.
                    dialog.binding.tvErrorMall.setVisibility(View.GONE);
                    picker.dismiss();
                })
                .show();
    }

    /** Checks the form, then sends the account request. */
    public static void onSubmitClick(SubmitInfoDialog dialog, DialogSubmitInfoBinding binding, View view) {
        String name = binding.etName.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();
        String phone = binding.etPhoneNumber.getText().toString().trim();
        // `&=` on booleans always evaluates its right side, so all four checks run and every field
        // error shows in one pass.
        boolean valid = true;
        valid &= showError(binding.tvErrorName, name.isEmpty() ? dialog.getString(R.string.submit_info_name_required) : null);
        // An empty email passes; only a non-empty one must be well formed.
        valid &= showError(binding.tvErrorEmail, !email.isEmpty() && !ValidationUtils.isValidEmail(email)
                ? dialog.getString(R.string.login_message_email_wrong_format) : null);
        // matches() needs the whole string to fit: "0912345678" is "09" then 8 digits, and
        // "84912345678" is "84" then 9 digits. An empty phone fails, so the phone is required.
        valid &= showError(binding.tvErrorPhone, !phone.matches("(84|0[0-9])+([0-9]{8,9})")
                ? dialog.getString(R.string.error_cra_phone_invalid) : null);
        valid &= showError(binding.tvErrorMall, dialog.selectedMall == null ? dialog.getString(R.string.submit_info_mall_required) : null);
        if (!valid) {
            return;
        }
        SubmitInfoViewModel viewModel = dialog.viewModel;
        // Sends the trimmed fields and the chosen mall's id as a string; the subscription goes
        // into the view model's disposables.
        viewModel.disposables.add(viewModel.pointSystemApi.apiInterface
                .registerRequest(name, email, phone, String.valueOf(dialog.selectedMall.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> new SubmitInfoResponseHandler(viewModel, 0).invoke(d))
                .doFinally(() -> viewModel.loading.setValue(Boolean.FALSE))
                .subscribe(result -> new SubmitInfoResponseHandler(viewModel, 1).invoke(result),
                        error -> new SubmitInfoResponseHandler(viewModel, 2).invoke(error)));
    }

    /**
     * Returns true when there is nothing to show, which lets the callers combine results with
     * `&=`.
     */
    private static boolean showError(TextView errorView, String message) {
        if (message == null) {
            errorView.setVisibility(View.GONE);
            return true;
        }
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        return false;
    }

    /** The answer of the account request: success closes the dialog, a refusal shows its reasons. */
    public static void onErrorChanged(SubmitInfoDialog dialog, Object state) {
        if (state instanceof SubmitState.RequestSuccess) {
            SubmitInfoListener listener = dialog.listener();
            if (listener != null) {
                listener.onSuccess(dialog);
            }
            dialog.dismiss();
        } else if (state instanceof SubmitState.RequestFailed) {
            // Each failure field is written to one fixed label; a null field hides its label.
            SubmitState.RequestFailed failed = (SubmitState.RequestFailed) state;
            DialogSubmitInfoBinding binding = dialog.binding;
            showError(binding.tvErrorEmail, failed.errorMessage);
            showError(binding.tvErrorName, failed.errorCode);
            showError(binding.tvErrorMall, failed.errorDetail);
            showError(binding.tvErrorPhone, failed.errorTitle);
        }
    }
}
