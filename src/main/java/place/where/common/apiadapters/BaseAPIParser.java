package place.where.common.apiadapters;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import place.where.aeon.R;
import android.content.Context;
import place.where.common.utils.Constants;

/**
 * Reads the server's envelope ({"status_code": 200, "message": ..., "<key>": ...}) and its error
 * replies.
 */
public class BaseAPIParser {
    protected final Application app;

    public BaseAPIParser(Application application) {
        this.app = application;
    }

    /**
     * "1, 2,x,3" with separator "," gives [1, 2, 3]: blank and non-numeric parts are skipped, and
     * a null or empty value gives an empty list.
     */
    public static List<Long> parseStringIntoListNumber(String value, String separator) {
        List<Long> numbers = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return numbers;
        }
        for (String part : value.split(java.util.regex.Pattern.quote(separator))) {
            try {
                numbers.add(Long.parseLong(part.trim()));
            } catch (NumberFormatException ignored) {
                // not a number: skipped
            }
        }
        return numbers;
    }

    /**
     * Success means status code 200 (or none given) and the key present; the value is the key's
     * JSON text, or the plain string when it is a string.
     */
    protected ResponseObject transformToResponseObject(String responseString, String key) {
        ResponseObject responseObject = new ResponseObject();
        try {
            JSONObject json = new JSONObject(responseString);
            responseObject.statusCode = json.optInt(Constants.API_RESPONSE_KEY.STATUS_CODE, Constants.API_STATUS_CODE.SUCCESS);
            responseObject.message = json.optString(Constants.API_RESPONSE_KEY.MESSAGE, null);
            if (json.has(key) && !json.isNull(key)) {
                responseObject.value = String.valueOf(json.get(key));
            }
            responseObject.success = responseObject.statusCode == Constants.API_STATUS_CODE.SUCCESS && responseObject.value != null;
        } catch (JSONException | NullPointerException e) {
            responseObject.success = false;
        }
        return responseObject;
    }

    /**
     * The server's message when the error reply carries one, otherwise a text for the kind of
     * failure.
     */
    public String getErrorMessage(VolleyError error, Context applicationLoader) {
        NetworkResponse response = error == null ? null : error.networkResponse;
        if (response != null && response.data != null) {
            try {
                String message = new JSONObject(new String(response.data, StandardCharsets.UTF_8))
                        .optString(Constants.API_RESPONSE_KEY.MESSAGE, "");
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
            } catch (JSONException ignored) {
                // not an envelope: falls through to the generic texts
            }
        }
        if (error instanceof TimeoutError) {
            return applicationLoader.getString(R.string.error_generic_server_timeout);
        } else if (error instanceof NoConnectionError) {
            return applicationLoader.getString(R.string.error_no_internet);
        } else if (error instanceof AuthFailureError) {
            return applicationLoader.getString(R.string.error_auth_failed);
        } else if (error instanceof ParseError) {
            return applicationLoader.getString(R.string.error_parsing_failed);
        }
        return applicationLoader.getString(R.string.error_generic_server_down);
    }

    public static class ResponseObject {
        private boolean success;
        private int statusCode;
        private String value;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
