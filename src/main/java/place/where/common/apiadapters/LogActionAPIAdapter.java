/*
 * Posts usage logs to the indoor-map server as form parameters. Both log methods put in the app
 * id, add their own fields, and pass the map to post. post sends it to BASE_URL plus the given
 * path through this adapter's queue, and its listeners do nothing with the reply or the error.
 */
package place.where.common.apiadapters;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import place.where.common.domainmodels.LocationLogModel;
import place.where.common.utils.Constants;

/**
 * Sends the user's actions and locations to the indoor-map server; replies and failures are
 * ignored.
 */
public class LogActionAPIAdapter {
    private final RequestQueue mRequestQueue;

    public LogActionAPIAdapter(Context context) {
        // Uses the application context, so the queue does not hold on to the caller's context;
        // each adapter builds and starts its own queue, unlike VenueAPIAdapter's shared one.
        mRequestQueue = VenueAPIAdapter.newRequestQueue(context.getApplicationContext());
    }

    /** POST log-actions with the action (1 open, 2 search, 3 view), object type and name. */
    public void logAction(int action, int objectType, String objectName) {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.API_PARAMS.APP_ID, Constants.API_PARAMS.AEON_APP_ID);
        params.put(Constants.API_PARAMS.ACTION, String.valueOf(action));
        params.put(Constants.API_PARAMS.OBJECT_TYPE, String.valueOf(objectType));
        params.put(Constants.API_PARAMS.OBJECT_NAME, objectName);
        // With the path "log-actions" the request goes to BASE_URL followed by log-actions.
        post("log-actions", params);
    }

    /** POST log-locations with the device's position. */
    public void logLocation(LocationLogModel model) {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.API_PARAMS.APP_ID, Constants.API_PARAMS.AEON_APP_ID);
        params.put(Constants.API_PARAMS.GPS_LATITUDE, String.valueOf(model.latitude));
        params.put(Constants.API_PARAMS.GPS_LONGITUDE, String.valueOf(model.longitude));
        // String.valueOf turns a null field into the text "null", so the parameter is still sent.
        params.put(Constants.API_PARAMS.WIFI_NAME, String.valueOf(model.wifiName));
        params.put(Constants.API_PARAMS.DEVICE_IMEI, String.valueOf(model.deviceIMEI));
        params.put(Constants.API_PARAMS.DEVICE_MAC, String.valueOf(model.deviceMacAddress));
        params.put(Constants.API_PARAMS.DEVICE_TYPE, String.valueOf(model.deviceType));
        post("log-locations", params);
    }

    private void post(String path, final Map<String, String> params) {
        mRequestQueue.add(new StringRequest(Request.Method.POST, VenueAPIAdapter.BASE_URL + path, response -> {
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads this map through getParams and form-encodes it into the POST body.
                return params;
            }
        });
    }
}
