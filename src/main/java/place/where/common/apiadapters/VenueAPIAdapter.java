/*
 * Sends GET requests to the indoor-map server through one Volley queue that all instances share,
 * created by the first constructor call. Each public method builds a path under BASE_URL with its
 * query parameters and passes the builder to get. get adds the app id and the language, sets a
 * JSON Accept header and the retry policy, and queues the request. Replies and errors go to the
 * caller's listeners as text, so every request needs an adapter built first.
 */
package place.where.common.apiadapters;

import android.content.Context;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import place.where.common.app.ApplicationLoader;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Constants;

/**
 * Volley client of the indoor-map server: venues, POIs, routes and parking. Replies reach the
 * given listeners as text, on the main thread.
 */
public class VenueAPIAdapter {
    public static final String BASE_URL = "https://api.mall.example/indoor/v1/";
    private static RequestQueue sRequestQueue;

    public VenueAPIAdapter(Context context) {
        // Locking on the class makes the null check and the creation one step, so adapters built
        // on two threads cannot start two queues.
        synchronized (VenueAPIAdapter.class) {
            if (sRequestQueue == null) {
                // The application context keeps the static queue and its cache from holding a
                // shorter-lived context.
                sRequestQueue = newRequestQueue(context.getApplicationContext());
            }
        }
    }

    /**
     * A started queue over HttpURLConnection with a disk cache; Volley.newRequestQueue would also
     * link the legacy Apache HTTP stack.
     */
    static RequestQueue newRequestQueue(Context context) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        // The queue only handles requests once started; its disk cache sits in a "volley" folder
        // under the app's cache directory.
        queue.start();
        return queue;
    }

    private void get(Uri.Builder uri, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        uri.appendQueryParameter(Constants.API_PARAMS.APP_ID, Constants.API_PARAMS.AEON_APP_ID);
        // The current language is read twice; when it is null, no lang parameter is sent.
        if (ApplicationLoader.getCurrentLanguage() != null) {
            uri.appendQueryParameter("lang", ApplicationLoader.getCurrentLanguage());
        }
        StringRequest request = new StringRequest(Request.Method.GET, uri.build().toString(), listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put(Constants.API_PARAMS.ACCEPT, Constants.API_PARAMS.APPLICATION_JSON);
                return headers;
            }
        };
        // The timeout and the retry count come from Constants; the backoff multiplier is Volley's
        // default.
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.API_PARAMS.DEFAULT_TIMEOUT_MS,
                Constants.API_PARAMS.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        sRequestQueue.add(request);
    }

    /**
     * buildUpon lets callers append query parameters to the parsed path; for example, "venues/" +
     * 42 gives BASE_URL followed by venues/42.
     */
    private static Uri.Builder url(String path) {
        return Uri.parse(BASE_URL + path).buildUpon();
    }

    /** GET venues?publish-date=: the venues of the app, the venue list as JSON array. */
    public void searchNearbyVenues(Response.Listener<String> listener, Response.ErrorListener errorListener, long publishTime) {
        get(url("venues").appendQueryParameter(Constants.API_PARAMS.PUBLISH_DATE, String.valueOf(publishTime)), listener, errorListener);
    }

    /** GET venues/{id}: one venue with its floors, POIs, nodes and Wi-Fi points. */
    public void getInfoOfVenue(long venueId, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("venues/" + venueId), listener, errorListener);
    }

    /**
     * The private key goes in the query string under the TOKEN parameter name.
     */
    public void checkPrivateKeyOfVenue(Response.Listener<String> listener, Response.ErrorListener errorListener, long venueId, String privateKey) {
        get(url("venues/" + venueId + "/check-key").appendQueryParameter(Constants.API_PARAMS.TOKEN, privateKey), listener, errorListener);
    }

    public void getInfoOfOutdoorNodes(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("outdoor-nodes"), listener, errorListener);
    }

    /**
     * Only the two venues' ids are sent, as the origin and destination parameters.
     */
    public void findRouteBetweenVenues(VenueModel fromVenue, VenueModel destVenue, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("venue-routes")
                .appendQueryParameter(Constants.API_PARAMS.ORIGIN_VENUE_ID, String.valueOf(fromVenue.getId()))
                .appendQueryParameter(Constants.API_PARAMS.DEST_VENUE_ID, String.valueOf(destVenue.getId())), listener, errorListener);
    }

    /**
     * As for venues, only the two POIs' ids are sent as origin and destination.
     */
    public void findRouteBetweenPois(PoiModel fromPoi, PoiModel destPoi, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("routes")
                .appendQueryParameter(Constants.API_PARAMS.ORIGIN_POI_ID, String.valueOf(fromPoi.getId()))
                .appendQueryParameter(Constants.API_PARAMS.DEST_POI_ID, String.valueOf(destPoi.getId())), listener, errorListener);
    }

    public void getInfoOfPoi(PoiModel poiModel, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("pois/" + poiModel.getId()), listener, errorListener);
    }

    public void getTopPoiAeon(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("pois/top"), listener, errorListener);
    }

    /**
     * The id is sent as the venue id parameter of the parking query.
     */
    public void getParking(long id, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("parking").appendQueryParameter(Constants.API_PARAMS.VENUE_ID, String.valueOf(id)), listener, errorListener);
    }

    public void getAppInfo(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(url("app-info"), listener, errorListener);
    }
}
