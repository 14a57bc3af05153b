/*
 * Shows a cancellable, full-width dialog where the user picks one of two tabs, event code or
 * voucher code, and types a code. Every constructor runs init, which inflates the binding, sizes
 * the window, selects the event tab and wires the buttons. The selected tab is stored in
 * voucherCodeType. When OK is pressed, that type and the trimmed text go to the confirm listener,
 * and the dialog stays open.
 */
package com.brivevex.app.aeon_haiphong.tabhome.evoucher;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevex.app.R;
import com.brivevex.app.databinding.EvoucherInputDialogLayoutBinding;

public class InputVoucherCodeDialog extends Dialog {
    private EvoucherInputDialogLayoutBinding binding;

    private OnClickConfirmListener onClickConfirmListener;
    /**
     * Holds EVENT_CODE_TYPE or VOUCHER_CODE_TYPE, and it changes only through setViewByType.
     */
    private int voucherCodeType;
    public static final int EVENT_CODE_TYPE = 1;
    public static final int VOUCHER_CODE_TYPE = 2;


    public InputVoucherCodeDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public InputVoucherCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected InputVoucherCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Sets the title and content from string resource ids. Switching tabs overwrites both texts
     * again. Calls made before init has run do nothing.
     */
    public void setContent(int title, int content, int image){
        if (binding == null) return;
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
    }


    /**
     * Without a listener, OK does nothing. The listener can be set at any time before OK is
     * pressed.
     */
    public void setConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    private void init() {
        binding = EvoucherInputDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A null background removes the default window frame so only the layout's own
            // background shows.
            window.setBackgroundDrawable(null);
            window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // This must come after the binding is created, because setViewByType writes to its views.
        setViewByType(EVENT_CODE_TYPE);

        binding.btnDialogClose.setOnClickListener(v -> dismiss());
        // Empty or whitespace-only input is ignored. For example, "  AB12 " is sent as "AB12".
        binding.btnOk.setOnClickListener(v -> {
            if (onClickConfirmListener != null
                    && binding.edtCode.getText().toString().trim().length() > 0)
                onClickConfirmListener.onClickCheckCode(voucherCodeType, binding.edtCode.getText().toString().trim());
        });

        binding.tvEventType.setOnClickListener(view -> setViewByType(EVENT_CODE_TYPE));

        binding.tvVoucherType.setOnClickListener(view -> setViewByType(VOUCHER_CODE_TYPE));

    }


    /**
     * Any value other than VOUCHER_CODE_TYPE is treated as the event tab. The method highlights
     * the chosen tab, shows its indicator, and replaces the title and guide text.
     */
    private void setViewByType(int type) {
        voucherCodeType = type;
        if (type == VOUCHER_CODE_TYPE) {
            binding.tvEventType.setTextColor(getContext().getResources().getColor(R.color.grey_target_progress));
            binding.tvVoucherType.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            binding.indicatorEventCode.setVisibility(View.INVISIBLE);
            binding.indicatorVoucherCode.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(getContext().getString(R.string.input_voucher_code));
            binding.tvContent.setText(getContext().getString(R.string.voucher_code_guide_text));
        } else {
            binding.tvEventType.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            binding.tvVoucherType.setTextColor(getContext().getResources().getColor(R.color.grey_target_progress));
            binding.indicatorVoucherCode.setVisibility(View.INVISIBLE);
            binding.indicatorEventCode.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(getContext().getString(R.string.input_event_code));
            binding.tvContent.setText(getContext().getString(R.string.event_code_guide_text));
        }
    }

}
