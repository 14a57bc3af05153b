package place.where.common.wifiKit;

public class DistanceUtils {
    // Tính toán khoảng cách dựa trên công thức Friss
    public static double calculateDistance(double rssi, double frequency)
    {
        double txPower = 27.55 - (20 * Math.log10(frequency));
        // Only the magnitude of rssi is used, so -60 and 60 give the same distance.
        double distance = Math.pow(10, (Math.abs(rssi) + txPower) / (20));
        return distance;
    }
}
