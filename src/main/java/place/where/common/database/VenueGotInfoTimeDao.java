/*
 * Maps VenueGotInfoTime entities, each a nullable Long id and a required long time value, to and
 * from the two-column VENUE_GOT_INFO_TIME table. greenDAO's AbstractDao drives the statement
 * binding, cursor reading and key callbacks below. Column positions 0 and 1 are shared by the
 * Properties ordinals, the CREATE TABLE order and every read and bind, so they must change
 * together.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

public class VenueGotInfoTimeDao extends AbstractDao<VenueGotInfoTime, Long> {

    public static final String TABLENAME = "VENUE_GOT_INFO_TIME";

    /**
     * Column properties of entity VenueGotInfoTime.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the Long id stored as _id, and true marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GotInfoTime = new Property(1, long.class, "gotInfoTime", false, "GOT_INFO_TIME");
    }

    
    public VenueGotInfoTimeDao(DaoConfig config) {
        super(config, null);
    }
    
    public VenueGotInfoTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE_GOT_INFO_TIME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GOT_INFO_TIME\" INTEGER NOT NULL );"); // 1: gotInfoTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE_GOT_INFO_TIME\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, VenueGotInfoTime entity) {
        // Clearing first matters because the statement is reused. With a null id, slot 1 stays
        // unbound and binds NULL, so SQLite picks the rowid instead of keeping the previous
        // entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGotInfoTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, and a NULL _id yields
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VenueGotInfoTime readEntity(Cursor cursor, int offset) {
        VenueGotInfoTime entity = new VenueGotInfoTime( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // gotInfoTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VenueGotInfoTime entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGotInfoTime(cursor.getLong(offset + 1));
     }
    
    @Override
    public Long updateKeyAfterInsert(VenueGotInfoTime entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, so an entity inserted with a null
        // id holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VenueGotInfoTime entity) {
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
