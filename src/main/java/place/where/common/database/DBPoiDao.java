/*
 * Converts DBPoi objects to and from rows of one SQLite table for greenDAO's AbstractDao, and
 * lists the rows that belong to one floor. createTable and dropTable manage the table. bindValues
 * copies sixteen fields into an insert or update statement, and both readEntity forms copy a
 * cursor row back, all in column order from id to refId. updateKeyAfterInsert stores the assigned
 * row id in the entity, and getKey then returns it. _queryDBFloor_FloorPois builds its FLOOR_ID
 * query once, shares it across calls, and gives each thread its own copy before setting the floor
 * id.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

/**
 * DAO for table "DBPOI".
 */
public class DBPoiDao extends AbstractDao<DBPoi, Long> {

    public static final String TABLENAME = "DBPOI";

    /**
     * Properties of entity DBPoi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position shared by createTable, bindValues (plus one)
         * and readEntity; FloorId at position 9 is also the column the floor query filters on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImageLogoUrl = new Property(2, String.class, "imageLogoUrl", false, "IMAGE_LOGO_URL");
        public final static Property ImageCoverUrl = new Property(3, String.class, "imageCoverUrl", false, "IMAGE_COVER_URL");
        public final static Property ImageLogoLocalPath = new Property(4, String.class, "imageLogoLocalPath", false, "IMAGE_LOGO_LOCAL_PATH");
        public final static Property Latitude = new Property(5, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(6, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Radius = new Property(7, Float.class, "radius", false, "RADIUS");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property FloorId = new Property(9, Long.class, "floorId", false, "FLOOR_ID");
        public final static Property NumberOfAds = new Property(10, Integer.class, "numberOfAds", false, "NUMBER_OF_ADS");
        public final static Property Category = new Property(11, String.class, "category", false, "CATEGORY");
        public final static Property ListCategories = new Property(12, String.class, "listCategories", false, "LIST_CATEGORIES");
        public final static Property OfflineCoverPath = new Property(13, String.class, "offlineCoverPath", false, "OFFLINE_COVER_PATH");
        public final static Property OfflineLogoPath = new Property(14, String.class, "offlineLogoPath", false, "OFFLINE_LOGO_PATH");
        public final static Property RefId = new Property(15, String.class, "refId", false, "REF_ID");
    }

    /**
     * Built lazily on the first floor lookup and reused afterwards; the null check and the build
     * run under this DAO's monitor.
     */
    private Query<DBPoi> DBFloor_FloorPoisQuery;

    public DBPoiDao(DaoConfig config) {
        super(config);
    }

    public DBPoiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is rather than causing an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's row id, so an insert with a null id receives
        // a new one, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"DBPOI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE_LOGO_URL\" TEXT," + // 2: imageLogoUrl
                "\"IMAGE_COVER_URL\" TEXT," + // 3: imageCoverUrl
                "\"IMAGE_LOGO_LOCAL_PATH\" TEXT," + // 4: imageLogoLocalPath
                "\"LATITUDE\" REAL," + // 5: latitude
                "\"LONGITUDE\" REAL," + // 6: longitude
                "\"RADIUS\" REAL," + // 7: radius
                "\"TYPE\" TEXT," + // 8: type
                "\"FLOOR_ID\" INTEGER," + // 9: floorId
                "\"NUMBER_OF_ADS\" INTEGER," + // 10: numberOfAds
                "\"CATEGORY\" TEXT," + // 11: category
                "\"LIST_CATEGORIES\" TEXT," + // 12: listCategories
                "\"OFFLINE_COVER_PATH\" TEXT," + // 13: offlineCoverPath
                "\"OFFLINE_LOGO_PATH\" TEXT," + // 14: offlineLogoPath
                "\"REF_ID\" TEXT);"); // 15: refId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, execSQL throws an SQLException when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBPOI\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DBPoi entity) {
        // Without this, a field that is null now could keep the value bound for the previous
        // entity; after clearing, unbound parameters are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one above the Property position: id (0) is 1, and
            // refId (15) is 16.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String imageLogoUrl = entity.getImageLogoUrl();
        if (imageLogoUrl != null) {
            stmt.bindString(3, imageLogoUrl);
        }
 
        String imageCoverUrl = entity.getImageCoverUrl();
        if (imageCoverUrl != null) {
            stmt.bindString(4, imageCoverUrl);
        }
 
        String imageLogoLocalPath = entity.getImageLogoLocalPath();
        if (imageLogoLocalPath != null) {
            stmt.bindString(5, imageLogoLocalPath);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // Latitude and longitude go into REAL columns as doubles and come back through
            // getDouble.
            stmt.bindDouble(6, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(7, longitude);
        }
 
        Float radius = entity.getRadius();
        if (radius != null) {
            // The Float radius is widened to double for binding and narrowed again by getFloat
            // when read.
            stmt.bindDouble(8, radius);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        Long floorId = entity.getFloorId();
        if (floorId != null) {
            stmt.bindLong(10, floorId);
        }
 
        Integer numberOfAds = entity.getNumberOfAds();
        if (numberOfAds != null) {
            // numberOfAds widens from Integer to long here and is read back with getInt.
            stmt.bindLong(11, numberOfAds);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(12, category);
        }
 
        String listCategories = entity.getListCategories();
        if (listCategories != null) {
            stmt.bindString(13, listCategories);
        }
 
        String offlineCoverPath = entity.getOfflineCoverPath();
        if (offlineCoverPath != null) {
            stmt.bindString(14, offlineCoverPath);
        }
 
        String offlineLogoPath = entity.getOfflineLogoPath();
        if (offlineLogoPath != null) {
            stmt.bindString(15, offlineLogoPath);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(16, refId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first column of this entity in the cursor; the key is that column, and
        // a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBPoi readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so the order must match DBPoi's constructor and the
        // table: offset + 9 is FLOOR_ID and becomes floorId, and offset + 15 is REF_ID.
        DBPoi entity = new DBPoi( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) //
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBPoi entity, int offset) {
        // Uses the same positions as the constructor call above; a NULL column sets the field to
        // null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageLogoLocalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLatitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setRadius(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFloorId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setNumberOfAds(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCategory(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setListCategories(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOfflineCoverPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOfflineLogoPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRefId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DBPoi entity, long rowId) {
        // Writes the row id SQLite assigned into the entity so its id matches the stored row; the
        // same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DBPoi entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "FloorPois" to-many relationship of DBFloor. */
    public List<DBPoi> _queryDBFloor_FloorPois(long floorId) {
        // Only the lazy build is synchronized; when two threads arrive together, the query is
        // still built once, because the second sees it already set.
        synchronized (this) {
            if (DBFloor_FloorPoisQuery == null) {
                QueryBuilder<DBPoi> queryBuilder = queryBuilder();
                // The condition compares FLOOR_ID for equality and holds the query's only
                // parameter, at index 0, which each call sets below.
                queryBuilder.where(Properties.FloorId.eq(null));
                DBFloor_FloorPoisQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query object for the calling thread, so setting the parameter
        // here does not change the one another thread is running.
        Query<DBPoi> query = DBFloor_FloorPoisQuery.forCurrentThread();
        // Example: _queryDBFloor_FloorPois(7) runs the query with FLOOR_ID = 7; rows whose
        // FLOOR_ID is NULL never match.
        query.setParameter(0, floorId);
        // Runs the query and loads every matching row as a DBPoi; a floor with no rows yields an
        // empty list.
        return query.list();
    }

}
