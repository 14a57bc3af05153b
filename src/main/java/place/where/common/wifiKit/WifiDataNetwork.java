package place.where.common.wifiKit;

import place.where.common.domainmodels.WifiModel;

/**
 * One network of a Wi-Fi scan: its BSSID, signal level and the distance estimated from them, and
 * the venue's access point with that MAC address once matched.
 */
public class WifiDataNetwork {
    private final String bssid;
    private final int level;
    private final double distance;
    private WifiModel wifiModel;

    public WifiDataNetwork(String bssid, int level, int frequency) {
        this.bssid = bssid;
        this.level = level;
        this.distance = DistanceUtils.calculateDistance(level, frequency);
    }

    public String getBssid() {
        return bssid;
    }

    public int getLevel() {
        return level;
    }

    public double getDistance() {
        return distance;
    }

    public WifiModel getWifiModel() {
        return wifiModel;
    }

    public void setWifiModel(WifiModel wifiModel) {
        this.wifiModel = wifiModel;
    }
}
