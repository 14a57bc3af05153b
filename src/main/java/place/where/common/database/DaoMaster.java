/*
 * Sets up the greenDAO schema at version 22. The constructor registers twelve DAO classes so
 * AbstractDaoMaster prepares one DaoConfig for each, and sessions are built later from that map.
 * createAllTables and dropAllTables call every DAO's static table method in the same fixed order.
 * OpenHelper creates all tables when a database file is first opened, and DevOpenHelper handles a
 * version change by dropping every table and recreating it, so all stored rows are lost. The usual
 * order is: open a SQLiteDatabase through a helper, construct DaoMaster with it, then call
 * newSession.
 */
package place.where.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;


/**
 * Master of DAO (schema version 22): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes existing databases run onUpgrade the next time
     * they are opened.
     */
    public static final int SCHEMA_VERSION = 22;

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // DaoSession reads each of these classes from daoConfigMap, so a new DAO has to be added
        // here, in createAllTables, in dropAllTables and in DaoSession together.
        registerDaoClass(DBNodeDao.class);
        registerDaoClass(DBPoiDao.class);
        registerDaoClass(DBFloorDao.class);
        registerDaoClass(DBVenueDao.class);
        registerDaoClass(DBLocalVenueDao.class);
        registerDaoClass(DBPoiAdsDao.class);
        registerDaoClass(DBVenueHistoryDao.class);
        registerDaoClass(DBSubVenueDao.class);
        registerDaoClass(DBOfflineIndoorRouteDao.class);
        registerDaoClass(DBFloorStairNeighborDao.class);
        registerDaoClass(DBWifiDao.class);
        registerDaoClass(VenueGotInfoTimeDao.class);
    }

    /**
     * With ifNotExists false, execSQL throws if any table already exists; true skips tables that
     * are there and creates only the missing ones.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        DBNodeDao.createTable(db, ifNotExists);
        DBPoiDao.createTable(db, ifNotExists);
        DBFloorDao.createTable(db, ifNotExists);
        DBVenueDao.createTable(db, ifNotExists);
        DBLocalVenueDao.createTable(db, ifNotExists);
        DBPoiAdsDao.createTable(db, ifNotExists);
        DBVenueHistoryDao.createTable(db, ifNotExists);
        DBSubVenueDao.createTable(db, ifNotExists);
        DBOfflineIndoorRouteDao.createTable(db, ifNotExists);
        DBFloorStairNeighborDao.createTable(db, ifNotExists);
        DBWifiDao.createTable(db, ifNotExists);
        VenueGotInfoTimeDao.createTable(db, ifNotExists);
    }
    
    /**
     * ifExists true lets the drop succeed even when some tables were never created.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        DBNodeDao.dropTable(db, ifExists);
        DBPoiDao.dropTable(db, ifExists);
        DBFloorDao.dropTable(db, ifExists);
        DBVenueDao.dropTable(db, ifExists);
        DBLocalVenueDao.dropTable(db, ifExists);
        DBPoiAdsDao.dropTable(db, ifExists);
        DBVenueHistoryDao.dropTable(db, ifExists);
        DBSubVenueDao.dropTable(db, ifExists);
        DBOfflineIndoorRouteDao.dropTable(db, ifExists);
        DBFloorStairNeighborDao.dropTable(db, ifExists);
        DBWifiDao.dropTable(db, ifExists);
        VenueGotInfoTimeDao.dropTable(db, ifExists);
    }
    
    /**
     * onCreate is supplied here but onUpgrade is not, so each subclass must decide what a schema
     * version change does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database with no tables yet, so the plain CREATE TABLE form
            // is used.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped first and then created by onCreate; for example, opening a
            // version 21 database with version 22 empties every table, including DBVENUE_HISTORY
            // and DBWIFI.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Same as newDefaultSession, typed as DaoSession so callers get the DAO getters without a
     * cast.
     */
    public DaoSession newSession() {
        return newDefaultSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType lifetime) {
        // Override of the AbstractDaoMaster method; it returns the base type, so callers cast to
        // DaoSession to reach the getters.
        return newSessionWithLifetime(lifetime);
    }

    public DaoSession newDefaultSession() {
        // newSession() and newDefaultSession() both use IdentityScopeType.Session. Only
        // newSessionWithLifetime lets the caller choose.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSessionWithLifetime(IdentityScopeType cacheLifetime) {
        // db and daoConfigMap are the fields AbstractDaoMaster filled in; each call builds a new
        // session with its own identity scopes.
        return new DaoSession(db, cacheLifetime, daoConfigMap);
    }
}
