/*
 * Maps DBVenue objects to and from rows of the DBVENUE SQLite table for the greenDAO AbstractDao
 * base class, which calls the overrides here to insert, load, refresh and key entities. The schema
 * in createTable, the Properties ordinals, the 1-based bind slots in bindValues and the
 * offset-plus-ordinal cursor reads in both readEntity methods all follow one column order, from
 * _id through IS_PRIVATE. A column added, removed or moved must therefore change all four
 * together. Nullable wrapper fields are written only when non-null and are read back as null from
 * SQL NULL. Radius and defaultFloorId are primitives that are always written and read, and
 * booleans are stored as the integers 1 and 0.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "DBVENUE".
*/
public class DBVenueDao extends AbstractDao<DBVenue, Long> {

    /**
     * Table name exposed to greenDAO; createTable and dropTable spell the same name out inline, so
     * a rename must change those strings as well.
     */
    public static final String TABLENAME = "DBVENUE";

    /**
     * Session handed to each entity in attachEntity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity DBVenue.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, field name, a primary-key flag and
         * the column name. The ordinal is the column's position: readEntity adds it to its cursor
         * offset, and bindValues uses it plus one as its bind slot. Only Id has the primary-key
         * flag set, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VenueType = new Property(1, Integer.class, "venueType", false, "VENUE_TYPE");
        public final static Property Country = new Property(2, String.class, "country", false, "COUNTRY");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Year = new Property(5, Integer.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, Integer.class, "month", false, "MONTH");
        public final static Property Week = new Property(7, Integer.class, "week", false, "WEEK");
        public final static Property ImageUrl = new Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property LogoUrl = new Property(9, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property NumberOfFloor = new Property(10, Integer.class, "numberOfFloor", false, "NUMBER_OF_FLOOR");
        /**
         * Width and Height are Float fields kept in REAL columns. bindValues widens them to double
         * and readEntity narrows them back with getFloat, so 12.5f makes the round trip unchanged.
         */
        public final static Property Width = new Property(11, Float.class, "width", false, "WIDTH");
        public final static Property Height = new Property(12, Float.class, "height", false, "HEIGHT");
        public final static Property CenterLat = new Property(13, Double.class, "centerLat", false, "CENTER_LAT");
        public final static Property CenterLong = new Property(14, Double.class, "centerLong", false, "CENTER_LONG");
        public final static Property Neighbor = new Property(15, String.class, "neighbor", false, "NEIGHBOR");
        /**
         * Boolean properties such as this one are stored in INTEGER columns as 1 or 0, and
         * readEntity turns any non-zero value back into true.
         */
        public final static Property IsDownloadAllPoisCompleted = new Property(16, Boolean.class, "isDownloadAllPoisCompleted", false, "IS_DOWNLOAD_ALL_POIS_COMPLETED");
        public final static Property IsDownloadAllWalkingPathsCompleted = new Property(17, Boolean.class, "isDownloadAllWalkingPathsCompleted", false, "IS_DOWNLOAD_ALL_WALKING_PATHS_COMPLETED");
        public final static Property ShortName = new Property(18, String.class, "shortName", false, "SHORT_NAME");
        public final static Property HasIndoorData = new Property(19, Boolean.class, "hasIndoorData", false, "HAS_INDOOR_DATA");
        /**
         * Radius and DefaultFloorId use primitive types, matching the NOT NULL columns in
         * createTable and the unconditional bind and read calls, so neither can hold null.
         */
        public final static Property Radius = new Property(20, float.class, "radius", false, "RADIUS");
        public final static Property DefaultFloorId = new Property(21, long.class, "defaultFloorId", false, "DEFAULT_FLOOR_ID");
        public final static Property Address = new Property(22, String.class, "address", false, "ADDRESS");
        public final static Property Website = new Property(23, String.class, "website", false, "WEBSITE");
        public final static Property Phone = new Property(24, String.class, "phone", false, "PHONE");
        public final static Property OpenCloseTime = new Property(25, String.class, "openCloseTime", false, "OPEN_CLOSE_TIME");
        public final static Property Poireferenceid = new Property(26, Long.class, "poireferenceid", false, "POIREFERENCEID");
        public final static Property SplashUrl = new Property(27, String.class, "splashUrl", false, "SPLASH_URL");
        public final static Property LinkOfDataFile = new Property(28, String.class, "linkOfDataFile", false, "LINK_OF_DATA_FILE");
        public final static Property OfflineCoverPath = new Property(29, String.class, "offlineCoverPath", false, "OFFLINE_COVER_PATH");
        public final static Property OfflineLogoPath = new Property(30, String.class, "offlineLogoPath", false, "OFFLINE_LOGO_PATH");
        public final static Property OfflineSplashPath = new Property(31, String.class, "offlineSplashPath", false, "OFFLINE_SPLASH_PATH");
        public final static Property DataSizeInBytes = new Property(32, Long.class, "dataSizeInBytes", false, "DATA_SIZE_IN_BYTES");
        public final static Property DataPackageTime = new Property(33, Long.class, "dataPackageTime", false, "DATA_PACKAGE_TIME");
        public final static Property IsDataDownloaded = new Property(34, Boolean.class, "isDataDownloaded", false, "IS_DATA_DOWNLOADED");
        public final static Property PublishTime = new Property(35, Long.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property IsPrivate = new Property(36, Boolean.class, "isPrivate", false, "IS_PRIVATE");
    }


    /**
     * Builds a DAO with no session, so entities attached through it receive a null session from
     * attachEntity.
     */
    public DBVenueDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Keeps the session in a field as well as passing it to the base class, because attachEntity
     * needs it to hand to each entity.
     */
    public DBVenueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS and does nothing on an existing
        // table. With false, SQLite reports an error if DBVENUE already exists, and execSQL raises
        // it as an exception.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every cursor read and bind index assumes the column order written here. Declaring _id as
        // INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert with no id lets SQLite
        // choose one. RADIUS and DEFAULT_FLOOR_ID are the only NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"DBVENUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VENUE_TYPE\" INTEGER," + // 1: venueType
                "\"COUNTRY\" TEXT," + // 2: country
                "\"CITY\" TEXT," + // 3: city
                "\"NAME\" TEXT," + // 4: name
                "\"YEAR\" INTEGER," + // 5: year
                "\"MONTH\" INTEGER," + // 6: month
                "\"WEEK\" INTEGER," + // 7: week
                "\"IMAGE_URL\" TEXT," + // 8: imageUrl
                "\"LOGO_URL\" TEXT," + // 9: logoUrl
                "\"NUMBER_OF_FLOOR\" INTEGER," + // 10: numberOfFloor
                "\"WIDTH\" REAL," + // 11: width
                "\"HEIGHT\" REAL," + // 12: height
                "\"CENTER_LAT\" REAL," + // 13: centerLat
                "\"CENTER_LONG\" REAL," + // 14: centerLong
                "\"NEIGHBOR\" TEXT," + // 15: neighbor
                "\"IS_DOWNLOAD_ALL_POIS_COMPLETED\" INTEGER," + // 16: isDownloadAllPoisCompleted
                "\"IS_DOWNLOAD_ALL_WALKING_PATHS_COMPLETED\" INTEGER," + // 17: isDownloadAllWalkingPathsCompleted
                "\"SHORT_NAME\" TEXT," + // 18: shortName
                "\"HAS_INDOOR_DATA\" INTEGER," + // 19: hasIndoorData
                "\"RADIUS\" REAL NOT NULL ," + // 20: radius
                "\"DEFAULT_FLOOR_ID\" INTEGER NOT NULL ," + // 21: defaultFloorId
                "\"ADDRESS\" TEXT," + // 22: address
                "\"WEBSITE\" TEXT," + // 23: website
                "\"PHONE\" TEXT," + // 24: phone
                "\"OPEN_CLOSE_TIME\" TEXT," + // 25: openCloseTime
                "\"POIREFERENCEID\" INTEGER," + // 26: poireferenceid
                "\"SPLASH_URL\" TEXT," + // 27: splashUrl
                "\"LINK_OF_DATA_FILE\" TEXT," + // 28: linkOfDataFile
                "\"OFFLINE_COVER_PATH\" TEXT," + // 29: offlineCoverPath
                "\"OFFLINE_LOGO_PATH\" TEXT," + // 30: offlineLogoPath
                "\"OFFLINE_SPLASH_PATH\" TEXT," + // 31: offlineSplashPath
                "\"DATA_SIZE_IN_BYTES\" INTEGER," + // 32: dataSizeInBytes
                "\"DATA_PACKAGE_TIME\" INTEGER," + // 33: dataPackageTime
                "\"IS_DATA_DOWNLOADED\" INTEGER," + // 34: isDataDownloaded
                "\"PUBLISH_TIME\" INTEGER," + // 35: publishTime
                "\"IS_PRIVATE\" INTEGER);"); // 36: isPrivate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "DBVENUE", which does nothing when
        // the table is absent; with false, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBVENUE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement statement, DBVenue entity) {
        // The statement is reused across entities, so old values are cleared first. Any slot
        // skipped below for a null field then stays unbound, and SQLite stores an unbound
        // parameter as NULL.
        statement.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so _id receives NULL and SQLite assigns a new rowid,
        // which updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            statement.bindLong(1, id);
        }
 
        Integer venueType = entity.getVenueType();
        if (venueType != null) {
            // Bind slots are 1-based, one above the Property ordinal: venueType is ordinal 1 and
            // slot 2, and the pattern runs to isPrivate at ordinal 36 and slot 37. Integer values
            // widen to long for bindLong.
            statement.bindLong(2, venueType);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            statement.bindString(3, country);
        }
 
        String city = entity.getCity();
        if (city != null) {
            statement.bindString(4, city);
        }
 
        String name = entity.getName();
        if (name != null) {
            statement.bindString(5, name);
        }
 
        Integer year = entity.getYear();
        if (year != null) {
            statement.bindLong(6, year);
        }
 
        Integer month = entity.getMonth();
        if (month != null) {
            statement.bindLong(7, month);
        }
 
        Integer week = entity.getWeek();
        if (week != null) {
            statement.bindLong(8, week);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            statement.bindString(9, imageUrl);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            statement.bindString(10, logoUrl);
        }
 
        Integer numberOfFloor = entity.getNumberOfFloor();
        if (numberOfFloor != null) {
            statement.bindLong(11, numberOfFloor);
        }
 
        Float width = entity.getWidth();
        if (width != null) {
            // Float values are widened to double, the only floating type SQLiteStatement binds.
            statement.bindDouble(12, width);
        }
 
        Float height = entity.getHeight();
        if (height != null) {
            statement.bindDouble(13, height);
        }
 
        Double centerLat = entity.getCenterLat();
        if (centerLat != null) {
            statement.bindDouble(14, centerLat);
        }
 
        Double centerLong = entity.getCenterLong();
        if (centerLong != null) {
            statement.bindDouble(15, centerLong);
        }
 
        String neighbor = entity.getNeighbor();
        if (neighbor != null) {
            statement.bindString(16, neighbor);
        }
 
        Boolean isDownloadAllPoisCompleted = entity.getIsDownloadAllPoisCompleted();
        if (isDownloadAllPoisCompleted != null) {
            // True is stored as 1 and false as 0. A null leaves the column NULL, a third state
            // that readEntity returns as null.
            statement.bindLong(17, isDownloadAllPoisCompleted ? 1L: 0L);
        }
 
        Boolean isDownloadAllWalkingPathsCompleted = entity.getIsDownloadAllWalkingPathsCompleted();
        if (isDownloadAllWalkingPathsCompleted != null) {
            statement.bindLong(18, isDownloadAllWalkingPathsCompleted ? 1L: 0L);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            statement.bindString(19, shortName);
        }
 
        Boolean hasIndoorData = entity.getHasIndoorData();
        if (hasIndoorData != null) {
            statement.bindLong(20, hasIndoorData ? 1L: 0L);
        }
        // Radius and defaultFloorId come from primitive getters and are bound without a null
        // check, which keeps the NOT NULL constraints on RADIUS and DEFAULT_FLOOR_ID satisfied.
        statement.bindDouble(21, entity.getRadius());
        statement.bindLong(22, entity.getDefaultFloorId());
 
        String address = entity.getAddress();
        if (address != null) {
            statement.bindString(23, address);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            statement.bindString(24, website);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            statement.bindString(25, phone);
        }
 
        String openCloseTime = entity.getOpenCloseTime();
        if (openCloseTime != null) {
            statement.bindString(26, openCloseTime);
        }
 
        Long poireferenceid = entity.getPoireferenceid();
        if (poireferenceid != null) {
            statement.bindLong(27, poireferenceid);
        }
 
        String splashUrl = entity.getSplashUrl();
        if (splashUrl != null) {
            statement.bindString(28, splashUrl);
        }
 
        String linkOfDataFile = entity.getLinkOfDataFile();
        if (linkOfDataFile != null) {
            statement.bindString(29, linkOfDataFile);
        }
 
        String offlineCoverPath = entity.getOfflineCoverPath();
        if (offlineCoverPath != null) {
            statement.bindString(30, offlineCoverPath);
        }
 
        String offlineLogoPath = entity.getOfflineLogoPath();
        if (offlineLogoPath != null) {
            statement.bindString(31, offlineLogoPath);
        }
 
        String offlineSplashPath = entity.getOfflineSplashPath();
        if (offlineSplashPath != null) {
            statement.bindString(32, offlineSplashPath);
        }
 
        Long dataSizeInBytes = entity.getDataSizeInBytes();
        if (dataSizeInBytes != null) {
            statement.bindLong(33, dataSizeInBytes);
        }
 
        Long dataPackageTime = entity.getDataPackageTime();
        if (dataPackageTime != null) {
            statement.bindLong(34, dataPackageTime);
        }
 
        Boolean isDataDownloaded = entity.getIsDataDownloaded();
        if (isDataDownloaded != null) {
            statement.bindLong(35, isDataDownloaded ? 1L: 0L);
        }
 
        Long publishTime = entity.getPublishTime();
        if (publishTime != null) {
            statement.bindLong(36, publishTime);
        }
 
        Boolean isPrivate = entity.getIsPrivate();
        if (isPrivate != null) {
            // Slot 37 is the last one, matching the 37 columns in createTable.
            statement.bindLong(37, isPrivate ? 1L: 0L);
        }
    }

    @Override
    public void attachEntity(DBVenue entity) {
        // After the base class's own attach step, the entity receives this DAO's session, which is
        // null if the one-argument constructor built the DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row slice that starts at offset. A NULL _id gives a null key
        // rather than the 0 that getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBVenue readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so DBVENUE column i is
        // read at offset + i. Each nullable column is checked with isNull first, because getInt,
        // getLong and the like return 0 rather than null for SQL NULL. Boolean columns are read
        // with getShort and compared with 0, so a stored 1 becomes true. The arguments follow
        // column order.
        DBVenue entity = new DBVenue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // venueType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // country
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // month
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // week
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // logoUrl
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // numberOfFloor
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // width
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // height
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // centerLat
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // centerLong
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // neighbor
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isDownloadAllPoisCompleted
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isDownloadAllWalkingPathsCompleted
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shortName
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // hasIndoorData
            cursor.getFloat(offset + 20), // radius
            cursor.getLong(offset + 21), // defaultFloorId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // address
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // website
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // phone
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // openCloseTime
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // poireferenceid
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // splashUrl
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // linkOfDataFile
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // offlineCoverPath
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // offlineLogoPath
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // offlineSplashPath
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // dataSizeInBytes
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // dataPackageTime
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // isDataDownloaded
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // publishTime
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0 // isPrivate
        );
        // Returns a new entity, while the overload below overwrites an existing one in place.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBVenue entity, int offset) {
        // Fills an existing entity using the same offset arithmetic and null handling as the
        // constructor-based readEntity, so the two must change together. Every field is
        // overwritten, including fields whose column is now NULL, which become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVenueType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCountry(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeek(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogoUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNumberOfFloor(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setWidth(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setHeight(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setCenterLat(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setCenterLong(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setNeighbor(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Any non-zero integer reads as true. For example, a stored 2 comes back as true and is
        // written as 1 on the next bindValues.
        entity.setIsDownloadAllPoisCompleted(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsDownloadAllWalkingPathsCompleted(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setShortName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHasIndoorData(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        // The two NOT NULL columns are read without an isNull check because their setters take
        // primitives.
        entity.setRadius(cursor.getFloat(offset + 20));
        entity.setDefaultFloorId(cursor.getLong(offset + 21));
        entity.setAddress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWebsite(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPhone(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOpenCloseTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPoireferenceid(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setSplashUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLinkOfDataFile(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOfflineCoverPath(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOfflineLogoPath(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOfflineSplashPath(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDataSizeInBytes(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setDataPackageTime(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setIsDataDownloaded(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setPublishTime(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        // The last column sits at offset + 36, so this slice spans 37 cursor columns starting at
        // offset.
        entity.setIsPrivate(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(DBVenue entity, long rowId) {
        // _id is the rowid, so the rowid returned by the insert becomes the entity's id, and the
        // same value boxed is returned as the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBVenue entity) {
        // A null entity yields a null key instead of throwing, and an entity whose id is null also
        // yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean isEntityUpdateable() {
        // Returns true without looking at any entity, declaring DBVenue entities updateable to
        // AbstractDao.
        return true;
    }

}
