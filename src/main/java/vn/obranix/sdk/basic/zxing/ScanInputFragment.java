/*
 * Fragment for typing a code by hand. The enter button or the IME Done action builds the code,
 * prepends the prefix when it is non-empty, and hands the result to the ScanInputListener. When a
 * prefix argument is given, a checkbox shows it and starts checked. Unchecking clears the prefix
 * and switches to text input; checking again takes the checkbox text as the prefix and switches to
 * numeric input. The keyboard is opened on each resume.
 */
package vn.obranix.sdk.basic.zxing;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.lazy.LazyFragment;
import vn.obranix.sdk.basic.utils.DeviceUtil;
import vn.obranix.sdk.basic.widget.LazyCheckBox;

public class ScanInputFragment extends LazyFragment {
    private AppCompatEditText etCode;
    private AppCompatImageButton ibEnter;
    private LazyCheckBox cbCode;

    /**
     * Set by the owner before any input arrives; while it is null, entered codes are silently
     * dropped.
     */
    private ScanInputListener listener;
    private String prefix;

    private final View.OnClickListener clickListener = this::onEnterClick;

    /**
     * The keyboard is hidden even when no listener is set. Example: prefix "AB" and typed "123"
     * deliver "AB123"; with an empty prefix the typed text is delivered unchanged.
     */
    private void inputResult() {
        DeviceUtil.getInstance().hideKeyboard(baseContext(), etCode);
        if (listener != null) {
            String code = etCode.getText().toString();
            if (!TextUtils.isEmpty(prefix)) {
                code = prefix + code;
            }
            listener.inputResult(code);
        }
    }

    public static void handleEnterClick(ScanInputFragment fragment, View v) {
        fragment.onEnterClick(v);
    }

    /**
     * Only the enter button's id triggers submission.
     */
    private void onEnterClick(View v) {
        if (R.id.ib_enter == v.getId()) {
            inputResult();
        }
    }

    public static ScanInputFragment newInstance(String prefix) {
        Bundle bundle = new Bundle();
        bundle.putString("prefix", prefix);
        ScanInputFragment fragment = new ScanInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        etCode = findView(R.id.et_code);
        ibEnter = findView(R.id.ib_enter);
        cbCode = findView(R.id.cb_code);

        ibEnter.setOnClickListener(clickListener);
        // The initial input type is text with sentence caps; checking the prefix box later
        // replaces it with a number-only type.
        etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etCode.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                inputResult();
            }
            // Returning false leaves the IME's default handling of the action in place.
            return false;
        });
        cbCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The prefix is the checkbox label, so it always matches what the user sees beside
                // the field.
                if (isChecked) {
                    prefix = cbCode.getText().toString();
                    etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    prefix = "";
                    etCode.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        // The checked listener is registered above, so setChecked(true) fires it when the state
        // changes; it reapplies the prefix from the label and switches to numeric input.
        if (!TextUtils.isEmpty(prefix)) {
            cbCode.setVisibility(View.VISIBLE);
            cbCode.setText(prefix);
            cbCode.setChecked(true);
        }
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_input_code;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("prefix")) {
                prefix = bundle.getString("prefix");
            }
        }
    }

    @Override
    public void onResume() {
        // Focuses the field and raises the keyboard each time the fragment becomes visible.
        super.onResume();
        DeviceUtil.getInstance().openKeyboard(baseContext(), etCode);
    }

    public void setOnInputListener(ScanInputListener listener) {
        this.listener = listener;
    }
}
