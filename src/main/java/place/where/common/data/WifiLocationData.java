/*
 * Carries a Wi-Fi based position between Android components as a Parcelable. Latitude and
 * longitude are fixed at construction, while accuracy is set afterwards and travels with them
 * through writeToParcel and the Parcel constructor.
 */
package place.where.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position estimated from Wi-Fi scans, with its accuracy in metres; sent to the map in the
 * "WIFI_DATA" extra.
 */
public class WifiLocationData implements Parcelable {
    private final double latitude;
    private final double longitude;
    /**
     * Not final and not set by the public constructor, so it reads 0.0 until setAccuracy is
     * called.
     */
    private double accuracy;

    public WifiLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected WifiLocationData(Parcel in) {
        // Reads must follow the write order in writeToParcel (latitude, longitude, accuracy);
        // swapping two reads silently swaps the values.
        latitude = in.readDouble();
        longitude = in.readDouble();
        accuracy = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(accuracy);
    }

    public static final Creator<WifiLocationData> CREATOR = new Creator<WifiLocationData>() {
        @Override
        public WifiLocationData createFromParcel(Parcel in) {
            return new WifiLocationData(in);
        }

        @Override
        public WifiLocationData[] newArray(int size) {
            return new WifiLocationData[size];
        }
    };

    @Override
    public String toString() {
        return "WifiLocationData{" + latitude + ", " + longitude + ", accuracy=" + accuracy + '}';
    }
}
