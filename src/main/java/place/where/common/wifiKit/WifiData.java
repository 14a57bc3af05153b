/*
 * Wraps each scan result as a WifiDataNetwork, whose constructor estimates a distance, and sorts
 * the list once, at construction, by that distance.
 */
package place.where.common.wifiKit;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The networks of one Wi-Fi scan, nearest first.
 */
public class WifiData {
    private final List<WifiDataNetwork> networks = new ArrayList<>();

    /**
     * A null scan list gives an empty network list rather than an error.
     */
    public WifiData(List<ScanResult> scanResults) {
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                networks.add(new WifiDataNetwork(result.BSSID, result.level, result.frequency));
            }
        }
        // Sorts ascending, so the nearest network is at index 0. Collections.sort is stable, so
        // networks with equal distances keep their scan order.
        Collections.sort(networks, new Comparator<WifiDataNetwork>() {
            @Override
            public int compare(WifiDataNetwork a, WifiDataNetwork b) {
                return Double.compare(a.getDistance(), b.getDistance());
            }
        });
    }

    /**
     * Returns the internal list itself, so changes made by a caller change this object.
     */
    public List<WifiDataNetwork> getNetworks() {
        return networks;
    }
}
