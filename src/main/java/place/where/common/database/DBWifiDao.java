/*
 * Maps DBWifi records (SSID, latitude and longitude, MAC address, floor level and floor id) to and
 * from the DBWIFI SQLite table through greenDAO's AbstractDao. Properties fixes seven columns in
 * order 0 to 6, and the rest of the class relies on that order: bindValues binds column i to
 * statement parameter i + 1, and the readEntity methods read column i at cursor position offset +
 * i. The static createTable and dropTable are invoked by DaoMaster. After an insert,
 * updateKeyAfterInsert copies the row id SQLite assigned into the entity.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class DBWifiDao extends AbstractDao<DBWifi, Long> {

    public static final String TABLENAME = "DBWIFI";

    
    public static class Properties {
        /**
         * The ordinal of each Property must equal its column position in the CREATE TABLE
         * statement and cursor; reordering one here without the others would read values into the
         * wrong fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ssid = new Property(1, String.class, "ssid", false, "SSID");
        public final static Property Latitude = new Property(2, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, Double.class, "longitude", false, "LONGITUDE");
        public final static Property MacAddress = new Property(4, String.class, "macAddress", false, "MAC_ADDRESS");
        /**
         * The Integer floor level is stored in an INTEGER column, written with bindLong and read
         * back with getInt.
         */
        public final static Property FloorLevel = new Property(5, Integer.class, "floorLevel", false, "FLOOR_LEVEL");
        public final static Property FloorId = new Property(6, Long.class, "floorId", false, "FLOOR_ID");
    };


    public DBWifiDao(DaoConfig config) {
        super(config, null);
    }
    
    public DBWifiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Doubles go to REAL columns and strings to TEXT; every column except the key allows NULL,
        // which matches the boxed types the entity uses.
        db.execSQL("CREATE TABLE " + constraint + "\"DBWIFI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SSID\" TEXT," + // 1: ssid
                "\"LATITUDE\" REAL," + // 2: latitude
                "\"LONGITUDE\" REAL," + // 3: longitude
                "\"MAC_ADDRESS\" TEXT," + // 4: macAddress
                "\"FLOOR_LEVEL\" INTEGER," + // 5: floorLevel
                "\"FLOOR_ID\" INTEGER);"); // 6: floorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBWIFI\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, DBWifi entity) {
        // Clears earlier bindings on the reused statement so each field skipped below as null is
        // inserted as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(2, ssid);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // Auto-unboxing the Double is only reached after the null check; unboxing a null would
            // throw.
            stmt.bindDouble(3, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(4, longitude);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(5, macAddress);
        }
 
        Integer floorLevel = entity.getFloorLevel();
        if (floorLevel != null) {
            // floorLevel is unboxed and widened to long for bindLong, so a value such as 3 is
            // stored as the integer 3.
            stmt.bindLong(6, floorLevel);
        }
 
        Long floorId = entity.getFloorId();
        if (floorId != null) {
            stmt.bindLong(7, floorId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0; a NULL key column gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBWifi readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the seven columns in Properties order; each isNull check turns
        // a NULL column into a null field instead of the 0 or 0.0 that the cursor getters would
        // return.
        DBWifi entity = new DBWifi( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ssid
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // latitude
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // longitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // macAddress
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // floorLevel
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // floorId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBWifi entity, int offset) {
        // Refreshes an existing object in place; every field is overwritten, including with null
        // for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSsid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setMacAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFloorLevel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFloorId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    public Long updateKeyAfterInsert(DBWifi entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so an entity saved with a null id
        // then carries the id of its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBWifi entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
