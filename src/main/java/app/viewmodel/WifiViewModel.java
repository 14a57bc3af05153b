/*
 * Holds two MutableLiveData fields, both created without a value when the view model is built.
 * They are raw-typed, so any object type can be posted.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class WifiViewModel extends AndroidViewModel {
    public final MutableLiveData locationData;
    public final MutableLiveData statusData;

    public WifiViewModel(Application application) {
        super(application);
        locationData = new MutableLiveData<>();
        statusData = new MutableLiveData<>();
    }
}
