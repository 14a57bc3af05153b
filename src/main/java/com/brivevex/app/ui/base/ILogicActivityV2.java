/*
 * Subclass of the booking SDK's ILogicActivity that supplies the app's own layout through
 * layoutResource and, after either onCreate variant runs, sets decor-fits-system-windows to true
 * so content is laid out inside the system bars instead of behind them.
 */
package com.brivevex.app.ui.base;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.core.view.WindowCompat;

import com.brivevex.app.R;

import vn.obranix.sdk.booking.ILogicActivity;

public class ILogicActivityV2 extends ILogicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_ilogic;
    }
}
