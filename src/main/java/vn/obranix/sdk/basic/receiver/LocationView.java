/*
 * A dialog that inflates lazy_location_view and gives bt_open and bt_close one shared click
 * listener. bt_open reports a positive result and bt_close a negative one, both through
 * BaseDialog. createView looks the buttons up with findView, so it depends on that layout
 * containing both ids.
 */
package vn.obranix.sdk.basic.receiver;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseDialog;

public class LocationView extends BaseDialog {

    private final View.OnClickListener clickListener = view -> handleClick(view);

    /**
     * Lets outside code route a click through the same id check the buttons use; ids other than
     * the two buttons are ignored.
     */
    public static void dispatchClick(LocationView view, View v) {
        view.handleClick(v);
    }

    private void handleClick(View view) {
        if (R.id.bt_open == view.getId()) {
            sendPositive(null);

            return;
        }

        if (R.id.bt_close == view.getId()) {
            sendNegative(null);
        }
    }

    public static LocationView newInstance() {
        return new LocationView();
    }

    @Override
    public void createView(Bundle bundle) {
        AppCompatButton bt_open = (AppCompatButton) findView(R.id.bt_open);
        AppCompatButton bt_close = (AppCompatButton) findView(R.id.bt_close);

        bt_open.setOnClickListener(clickListener);

        bt_close.setOnClickListener(clickListener);
    }

    @Override
    public int layoutResource() {
        return R.layout.lazy_location_view;
    }

}
