/*
 * A plain Dialog with no behaviour beyond its constructor; view is a public holder field.
 */
package com.brivevex.app.ui.feature.bustracking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AllRouteDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;
    public View view;

    public AllRouteDialog(Context context) {
        super(context);
    }

}
