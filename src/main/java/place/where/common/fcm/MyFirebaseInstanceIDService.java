/*
 * Whenever Firebase refreshes the registration token, the service fetches the current token and
 * stores it in the app's default shared preferences under "FIREBASE_TOKEN".
 */
package place.where.common.fcm;

import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import place.where.common.utils.Log;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseInstanceIDService";

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "onTokenRefresh");
        saveTokenToPref(refreshedToken);
    }

    private void saveTokenToPref(String token) {
        PreferenceManager
                .getDefaultSharedPreferences(this.getApplicationContext())
                .edit()
                .putString("FIREBASE_TOKEN", token)
                .commit();
    }
}
