/*
 * Wraps a greenDAO-backed SQLite database behind IDatabaseManager, giving reads and writes for
 * venues, floors, POIs, Wi-Fi, routes and history. Data operations open the database through
 * openReadableDb or openWritableDb, directly or through the methods they chain. Each open fetches
 * the database from the helper and replaces the shared daoMaster, daoSession and asyncSession with
 * fresh ones, so each call works in a new session. Most writes, and getAllVenues, then call
 * daoSession.clear() to empty that session's entity cache. closeDbConnections tears down the
 * helper and the singleton, after which getInstance must be used to build a new manager.
 */
package place.where.common.databasemanager;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import place.where.common.database.DBFloor;
import place.where.common.database.DBFloorStairNeighbor;
import place.where.common.database.DBFloorStairNeighborDao;
import place.where.common.database.DBLocalVenue;
import place.where.common.database.DBNode;
import place.where.common.database.DBOfflineIndoorRoute;
import place.where.common.database.DBOfflineIndoorRouteDao;
import place.where.common.database.DBPoi;
import place.where.common.database.DBPoiAds;
import place.where.common.database.DBPoiAdsDao;
import place.where.common.database.DBPoiDao;
import place.where.common.database.DBSubVenue;
import place.where.common.database.DBSubVenueDao;
import place.where.common.database.DBVenue;
import place.where.common.database.DBVenueHistory;
import place.where.common.database.DBVenueHistoryDao;
import place.where.common.database.DBWifi;
import place.where.common.database.DBWifiDao;
import place.where.common.database.DaoMaster;
import place.where.common.database.DaoSession;
import place.where.common.database.VenueGotInfoTime;
import place.where.common.utils.Log;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncSession;

public class DatabaseManager implements IDatabaseManager {
    private static final String TAG = DatabaseManager.class.getName();

    /**
     * Lazily created singleton returned by getInstance; reset to null by closeDbConnections.
     */
    private static DatabaseManager instance;
    /**
     * Collects operations passed to onAsyncOperationCompleted; a copy-on-write list, so adds from
     * other threads do not disturb a reader iterating it.
     */
    private List<AsyncOperation> completedOperations;
    private Context context;

    /**
     * These four are replaced on every openReadableDb or openWritableDb call, and every method
     * uses whichever session was opened last.
     */
    private DaoMaster daoMaster;
    /**
     * Created once in the constructor and set to null by closeDbConnections, so this instance
     * cannot reopen the database afterwards.
     */
    private CustomDevOpenHelper mHelper;
    private SQLiteDatabase database;
    private DaoSession daoSession;

    private AsyncSession asyncSession;

    /**
     * Only builds the open helper for the fixed database name; no database is opened until the
     * first read or write call.
     */
    public DatabaseManager(Context context) {
        this.context = context;
        mHelper = new CustomDevOpenHelper(this.context, "atSpots-database", null);
        completedOperations = new CopyOnWriteArrayList<>();
    }


    // Waits up to one second for the async session's queued operations.
    private void assertWaitForCompletion1Sec()
    {
        asyncSession.waitForCompletion(1000);
    }


    /**
     * Deletes only the venue row by key; deleteAllDataOfVenue removes its floors and their POIs
     * before calling this.
     */
    private void deleteVenueByID(long venueID){
        openWritableDb();
        daoSession.getDBVenueDao().deleteByKey(venueID);
        daoSession.clear();
    }

    /**
     * Returns the same manager until closeDbConnections clears it; the context is used only when a
     * new one has to be built.
     */
    public static DatabaseManager getInstance(Context context) {
        if (null == instance) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    @Override
    public void closeDbConnections() {
        // Order matters: the session is cleared and dropped, then the database and the helper are
        // closed, and last the singleton is reset so the next getInstance builds a new helper.
        if(daoSession!=null){
            daoSession.clear();
            daoSession = null;
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void deleteAccount() {
        try {
            // Opens a writable session and clears its entity cache; any exception is printed
            // rather than thrown.
            openWritableDb();
            daoSession.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteAllDataOfVenue(long venueid) {
        DBVenue dbVenue = getVenueById(venueid);
        // A venue id with no stored row returns here without deleting anything.
        if(dbVenue == null){
            return;
        }
        List<DBFloor> dbFloorList = dbVenue.getFloorData();
        if(dbFloorList!=null&&!dbFloorList.isEmpty()) {
            // For each floor, its POIs go before the floor row, and the venue row is removed last;
            // each step opens its own session.
            for (DBFloor dbFloor : dbFloorList) {
                deleteAllPoiOfFloor(dbFloor.getId());
                deleteFloorByID(dbFloor.getId());
            }
        }
        deleteVenueByID(venueid);
    }

    @Override
    public void deleteAllPoiOfFloor(long floorID) {
        openWritableDb();
        QueryBuilder<DBPoi> qb = daoSession.getDBPoiDao().queryBuilder();
        Property property = DBPoiDao.Properties.FloorId;
        Long floorID1 = floorID;
        property.getClass();
        // Matches every POI whose FloorId equals the given id; a floor with no POIs deletes
        // nothing.
        qb.where(property.eq(floorID1));
        // Runs the DELETE in SQL without detaching cached entities, so the clear() that follows is
        // what discards any stale ones.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    @Override
    public void deleteAllVenues() {
        openWritableDb();
        daoSession.getDBVenueDao().deleteAll();
        daoSession.clear();
    }

    @Override
    public void deleteFloorByID(long floorID) {
        openWritableDb();
        daoSession.getDBFloorDao().deleteByKey(floorID);
        daoSession.clear();
    }

    @Override
    public void deleteSubVenueByParentVenueId(long venueId) {
        openWritableDb();
        QueryBuilder<DBSubVenue> qb = daoSession.getDBSubVenueDao().queryBuilder();
        Property property = DBSubVenueDao.Properties.VenueId;
        Long venueId2 = venueId;
        property.getClass();
        // Matches every sub-venue row whose VenueId equals the given parent id.
        qb.where(property.eq(venueId2));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    @Override
    public synchronized void dropDatabase() {
        try {
            openWritableDb();
            DaoMaster.dropAllTables(database,true);
            mHelper.onCreate(database);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    @Override
    public List<DBVenue> getAllVenues() {
        openReadableDb();
        // Raw List from loadAll; the clear() afterwards empties the session's identity cache
        // before the venues are returned.
        List list = daoSession.getDBVenueDao().loadAll();
        daoSession.clear();
        return list;
    }

    @Override
    public DBFloor getFloorByID(long floorID) {
        openReadableDb();
        // Null when no floor has this key; the session is not cleared here, but the next open call
        // replaces it.
        DBFloor dbFloor = daoSession.getDBFloorDao().load(Long.valueOf(floorID));
        return dbFloor;
    }

    @Override
    public List<DBFloorStairNeighbor> getFloorStairNeighbor(long startPlaceID, long destPlaceID) {
        openReadableDb();
        // Builds " where START = ? and NEIGHBOR = ?" from the generated column names, binding
        // startPlaceID then destPlaceID; for (3, 7) only rows from floor 3 to neighbour 7 match,
        // not the reverse.
        List list = daoSession.getDBFloorStairNeighborDao().queryRaw(appendAndBuild(new StringBuilder(" where ").append(DBFloorStairNeighborDao.Properties.StartFloorId.columnName).append(" = ? and "), DBFloorStairNeighborDao.Properties.FloorNeighborId.columnName, " = ?"), new String[] { String.valueOf(startPlaceID), String.valueOf(destPlaceID) });
        return list;
    }

    @Override
    public List<DBVenueHistory> getLimitVenueHistory(int i) {
        openReadableDb();
        QueryBuilder<DBVenueHistory> qb = daoSession.getDBVenueHistoryDao().queryBuilder();
        // A limit plus descending LastVisited gives the i most recently visited entries; with i =
        // 5 and 8 stored rows, the 5 newest come back.
        qb.limit(i);
        qb.orderDesc(DBVenueHistoryDao.Properties.LastVisited);
        return qb.build().list();
    }

    @Override
    public List<DBOfflineIndoorRoute> getOfflineIndoorRoute(long startPlaceId, long destPlaceId){
        openReadableDb();
        AbstractDao dao = daoSession.getDBOfflineIndoorRouteDao();
        StringBuilder sb = new StringBuilder(" where ");
        Property property = DBOfflineIndoorRouteDao.Properties.StartNodeId;
        sb.append(property.columnName);
        sb.append(" = ? and ");
        Property property2 = DBOfflineIndoorRouteDao.Properties.DestNodeId;
        List list = dao.queryRaw(appendAndBuild(sb, property2.columnName, " = ? "), new String[] { String.valueOf(startPlaceId), String.valueOf(destPlaceId) });
        // When no route is stored in the given direction, the lookup repeats with the ids swapped:
        // for (5, 9) it first seeks start 5 to dest 9, then start 9 to dest 5, so the returned
        // rows may run the opposite way.
        if (list.isEmpty()){
            return dao.queryRaw(appendAndBuild(new StringBuilder(" where ").append(property.columnName).append(" = ? and "), property2.columnName, " = ? "), new String[] { String.valueOf(destPlaceId), String.valueOf(startPlaceId) });
        }

        return list;
    }

    @Override
    public List<DBPoiAds> getPoiAdsByPOIId(long poiId) {
        openReadableDb();
        // Selects every ad whose Poi_id column equals poiId, with the id bound as a query
        // argument.
        List list = daoSession.getDBPoiAdsDao().queryRaw(appendAndBuild(new StringBuilder(" where "), DBPoiAdsDao.Properties.Poi_id.columnName, " = ?"), new String[] { String.valueOf(poiId) });
        return list;
    }

    @Override
    public int getSelectedFloorLevelOfVenue(Long venueId) {
        openReadableDb();
        DBLocalVenue dbLocalVenue = daoSession.getDBLocalVenueDao().load(venueId);
        Log.i(TAG, "dbLocalVenue " + dbLocalVenue + " of venueID " + venueId);
        if (dbLocalVenue != null) {
            return dbLocalVenue.getSelectedFloorIndex();
        }
        // -1 is returned when no local record exists for this venue.
        return -1;
    }

    @Override
    public List<DBSubVenue> getSubVenueByParentId(long parentVenueId) {
        openReadableDb();
        // Selects every sub-venue row whose VenueId column equals parentVenueId.
        List list = daoSession.getDBSubVenueDao().queryRaw(appendAndBuild(new StringBuilder(" where "), DBSubVenueDao.Properties.VenueId.columnName, " = ?"), new String[] { String.valueOf(parentVenueId) });
        return list;
    }

    @Override
    public long getTimeOfGotInfoFromAPIByVenueId(long venueId) {
        openReadableDb();
        VenueGotInfoTime venueGotInfoTime = daoSession.getVenueGotInfoTimeDao().load(venueId);
        if (venueGotInfoTime != null) {
            return venueGotInfoTime.getGotInfoTime();
        }
        // 0 means no fetch time is stored for this venue.
        return 0;
    }

    @Override
    public DBVenue getVenueById(Long venueID) {
        openReadableDb();
        DBVenue dbVenue = daoSession.getDBVenueDao().load(venueID);
        // Null when no venue has this key; deleteAllDataOfVenue relies on that to stop early.
        return dbVenue;
    }

    @Override
    public List<DBWifi> getWifiListByFloor(long floorID) {
        openReadableDb();
        // Selects every Wi-Fi entry whose FloorId column equals floorID.
        List list = daoSession.getDBWifiDao().queryRaw(appendAndBuild(new StringBuilder(" where "), DBWifiDao.Properties.FloorId.columnName, " = ?"), new String[] { String.valueOf(floorID) });
        return list;
    }

    @Override
    public void insertListFloor(List<DBFloor> dbFloorList) {
        // A null list is skipped without opening the database; otherwise all floors are written in
        // one transaction, replacing rows with the same key.
        if(dbFloorList!=null) {
            openWritableDb();
            daoSession.getDBFloorDao().insertOrReplaceInTx(dbFloorList);
            daoSession.clear();
        }
    }

    @Override
    public void insertListFloorNeighbor(List<DBFloorStairNeighbor> dbFloorStairNeighborList) {
        openWritableDb();
        // Plain insert in one transaction, without the replace semantics used for floors, nodes
        // and POIs.
        daoSession.getDBFloorStairNeighborDao().insertInTx(dbFloorStairNeighborList);
        daoSession.clear();
    }

    @Override
    public void insertListNodes(List<DBNode> dbNodeList) {
        if(dbNodeList!=null) {
            openWritableDb();
            daoSession.getDBNodeDao().insertOrReplaceInTx(dbNodeList);
            daoSession.clear();
        }
    }

    @Override
    public void insertListOfflineIndoorRoute(List<DBOfflineIndoorRoute> dbOfflineIndoorRouteList){
        openWritableDb();
        DBOfflineIndoorRouteDao DBOfflineIndoorRouteDao = daoSession.getDBOfflineIndoorRouteDao();
        DBOfflineIndoorRouteDao.insertInTx(dbOfflineIndoorRouteList);
        daoSession.clear();
    }

    @Override
    public void insertListPois(List<DBPoi> dbPois) {
        if(dbPois!=null) {
            openWritableDb();
            daoSession.getDBPoiDao().insertOrReplaceInTx(dbPois);
            daoSession.clear();
        }
    }

    @Override
    public void insertListPoisAds(List<DBPoiAds> dbPoiAds) {
        openWritableDb();
        daoSession.getDBPoiAdsDao().insertOrReplaceInTx(dbPoiAds);
        daoSession.clear();
    }

    @Override
    public void insertOrReplaceListVenues(final List<DBVenue> dbVenues) {
        openWritableDb();
        // Whole list in one transaction; a venue whose key already exists is replaced.
        daoSession.getDBVenueDao().insertOrReplaceInTx(dbVenues);
        daoSession.clear();
    }

    @Override
    public void insertOrReplaceListWifi(final List<DBWifi> dbWiFi) {
        openWritableDb();
        daoSession.getDBWifiDao().insertOrReplaceInTx(dbWiFi);
        daoSession.clear();
    }

    @Override
    public void insertOrReplaceLocalVenue(DBLocalVenue dbLocalVenue) {
        openWritableDb();
        daoSession.getDBLocalVenueDao().insertOrReplace(dbLocalVenue);
        daoSession.clear();
    }

    @Override
    public DBVenue insertOrReplaceVenue(DBVenue dbVenue) {
        try {
            // The argument itself is returned, null included; an exception during the write is
            // printed and the venue is still returned.
            if(dbVenue!=null) {
                openWritableDb();
                daoSession.getDBVenueDao().insertOrReplace(dbVenue);
                daoSession.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dbVenue;
    }

    @Override
    public void insertOrReplaceVenueGotInfoTime(VenueGotInfoTime venueGotInfoTime) {
        openWritableDb();
        daoSession.getVenueGotInfoTimeDao().insertOrReplace(venueGotInfoTime);
        daoSession.clear();
    }

    @Override
    public void insertOrReplaceVenueHistory(DBVenueHistory dbvenueHistory) {
        openWritableDb();
        daoSession.getDBVenueHistoryDao().insertOrReplace(dbvenueHistory);
        daoSession.clear();
    }

    @Override
    public void insertSubVenueByParentVenueId(long parentVenueId, long venueId) {
        openWritableDb();
        // Plain insert of a new row built from both ids.
        daoSession.getDBSubVenueDao().insert(new DBSubVenue(parentVenueId, venueId));
        daoSession.clear();
    }

    public void onAsyncOperationCompleted(AsyncOperation operation) {
        // The list grows with each call; nothing in this class removes entries.
        completedOperations.add(operation);
    }

    /**
     * Appends a column name and condition to a prefix; " where " + column + " = ?" gives a clause
     * whose values are bound separately as query arguments.
     */
    private static String appendAndBuild(StringBuilder sb, String columnName, String condition) {
        return sb.append(columnName).append(condition).toString();
    }
    /**
     * Replaces database, daoMaster, daoSession and asyncSession on every call; throws
     * SQLiteException when the helper cannot open the database.
     */
    public void openReadableDb() throws SQLiteException {
        database = mHelper.getReadableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        asyncSession = daoSession.startAsyncSession();
    }

    /**
     * Same replacement as openReadableDb but asks the helper for a writable handle, which inserts,
     * updates and deletes need.
     */
    public void openWritableDb() throws SQLiteException {
        database = mHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        asyncSession = daoSession.startAsyncSession();
    }

    @Override
    public void updateFloorModel(DBFloor dbFloor) {
        openWritableDb();
        // Updates the row matching the entity's key, so the floor must already be stored.
        daoSession.getDBFloorDao().update(dbFloor);
        daoSession.clear();
    }

    @Override
    public void updateVenue(DBVenue dbVenue) {
        openWritableDb();
        daoSession.getDBVenueDao().update(dbVenue);
        daoSession.clear();
    }
}
