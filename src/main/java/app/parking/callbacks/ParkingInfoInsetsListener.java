/*
 * Plays two roles in one class: an ActivityResultCallback that hands gallery or camera results to
 * ParkingInfoFragment, and a window-insets listener that sets a view's side margins. The target
 * field holds the object each role needs, and first and second are two ints that each role reads
 * in its own way.
 */
package app.parking.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment;
import com.google.android.material.search.SearchView;

public final class ParkingInfoInsetsListener implements ActivityResultCallback, OnApplyWindowInsetsListener {
    // Selects which fragment callback an activity result is forwarded to
    public final int kind;
    // A ParkingInfoFragment for activity results, MarginLayoutParams for insets
    public final Object target;
    public final int first;
    public final int second;

    public ParkingInfoInsetsListener(Object obj, int first, int second, int kind) {
        this.kind = kind;
        this.target = obj;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // The cast runs for every result, so a result callback must be built with a
        // ParkingInfoFragment as its target.
        ParkingInfoFragment parkingInfoFragment = (ParkingInfoFragment) target;
        int second = this.second;
        int first = this.first;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                // first and second pass through untouched; kind 0 goes to the gallery handler and
                // any other kind to the camera handler.
                ParkingInfoFragment.handleGalleryResult(parkingInfoFragment, first, second, activityResult);
                return;
            default:
                ParkingInfoFragment.handleCameraResult(parkingInfoFragment, first, second, activityResult);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = SearchView.g0;
        // Combining system bars and display cutout gives, on each side, the larger of the two
        // insets.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        // first and second are base margins added to the insets; for example a base of 16 with a
        // left inset of 24 gives a left margin of 40. Only left and right are set, and the insets
        // are returned unconsumed.
        marginLayoutParams.leftMargin = insets.left + this.first;
        marginLayoutParams.rightMargin = insets.right + this.second;
        return windowInsetsCompat;
    }
}
