/*
 * Click listener that closes an AllRouteDialog on any click.
 */
package lorsalia.listeners;

import android.view.View;

import com.brivevex.app.ui.feature.bustracking.dialog.AllRouteDialog;

public final class AllRouteDismissListener implements View.OnClickListener {

    public final int type;

    public final AllRouteDialog dialog;

    public AllRouteDismissListener(AllRouteDialog allRouteDialog, int i) {
        type = i;
        dialog = allRouteDialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss, so the type passed to the constructor makes no difference to the
        // outcome, and any int works.
        switch (type){
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
