/*
 * Dialog that switches between two input modes. updateMode stores the mode, swaps the highlight
 * colours of two labels, shows one of two indicator views, and sets the matching title and guide
 * text. The binding must be assigned before updateMode is called, because the constructor does not
 * create it.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivevex.app.R;
import com.brivevex.app.databinding.EvoucherInputDialogLayoutBinding;

public class InputVoucherCodeDialog extends Dialog {

    public final static int defaultMode = 0;
    public OnClickConfirmListener confirmListener;
    public EvoucherInputDialogLayoutBinding binding;
    /**
     * Holds the last value passed to updateMode, so callers can check which input is active.
     */
    public int mode;

    public InputVoucherCodeDialog(@NonNull Context context) {
        super(context);


    }

    // Mode 2 selects voucher-code input; any other mode selects event-code input.
    public final void updateMode(int mode) {
        this.mode = mode;

        if (mode == 2) {
            binding.textView2.setTextColor(getContext().getResources().getColor(R.color.grey_target_progress));
            binding.textView4.setTextColor(getContext().getResources().getColor(R.color.colorAccent));

            // INVISIBLE keeps the hidden indicator's space, so switching modes does not shift the
            // layout.
            binding.view.setVisibility(View.INVISIBLE);
            binding.view2.setVisibility(View.VISIBLE);

            binding.textView3.setText(getContext().getString(R.string.input_voucher_code));
            binding.textView.setText(getContext().getString(R.string.voucher_code_guide_text));

        } else {
            binding.textView2.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            binding.textView4.setTextColor(getContext().getResources().getColor(R.color.grey_target_progress));

            binding.view2.setVisibility(View.INVISIBLE);
            binding.view.setVisibility(View.VISIBLE);

            binding.textView3.setText(getContext().getString(R.string.input_event_code));
            binding.textView.setText(getContext().getString(R.string.event_code_guide_text));

        }

    }
}
