/*
 * Gson fills a point's latitude and longitude from the JSON keys "lat" and "lng". There are no
 * setters, so a missing key leaves 0.0.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One corner of a parking area's outline.
 */
@Keep
public class LatLngModel {
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
