/*
 * Converts DBPoiAds objects to and from rows of one SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the table. bindValues copies the eleven fields into an insert
 * or update statement, and both readEntity forms copy a cursor row back, all in one column order
 * from id to website. After an insert, updateKeyAfterInsert writes the new row id into the entity,
 * and getKey returns it so the base class can address that row later. Properties exposes each
 * column for building queries.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBPOI_ADS".
 */
public class DBPoiAdsDao extends AbstractDao<DBPoiAds, Long> {

    public static final String TABLENAME = "DBPOI_ADS";

    /**
     * Properties of entity DBPoiAds.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column position, Java type, field name, primary-key flag and SQL
         * column name; positions 0 to 10 must match createTable and the cursor offsets below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * createTable writes this and every other column name in double quotes, so the SQL keyword
         * DESC is read as a column name.
         */
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Start_date = new Property(3, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(4, String.class, "end_date", false, "END_DATE");
        public final static Property Floor_id = new Property(5, Long.class, "floor_id", false, "FLOOR_ID");
        public final static Property Floor_level = new Property(6, Integer.class, "floor_level", false, "FLOOR_LEVEL");
        public final static Property Image = new Property(7, String.class, "image", false, "IMAGE");
        public final static Property Poi_id = new Property(8, Long.class, "poi_id", false, "POI_ID");
        public final static Property Venue_id = new Property(9, Long.class, "venue_id", false, "VENUE_ID");
        public final static Property Website = new Property(10, String.class, "website", false, "WEBSITE");
    }

    public DBPoiAdsDao(DaoConfig config) {
        super(config);
    }

    public DBPoiAdsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As INTEGER PRIMARY KEY, "_id" becomes SQLite's row id and is assigned automatically when
        // an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBPOI_ADS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESC\" TEXT," + // 2: desc
                "\"START_DATE\" TEXT," + // 3: start_date
                "\"END_DATE\" TEXT," + // 4: end_date
                "\"FLOOR_ID\" INTEGER," + // 5: floor_id
                "\"FLOOR_LEVEL\" INTEGER," + // 6: floor_level
                "\"IMAGE\" TEXT," + // 7: image
                "\"POI_ID\" INTEGER," + // 8: poi_id
                "\"VENUE_ID\" INTEGER," + // 9: venue_id
                "\"WEBSITE\" TEXT);"); // 10: website
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBPOI_ADS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DBPoiAds entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite stores as
        // NULL, instead of reusing the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1, one above the Property position: id (0) binds to 1,
            // and website (10) binds to 11.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(4, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(5, end_date);
        }
 
        Long floor_id = entity.getFloor_id();
        if (floor_id != null) {
            stmt.bindLong(6, floor_id);
        }
 
        Integer floor_level = entity.getFloor_level();
        if (floor_level != null) {
            // The Integer widens to long here; readEntity reads it back with getInt.
            stmt.bindLong(7, floor_level);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }
 
        Long poi_id = entity.getPoi_id();
        if (poi_id != null) {
            stmt.bindLong(9, poi_id);
        }
 
        Long venue_id = entity.getVenue_id();
        if (venue_id != null) {
            stmt.bindLong(10, venue_id);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(11, website);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity, so a row whose columns start later can
        // still be read; the key is that first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBPoiAds readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must follow both the constructor and the table:
        // offset + 6, for example, is FLOOR_LEVEL and goes to floor_level.
        DBPoiAds entity = new DBPoiAds( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) //
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBPoiAds entity, int offset) {
        // Fills an existing object in place, using only setters so its session attachment is
        // untouched, with the same column positions as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStart_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnd_date(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFloor_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFloor_level(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPoi_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setVenue_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setWebsite(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DBPoiAds entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a following update or delete
        // through this DAO targets the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DBPoiAds entity) {
        // A null entity yields a null key rather than an exception; an entity not yet inserted may
        // also return null here.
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

}
