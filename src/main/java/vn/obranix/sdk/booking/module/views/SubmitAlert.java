/*
 * Shows a two-button confirmation dialog from a layout resource and reports the choice through
 * BaseDialog's positive or negative send, with no payload. createView gives each button an
 * AlertClickListener, which calls back through the static helpers to reach the private handlers.
 */
package vn.obranix.sdk.booking.module.views;

import android.os.Bundle;
import android.view.View;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseDialog;
import vn.obranix.sdk.basic.widget.LazyButton;

public class SubmitAlert extends BaseDialog {
    /**
     * These static entry points let AlertClickListener reach the private handlers without making
     * them public.
     */
    public static void onAcceptClick(SubmitAlert alert, View view) {
        alert.acceptClick(view);
    }

    public static void onCancelClick(SubmitAlert alert, View view) {
        alert.cancelClick(view);
    }

    public static SubmitAlert newInstance() {
        SubmitAlert newInstance = new SubmitAlert();
        return newInstance;
    }


    private void acceptClick(View submitView) {
        this.sendPositive(null);
    }

    private void cancelClick(View submitView) {
        this.sendNegative(null);
    }


    @Override
    public void createView(Bundle savedInstanceState) {
        LazyButton btAccept = (LazyButton) this.findView(R.id.bt_accept);
        LazyButton btCancel = (LazyButton) this.findView(R.id.bt_cancel);
        // Index 0 must stay on the accept button, because AlertClickListener treats 0 as accept
        // and every other index as cancel.
        btAccept.setOnClickListener(new AlertClickListener(this, 0));
        btCancel.setOnClickListener(new AlertClickListener(this, 1));
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_submit_alert;
    }

}
