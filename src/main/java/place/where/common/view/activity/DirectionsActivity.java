/*
 * Shows the directions layout in an activity that does not close when the user touches outside its
 * window, and records its screen name for the inherited base activity.
 */
package place.where.common.view.activity;

import android.os.Bundle;

import place.where.aeon.R;

public class DirectionsActivity extends TorreviaActivity {
    private static final String TAG = DirectionsActivity.class.getSimpleName();

    public DirectionsActivity(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directions);
        // With false, a touch outside a dialog-style window does not finish the activity.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setScreenName() {
        screenName = "SearchPOIDirection";
    }

}
