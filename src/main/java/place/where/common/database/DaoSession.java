/*
 * Holds one DAO for each of the twelve entity types, all sharing one database and one
 * identity-scope lifetime. The constructor copies each entity's DaoConfig from the master's map,
 * gives the copy an identity scope of the requested type, builds the DAO on that copy with this
 * session, and registers the DAO under its entity class so AbstractDaoSession's generic methods
 * can find it. The getters hand out those same DAO instances, and clear() empties the caches
 * behind them. Because the configs are copies, two sessions from one DaoMaster keep separate
 * identity scopes.
 */
package place.where.common.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import de.greenrobot.dao.internal.DaoConfig;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept after construction so clear() can reach each DAO's identity scope.
     */
    private final DaoConfig dBNodeDaoConfig;
    private final DaoConfig dBPoiDaoConfig;
    private final DaoConfig dBFloorDaoConfig;
    private final DaoConfig dBVenueDaoConfig;
    private final DaoConfig dBLocalVenueDaoConfig;
    private final DaoConfig dBPoiAdsDaoConfig;
    private final DaoConfig dBVenueHistoryDaoConfig;
    private final DaoConfig dBSubVenueDaoConfig;
    private final DaoConfig dBOfflineIndoorRouteDaoConfig;
    private final DaoConfig dBFloorStairNeighborDaoConfig;
    private final DaoConfig dBWifiDaoConfig;
    private final DaoConfig venueGotInfoTimeDaoConfig;

    /**
     * Created once per session; every getter call returns the same instance.
     */
    private final DBNodeDao dBNodeDao;
    private final DBPoiDao dBPoiDao;
    private final DBFloorDao dBFloorDao;
    private final DBVenueDao dBVenueDao;
    private final DBLocalVenueDao dBLocalVenueDao;
    private final DBPoiAdsDao dBPoiAdsDao;
    private final DBVenueHistoryDao dBVenueHistoryDao;
    private final DBSubVenueDao dBSubVenueDao;
    private final DBOfflineIndoorRouteDao dBOfflineIndoorRouteDao;
    private final DBFloorStairNeighborDao dBFloorStairNeighborDao;
    private final DBWifiDao dBWifiDao;
    private final VenueGotInfoTimeDao venueGotInfoTimeDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType lifetime, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The database is handed to AbstractDaoSession, which the registered DAOs share.
        super(db);

        // each session works on its own copies of the master's DAO configs
        dBNodeDaoConfig = new DaoConfig(daoConfigMap.get(DBNodeDao.class));
        // Installs an identity scope of the given type on this copy; with
        // IdentityScopeType.Session, loading the same row twice through this session returns the
        // same Java object.
        dBNodeDaoConfig.initIdentityScope(lifetime);
        dBPoiDaoConfig = new DaoConfig(daoConfigMap.get(DBPoiDao.class));
        dBPoiDaoConfig.initIdentityScope(lifetime);
        dBFloorDaoConfig = new DaoConfig(daoConfigMap.get(DBFloorDao.class));
        dBFloorDaoConfig.initIdentityScope(lifetime);
        dBVenueDaoConfig = new DaoConfig(daoConfigMap.get(DBVenueDao.class));
        dBVenueDaoConfig.initIdentityScope(lifetime);
        dBLocalVenueDaoConfig = new DaoConfig(daoConfigMap.get(DBLocalVenueDao.class));
        dBLocalVenueDaoConfig.initIdentityScope(lifetime);
        dBPoiAdsDaoConfig = new DaoConfig(daoConfigMap.get(DBPoiAdsDao.class));
        dBPoiAdsDaoConfig.initIdentityScope(lifetime);
        dBVenueHistoryDaoConfig = new DaoConfig(daoConfigMap.get(DBVenueHistoryDao.class));
        dBVenueHistoryDaoConfig.initIdentityScope(lifetime);
        dBSubVenueDaoConfig = new DaoConfig(daoConfigMap.get(DBSubVenueDao.class));
        dBSubVenueDaoConfig.initIdentityScope(lifetime);
        dBOfflineIndoorRouteDaoConfig = new DaoConfig(daoConfigMap.get(DBOfflineIndoorRouteDao.class));
        dBOfflineIndoorRouteDaoConfig.initIdentityScope(lifetime);
        dBFloorStairNeighborDaoConfig = new DaoConfig(daoConfigMap.get(DBFloorStairNeighborDao.class));
        dBFloorStairNeighborDaoConfig.initIdentityScope(lifetime);
        dBWifiDaoConfig = new DaoConfig(daoConfigMap.get(DBWifiDao.class));
        dBWifiDaoConfig.initIdentityScope(lifetime);
        venueGotInfoTimeDaoConfig = new DaoConfig(daoConfigMap.get(VenueGotInfoTimeDao.class));
        venueGotInfoTimeDaoConfig.initIdentityScope(lifetime);

        // DAOs are built only after their configs have an identity scope, and they receive this
        // session so they can refer back to it.
        dBNodeDao = new DBNodeDao(dBNodeDaoConfig, this);
        dBPoiDao = new DBPoiDao(dBPoiDaoConfig, this);
        dBFloorDao = new DBFloorDao(dBFloorDaoConfig, this);
        dBVenueDao = new DBVenueDao(dBVenueDaoConfig, this);
        dBLocalVenueDao = new DBLocalVenueDao(dBLocalVenueDaoConfig, this);
        dBPoiAdsDao = new DBPoiAdsDao(dBPoiAdsDaoConfig, this);
        dBVenueHistoryDao = new DBVenueHistoryDao(dBVenueHistoryDaoConfig, this);
        dBSubVenueDao = new DBSubVenueDao(dBSubVenueDaoConfig, this);
        dBOfflineIndoorRouteDao = new DBOfflineIndoorRouteDao(dBOfflineIndoorRouteDaoConfig, this);
        dBFloorStairNeighborDao = new DBFloorStairNeighborDao(dBFloorStairNeighborDaoConfig, this);
        dBWifiDao = new DBWifiDao(dBWifiDaoConfig, this);
        venueGotInfoTimeDao = new VenueGotInfoTimeDao(venueGotInfoTimeDaoConfig, this);

        // Maps each entity class to its DAO, which is how AbstractDaoSession's generic entity
        // methods pick the DAO for an object passed to them.
        registerDao(DBNode.class, dBNodeDao);
        registerDao(DBPoi.class, dBPoiDao);
        registerDao(DBFloor.class, dBFloorDao);
        registerDao(DBVenue.class, dBVenueDao);
        registerDao(DBLocalVenue.class, dBLocalVenueDao);
        registerDao(DBPoiAds.class, dBPoiAdsDao);
        registerDao(DBVenueHistory.class, dBVenueHistoryDao);
        registerDao(DBSubVenue.class, dBSubVenueDao);
        registerDao(DBOfflineIndoorRoute.class, dBOfflineIndoorRouteDao);
        registerDao(DBFloorStairNeighbor.class, dBFloorStairNeighborDao);
        registerDao(DBWifi.class, dBWifiDao);
        registerDao(VenueGotInfoTime.class, venueGotInfoTimeDao);
    }
    
    /** Clears the identity scopes of all DAOs of this session. */
    public void clear() {
        // Drops every cached entity from the twelve identity scopes, so later loads read rows from
        // the database again instead of returning cached objects.
        dBNodeDaoConfig.getIdentityScope().clear();
        dBPoiDaoConfig.getIdentityScope().clear();
        dBFloorDaoConfig.getIdentityScope().clear();
        dBVenueDaoConfig.getIdentityScope().clear();
        dBLocalVenueDaoConfig.getIdentityScope().clear();
        dBPoiAdsDaoConfig.getIdentityScope().clear();
        dBVenueHistoryDaoConfig.getIdentityScope().clear();
        dBSubVenueDaoConfig.getIdentityScope().clear();
        dBOfflineIndoorRouteDaoConfig.getIdentityScope().clear();
        dBFloorStairNeighborDaoConfig.getIdentityScope().clear();
        dBWifiDaoConfig.getIdentityScope().clear();
        venueGotInfoTimeDaoConfig.getIdentityScope().clear();
    }

    /**
     * The DAOs returned here share this session's identity scopes, so entities loaded through them
     * are cached until clear() runs.
     */
    public DBNodeDao getDBNodeDao() {
        return dBNodeDao;
    }

    public DBPoiDao getDBPoiDao() {
        return dBPoiDao;
    }

    public DBFloorDao getDBFloorDao() {
        return dBFloorDao;
    }

    public DBVenueDao getDBVenueDao() {
        return dBVenueDao;
    }

    public DBLocalVenueDao getDBLocalVenueDao() {
        return dBLocalVenueDao;
    }

    public DBPoiAdsDao getDBPoiAdsDao() {
        return dBPoiAdsDao;
    }

    public DBVenueHistoryDao getDBVenueHistoryDao() {
        return dBVenueHistoryDao;
    }

    public DBSubVenueDao getDBSubVenueDao() {
        return dBSubVenueDao;
    }

    public DBOfflineIndoorRouteDao getDBOfflineIndoorRouteDao() {
        return dBOfflineIndoorRouteDao;
    }

    public DBFloorStairNeighborDao getDBFloorStairNeighborDao() {
        return dBFloorStairNeighborDao;
    }

    public DBWifiDao getDBWifiDao() {
        return dBWifiDao;
    }

    public VenueGotInfoTimeDao getVenueGotInfoTimeDao() {
        return venueGotInfoTimeDao;
    }

}
