/*
 * Upgrades an existing local SQLite database step by step to the schema the greenDAO entities
 * expect, by creating tables and adding columns with ALTER TABLE. Android's SQLiteOpenHelper calls
 * onUpgrade with the stored and the target version inside one transaction. A failing step
 * therefore rolls back every earlier step and leaves the old version recorded. Each block in
 * onUpgrade fires when its version lies above oldVersion and at or below newVersion, in ascending
 * order, so a database several versions behind passes through every intermediate block. Column
 * names and declared types come from the DAO Properties, while table names are written out as
 * strings.
 */
package place.where.common.databasemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;

import place.where.common.database.DBFloorDao;
import place.where.common.database.DBFloorStairNeighborDao;
import place.where.common.database.DBNodeDao;
import place.where.common.database.DBOfflineIndoorRouteDao;
import place.where.common.database.DBPoiDao;
import place.where.common.database.DBSubVenueDao;
import place.where.common.database.DBVenueDao;
import place.where.common.database.DBVenueHistoryDao;
import place.where.common.database.DBWifiDao;
import place.where.common.database.DaoMaster;
import place.where.common.database.VenueGotInfoTimeDao;
import place.where.common.utils.Log;

public class CustomDevOpenHelper extends DaoMaster.OpenHelper {

    private static final String TAG = CustomDevOpenHelper.class.getCanonicalName();

    /**
     * Each constant is the schema version that first has the change its block in onUpgrade makes.
     * A new change needs a higher number here and a matching block appended at the end of
     * onUpgrade.
     */
    private static final int ADD_VENUE_RADIUS_SCHEMA_VERSION = 8;
    private static final int ADD_POI_CATEGORY_SCHEMA_VERSION = 9;
    private static final int ADD_VENUE_ADDRESS_SCHEMA_VERSION = 10;
    private static final int ADD_FLOOR_CENTER_SCHEMA_VERSION = 11;
    private static final int ADD_SUB_VENUE_SCHEMA_VERSION = 12;
    private static final int ADD_SPLASH_VENUE_SCHEMA_VERSION = 13;
    private static final int ADD_LIST_CATEGORIES_SCHEMA_VERSION = 14;
    private static final int OFFLINE_VENUE_SCHEMA_VERSION = 15;
    private static final int ADD_DEAL_SCHEMA_VERSION = 16;
    private static final int ADD_BACKGROUND_SVG_SCHEMA_VERSION = 17;
    private static final int ADD_WEBSITE_DEAL_SCHEMA_VERSION = 18;
    private static final int ADD_PUBLISH_TIME_SCHEMA_VERSION = 19;
    private static final int ADD_DEFAULT_ZOOM_SCHEMA_VERSION = 20;
    private static final int ADD_WIFI_MODEL_SCHEMA_VERSION = 21;
    private static final int ADD_PRIVATE_VENUE_SCHEMA_VERSION = 22;

    public CustomDevOpenHelper(Context context, String name,
                               SQLiteDatabase.CursorFactory factory){
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs both versions before any change, so a failed upgrade can be traced to its version
        // range.
        Log.i(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Version 7 added the venue history table, and oldVersion <= 6 is the same test as the
        // oldVersion < 7 form the later blocks use. createTable gets false, so it throws if the
        // table already exists.
        if(oldVersion <= 6 && newVersion >= 7){
            DBVenueHistoryDao.createTable(db, false);
        }

        // Example: upgrading from 9 to 12 skips this block and the next, because 9 is not below 8
        // or 9. It then runs the blocks for 10, 11 and 12 in that order.
        if (oldVersion < ADD_VENUE_RADIUS_SCHEMA_VERSION &&
                newVersion >= ADD_VENUE_RADIUS_SCHEMA_VERSION) {
            addVenueRadiusColumn(db);
            addDefaultFloorIdColumn(db);
        }

        if (oldVersion < ADD_POI_CATEGORY_SCHEMA_VERSION &&
                newVersion >= ADD_POI_CATEGORY_SCHEMA_VERSION) {
            addPoiCategoryColumn(db);
        }

        if (oldVersion < ADD_VENUE_ADDRESS_SCHEMA_VERSION &&
                newVersion >= ADD_VENUE_ADDRESS_SCHEMA_VERSION) {
            addVenueAddressColumn(db);
        }

        if (oldVersion < ADD_FLOOR_CENTER_SCHEMA_VERSION &&
                newVersion >= ADD_FLOOR_CENTER_SCHEMA_VERSION) {
            addFloorCenterColumn(db);
        }

        if (oldVersion < ADD_SUB_VENUE_SCHEMA_VERSION &&
                newVersion >= ADD_SUB_VENUE_SCHEMA_VERSION) {
            addPoiReferenceIdForVenue(db);
            // Passing false means no IF NOT EXISTS, so this step must run only on databases that
            // predate version 12.
            DBSubVenueDao.createTable(db, false);
        }

        if (oldVersion < ADD_SPLASH_VENUE_SCHEMA_VERSION &&
                newVersion >= ADD_SPLASH_VENUE_SCHEMA_VERSION) {
            addSplashUrlForVenue(db);
            addReferencePoisForNode(db);
        }

        if (oldVersion < ADD_LIST_CATEGORIES_SCHEMA_VERSION &&
                newVersion >= ADD_LIST_CATEGORIES_SCHEMA_VERSION) {
            addListCategoriesForPoi(db);
        }

        // Venue, floor and point columns plus two new tables all arrive at version 15, so a
        // database below 15 gets all five together.
        if (oldVersion < OFFLINE_VENUE_SCHEMA_VERSION &&
                newVersion >= OFFLINE_VENUE_SCHEMA_VERSION) {
            addOfflineColumnsForVenue(db);
            addOfflineColumnsForFloor(db);
            addOfflineColumnsForPoi(db);
            DBFloorStairNeighborDao.createTable(db, false);
            DBOfflineIndoorRouteDao.createTable(db, false);
        }

        if (oldVersion < ADD_BACKGROUND_SVG_SCHEMA_VERSION &&
                newVersion >= ADD_BACKGROUND_SVG_SCHEMA_VERSION) {
            addBackgroundSvgForFloor(db);
        }

        if (oldVersion < ADD_PUBLISH_TIME_SCHEMA_VERSION &&
                newVersion >= ADD_PUBLISH_TIME_SCHEMA_VERSION) {
            addPublishTimeForVenue(db);
            VenueGotInfoTimeDao.createTable(db, false);
        }

        if (oldVersion < ADD_DEFAULT_ZOOM_SCHEMA_VERSION &&
                newVersion >= ADD_DEFAULT_ZOOM_SCHEMA_VERSION) {
            addDefaultZoomForFloor(db);
        }

        if (oldVersion < ADD_WIFI_MODEL_SCHEMA_VERSION &&
                newVersion >= ADD_WIFI_MODEL_SCHEMA_VERSION) {
            // The wifi table is created without IF NOT EXISTS, like the other new tables in this
            // method.
            DBWifiDao.createTable(db, false);
        }

        if (oldVersion < ADD_PRIVATE_VENUE_SCHEMA_VERSION &&
                newVersion >= ADD_PRIVATE_VENUE_SCHEMA_VERSION) {
            addPrivateForVenue(db);
        }
    }

    /**
     * Each add helper builds ALTER TABLE <table> ADD COLUMN <name> <type>, taking the column name
     * and the Java class's simple name from the DAO Property (Long.class gives Long). SQLite
     * accepts free-form type names. Without NOT NULL or a default, rows already in the table read
     * NULL in the new column.
     */
    private void addPrivateForVenue(SQLiteDatabase db) {
        final Property newColumn = DBVenueDao.Properties.IsPrivate;
        // The table name is spelled out here rather than taken from the DAO, so it must be changed
        // by hand if the venue table is renamed.
        final String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + newColumn.columnName + " " + newColumn.type.getSimpleName() + ";";
        // Adding a column that already exists makes execSQL throw, which is why each helper must
        // run only once per database.
        db.execSQL(alterCmd);
    }

    private void addDefaultZoomForFloor(SQLiteDatabase db) {
        final Property newColumn = DBFloorDao.Properties.DefaultZoom;
        // Adds the floor's default zoom column for version 20; existing floors read NULL in it.
        final String alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + newColumn.columnName + " " + newColumn.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addPublishTimeForVenue(SQLiteDatabase db) {
        // The publish-time column is added just before onUpgrade creates the VENUE_GOT_INFO_TIME
        // table in the same version 19 step.
        final Property newColumn = DBVenueDao.Properties.PublishTime;
        final String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + newColumn.columnName + " " + newColumn.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addBackgroundSvgForFloor(SQLiteDatabase db) {
        // The four floor columns are added one statement at a time, since SQLite's ALTER TABLE
        // adds a single column per statement.
        String alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + DBFloorDao.Properties.BackgroundSvgUrl.columnName + " " +
                DBFloorDao.Properties.BackgroundSvgUrl.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + DBFloorDao.Properties.OfflineBackgroundSvg.columnName + " " +
                DBFloorDao.Properties.OfflineBackgroundSvg.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        // SQLite refuses to add a NOT NULL column without a non-null default, so default(0) is
        // given, and existing floors read 0 for this flag.
        alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + DBFloorDao.Properties.IsBackgroundSvgDownloaded.columnName + " " +
                DBFloorDao.Properties.IsBackgroundSvgDownloaded.type.getSimpleName() +
                " NOT NULL default(0)";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + DBFloorDao.Properties.BackgroundLocalPath.columnName + " " +
                DBFloorDao.Properties.BackgroundLocalPath.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addOfflineColumnsForPoi(SQLiteDatabase db) {
        // Adds the logo and cover path columns to the point-of-interest table; existing rows read
        // NULL in both.
        String alterCmd = "ALTER TABLE DBPOI" +
                " ADD COLUMN " + DBPoiDao.Properties.OfflineLogoPath.columnName + " " +
                DBPoiDao.Properties.OfflineLogoPath.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBPOI" +
                " ADD COLUMN " + DBPoiDao.Properties.OfflineCoverPath.columnName + " " +
                DBPoiDao.Properties.OfflineCoverPath.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addDefaultFloorIdColumn(SQLiteDatabase db) {
        final String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.DefaultFloorId.columnName + " " +
                DBVenueDao.Properties.DefaultFloorId.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addOfflineColumnsForVenue(SQLiteDatabase db) {
        // Seven venue columns for offline data are added in order. If one statement fails, the
        // enclosing upgrade transaction undoes the earlier ones.
        String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.LinkOfDataFile.columnName + " " +
                DBVenueDao.Properties.LinkOfDataFile.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.OfflineCoverPath.columnName + " " +
                DBVenueDao.Properties.OfflineCoverPath.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.OfflineLogoPath.columnName + " " +
                DBVenueDao.Properties.OfflineLogoPath.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.OfflineSplashPath.columnName + " " +
                DBVenueDao.Properties.OfflineSplashPath.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.DataSizeInBytes.columnName + " " +
                DBVenueDao.Properties.DataSizeInBytes.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.DataPackageTime.columnName + " " +
                DBVenueDao.Properties.DataPackageTime.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.IsDataDownloaded.columnName + " " +
                DBVenueDao.Properties.IsDataDownloaded.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addOfflineColumnsForFloor(SQLiteDatabase db) {
        String alterCmd;
        // Only one floor column belongs to the offline step; the background SVG columns come
        // later, at version 17.
        alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + DBFloorDao.Properties.OfflinePathSvg.columnName + " " +
                DBFloorDao.Properties.OfflinePathSvg.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addListCategoriesForPoi(SQLiteDatabase db) {
        // Runs only for the version 14 step. The column definition comes from the DBPoiDao
        // property, so renaming that property's column changes what is added here.
        final String alterCmd = "ALTER TABLE DBPOI" +
                " ADD COLUMN " + DBPoiDao.Properties.ListCategories.columnName + " " +
                DBPoiDao.Properties.ListCategories.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addReferencePoisForNode(SQLiteDatabase db) {
        // Adds a node column in the same version 13 step that adds the venue splash column.
        final String alterCmd = "ALTER TABLE DBNODE" +
                " ADD COLUMN " + DBNodeDao.Properties.Nodepois.columnName + " " +
                DBNodeDao.Properties.Nodepois.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addSplashUrlForVenue(SQLiteDatabase db) {
        final String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.SplashUrl.columnName + " " +
                DBVenueDao.Properties.SplashUrl.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addPoiReferenceIdForVenue(SQLiteDatabase db) {
        final String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.Poireferenceid.columnName + " " +
                DBVenueDao.Properties.Poireferenceid.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addVenueAddressColumn(SQLiteDatabase db) {
        // The address, phone, website and open/close time columns are all added at version 10.
        String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.Address.columnName + " " +
                DBVenueDao.Properties.Address.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.Phone.columnName + " " +
                DBVenueDao.Properties.Phone.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.Website.columnName + " " +
                DBVenueDao.Properties.Website.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.OpenCloseTime.columnName + " " +
                DBVenueDao.Properties.OpenCloseTime.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addVenueRadiusColumn(SQLiteDatabase db) {
        // Runs at version 8 before addDefaultFloorIdColumn, and both add one column to the venue
        // table.
        String alterCmd = "ALTER TABLE DBVENUE" +
                " ADD COLUMN " + DBVenueDao.Properties.Radius.columnName + " " +
                DBVenueDao.Properties.Radius.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addPoiCategoryColumn(SQLiteDatabase db) {
        // Adds the point category column that version 9 introduces.
        String alterCmd = "ALTER TABLE DBPOI" +
                " ADD COLUMN " + DBPoiDao.Properties.Category.columnName + " " +
                DBPoiDao.Properties.Category.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }

    private void addFloorCenterColumn(SQLiteDatabase db) {
        // The latitude and longitude of the floor center go into two separate columns added at
        // version 11.
        String alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + DBFloorDao.Properties.Floorcenterlat.columnName + " " +
                DBFloorDao.Properties.Floorcenterlat.type.getSimpleName() + ";";
        db.execSQL(alterCmd);

        alterCmd = "ALTER TABLE DBFLOOR" +
                " ADD COLUMN " + DBFloorDao.Properties.Floorcenterlong.columnName + " " +
                DBFloorDao.Properties.Floorcenterlong.type.getSimpleName() + ";";
        db.execSQL(alterCmd);
    }
}
