package place.where.common.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.VenueModel;

public class MapHelper {
    private static final String TAG = "MapHelper";
    private static final double EQUATOR_LENGTH = 40075004; // in meters
    private static final int EARTH_RADIUS = 6371; // in km

    /**
     * Heading in degrees clockwise from north, in the range -180 to 180.
     */
    public static double calculateBearing(LatLng currentLatLng, LatLng destLatLng){
        return calculateBearing(currentLatLng.latitude, currentLatLng.longitude, destLatLng.latitude, destLatLng.longitude);
    }

    /**
     * Gets the distance in meters
     * @param currentLatLng
     * @param destLatLng
     * @return
     */
    public static double calculateDistance(LatLng currentLatLng, LatLng destLatLng){
        return SphericalUtil.computeDistanceBetween(currentLatLng, destLatLng);
    }

    /**
     * The builder returns the smallest box enclosing both points. Which corner gets which latitude
     * therefore does not change the result.
     */
    public static LatLngBounds buildLatLngBound(FloorModel floorModel){

        double topLeftLat = floorModel.getPathBottomRightLat();
        double topLeftLong = floorModel.getPathTopLeftLong();

        double bottomRightLat = floorModel.getPathTopLeftLat();
        double bottomRightLong = floorModel.getPathBottomRightLong();

        LatLng topLeft = new LatLng(topLeftLat, topLeftLong);
        LatLng bottomRight = new LatLng(bottomRightLat, bottomRightLong);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(bottomRight);
        builder.include(topLeft);

        return builder.build();
    }

    /**
     * Uses Google utilities to calculate the distance between venue center location and current location
     * @param venueList
     * @param currentLat
     * @param currentLng
     */
    public static void calculateDistanceOfVenuesToLocation(List<VenueModel> venueList, double currentLat, double currentLng) {

        // Writes the distance into each venue in place. An empty list changes nothing.
        for(VenueModel venueModel : venueList){
            double dist = calculateDistance(venueModel.getVenueCenterLat(), venueModel.getVenueCenterLong(),
                    currentLat, currentLng);
            venueModel.setDistanceToCurrentLocation(dist);
        }
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        dist = dist * 1.609344 * 1000; //meters
        return (dist);
    }

    /**
     * Gets distance between 2 latitude/longitude pairs
     * @param lat1
     * @param lon1
     * @param lat2
     * @param lon2
     * @return
     */
    public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        LatLng latLng1 = new LatLng(lat1, lon1);
        LatLng latLng2 = new LatLng(lat2, lon2);

        return calculateDistance(latLng1, latLng2);
    }

    /**
     * Gets bearing in degrees
     * @param lat1
     * @param long1
     * @param lat2
     * @param long2
     * @return
     */
    public static double calculateBearing(double lat1, double long1, double lat2, double long2){
        LatLng latLng1 = new LatLng(lat1, long1);
        LatLng latLng2 = new LatLng(lat2, long2);

        return SphericalUtil.computeHeading(latLng1, latLng2);
    }

    /**
     * Map resolution
     * (pixel size/zoom)*2*pi*R = number of layer pixels on equator
     * @param mapPictureSize
     * @param distance
     * @return
     */
    public static int calculateZoomLevel(int mapPictureSize, double distance) {
        int zoomLevel = 1;
        double scale = 156542.98437500f; // max zoom(1) res
        while (scale*(double)mapPictureSize > distance) {
            scale /= 2;
            zoomLevel++;
        }

        return zoomLevel;
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
