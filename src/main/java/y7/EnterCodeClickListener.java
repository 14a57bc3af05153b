/*
 * Routes a view click to one of two static handlers on EnterCodeFragment, chosen by the kind fixed
 * at construction: kind 0 goes to onResendClick and any other value goes to onSubmitOtpClick, each
 * receiving the fragment and the clicked view.
 */
package y7;

import android.view.View;

import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeFragment;

public final class EnterCodeClickListener implements View.OnClickListener {
    public final EnterCodeFragment fragment;
    public final int kind;

    public EnterCodeClickListener(EnterCodeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EnterCodeFragment.onResendClick(this.fragment, view);
                return;
            default:
                EnterCodeFragment.onSubmitOtpClick(this.fragment, view);
                return;
        }
    }
}
