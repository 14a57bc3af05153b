/*
 * Plain record of one device location reading: coordinates, Wi-Fi name and device identifiers in
 * public mutable fields.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

@Keep
public class LocationLogModel {
    public double latitude;
    public double longitude;
    public String wifiName;
    public String deviceIMEI;
    public String deviceMacAddress;

    /**
     * Set only by the constructor, so every instance reports "Android".
     */
    public final String deviceType;

    public LocationLogModel() {
        deviceType = "Android";
    }

}
