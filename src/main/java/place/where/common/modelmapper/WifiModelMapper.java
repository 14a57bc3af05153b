/*
 * Converts Wi-Fi access point records between DBWifi rows and WifiModel objects through static
 * methods, with list versions that map element by element. Both directions copy the same seven
 * fields: floor id, floor level, MAC address, SSID, latitude, longitude and id.
 */
package place.where.common.modelmapper;

import java.util.ArrayList;
import java.util.List;

import place.where.common.database.DBWifi;
import place.where.common.domainmodels.WifiModel;

public class WifiModelMapper {
    /**
     * Static, so callers use it without creating a mapper instance.
     */
    public static WifiModel transform(DBWifi dbWifi) {
        WifiModel model = new WifiModel();
        model.setFloorId(dbWifi.getFloorId());
        model.setMacAddress(dbWifi.getMacAddress());
        model.setFloorLevel(dbWifi.getFloorLevel());

        model.setLongitude(dbWifi.getLongitude());
        model.setId(dbWifi.getId());
        model.setSsid(dbWifi.getSsid());
        model.setLatitude(dbWifi.getLatitude());
        return model;
    }
    /**
     * The input must not be null; an empty list gives an empty list, and order is kept.
     */
    public static List<WifiModel> transformWifiDBList(List<DBWifi> items){
        List<WifiModel> wifiList = new ArrayList<>();
        for (DBWifi item : items){
            WifiModel wifiModel = WifiModelMapper.transform(item);
            wifiList.add(wifiModel);
        }
        return wifiList;
    }
    public static DBWifi transform(WifiModel wifiModel) {
        DBWifi dbWifi = new DBWifi();
        dbWifi.setFloorId(wifiModel.getFloorId());
        dbWifi.setMacAddress(wifiModel.getMacAddress());
        dbWifi.setFloorLevel(wifiModel.getFloorLevel());

        dbWifi.setLongitude(wifiModel.getLongitude());
        dbWifi.setId(wifiModel.getId());
        dbWifi.setSsid(wifiModel.getSsid());
        dbWifi.setLatitude(wifiModel.getLatitude());
        return dbWifi;
    }
    /**
     * Same contract as transformWifiDBList in the write direction; overloading on the list's
     * element type selects this version for a List of WifiModel.
     */
    public static List<DBWifi> transform(List<WifiModel> items){
        List<DBWifi> wifiModels = new ArrayList<>();
        for (WifiModel wifiModel:items){
            DBWifi dbWifi = WifiModelMapper.transform(wifiModel);
            wifiModels.add(dbWifi);
        }
        return wifiModels;
    }
}
