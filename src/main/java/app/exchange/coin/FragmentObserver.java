package app.exchange.coin;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.base.dialog.SubmitInfoDialog;
import com.google.android.gms.maps.GoogleMap;

import where.place.poc.fragment.LocationObserver;

/**
 * Observer that sends each changed value to one owner's static handler, chosen by type.
 */
public final class FragmentObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * Type and target must agree; a wrong pairing throws ClassCastException only when a value
     * arrives.
     */
    public FragmentObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The type selects which owner's handler receives the changed value.
        switch (type) {
            // Types 0 to 5 and 7 have no caller left: the exchange-coin, MVVM base, profile,
            // store-search, event-registration, survey and phone-input screens observe their
            // values themselves. Type 6 takes the value as Object.
            case 0: case 1: case 2: case 3: case 4: case 5: case 7:
                return;
            case 6:
                SubmitInfoDialog.onErrorChanged((SubmitInfoDialog) target, obj);
                return;
            // Any type other than 0 to 7, negatives included, expects a LocationObserver target
            // and a GoogleMap value.
            default:
                LocationObserver.onMapReady((LocationObserver) target, (GoogleMap) obj);
                return;
        }
    }
}
