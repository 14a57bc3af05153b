/*
 * Declares the storage operations for venues, sub-venues, floors, POIs and their ads, Wi-Fi
 * entries, stair links, offline indoor routes, visit history, selected floors and per-venue fetch
 * times, which DatabaseManager implements over SQLite with greenDAO.
 */
package place.where.common.databasemanager;

import java.util.List;

import place.where.common.database.DBFloor;
import place.where.common.database.DBFloorStairNeighbor;
import place.where.common.database.DBLocalVenue;
import place.where.common.database.DBNode;
import place.where.common.database.DBOfflineIndoorRoute;
import place.where.common.database.DBPoi;
import place.where.common.database.DBPoiAds;
import place.where.common.database.DBSubVenue;
import place.where.common.database.DBVenue;
import place.where.common.database.DBVenueHistory;
import place.where.common.database.DBWifi;
import place.where.common.database.VenueGotInfoTime;

public interface IDatabaseManager {
    /**
     * In DatabaseManager, the manager must be obtained again through getInstance after this call.
     */
    void closeDbConnections();
    void deleteAccount();
    void deleteAllDataOfVenue(long venueid);
    void deleteAllPoiOfFloor(long floorId);
    void deleteAllVenues();
    void deleteFloorByID(long floorId);
    void deleteSubVenueByParentVenueId(long parentVenueId);
    void dropDatabase();
    List<DBVenue> getAllVenues();
    DBFloor getFloorByID(long floorId);
    List<DBFloorStairNeighbor> getFloorStairNeighbor(long startPlaceId, long destPlaceId);
    /**
     * Newest first by last visit, at most limit entries.
     */
    List<DBVenueHistory> getLimitVenueHistory(int limit);
    /**
     * DatabaseManager falls back to the reverse direction when no route is stored as given.
     */
    List<DBOfflineIndoorRoute> getOfflineIndoorRoute(long startPlaceId, long destPlaceId);
    List<DBPoiAds> getPoiAdsByPOIId(long poiId);
    /**
     * Returns -1 in DatabaseManager when the venue has no local record.
     */
    int getSelectedFloorLevelOfVenue(Long venueId);
    List<DBSubVenue> getSubVenueByParentId(long parentId);
    /**
     * Returns 0 in DatabaseManager when no fetch time is stored.
     */
    long getTimeOfGotInfoFromAPIByVenueId(long venueId);
    DBVenue getVenueById(Long venueId);
    List<DBWifi> getWifiListByFloor(long floorId);
    void insertListFloor(List<DBFloor> dbFloorList);
    void insertListFloorNeighbor(List<DBFloorStairNeighbor> dbFloorStairNeighborList);
    void insertListNodes(List<DBNode> dbNodeList);
    void insertListOfflineIndoorRoute(List<DBOfflineIndoorRoute> dbOfflineIndoorRouteList);
    void insertListPois(List<DBPoi> dbPoiList);
    void insertListPoisAds(List<DBPoiAds> dbPoiAdsList);
    void insertOrReplaceListVenues(List<DBVenue> dbVenueList);
    void insertOrReplaceListWifi(List<DBWifi> dbWifiList);
    void insertOrReplaceLocalVenue(DBLocalVenue dbLocalVenue);
    /**
     * Returns the same object that was passed in.
     */
    DBVenue insertOrReplaceVenue(DBVenue dbVenue);
    void insertOrReplaceVenueGotInfoTime(VenueGotInfoTime venueGotInfoTime);
    void insertOrReplaceVenueHistory(DBVenueHistory dbVenueHistory);
    void insertSubVenueByParentVenueId(long parentVenueId, long venueId);
    void updateFloorModel(DBFloor dbFloor);
    void updateVenue(DBVenue dbVenue);
}
