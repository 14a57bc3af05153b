/*
 * Stores DBLocalVenue objects in the two-column DBLOCAL_VENUE table through greenDAO's
 * AbstractDao. It pairs a venue id with a selected floor index. Column 0 holds _id and column 1
 * holds SELECTED_FLOOR_INDEX in the schema, in the statement slots (plus one) and in the cursor
 * offsets, so any change must keep those positions in step.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBLOCAL_VENUE".
*/
public class DBLocalVenueDao extends AbstractDao<DBLocalVenue, Long> {

    public static final String TABLENAME = "DBLOCAL_VENUE";

    /**
     * Properties of entity DBLocalVenue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SelectedFloorIndex = new Property(1, Integer.class, "selectedFloorIndex", false, "SELECTED_FLOOR_INDEX");
    }


    public DBLocalVenueDao(DaoConfig config) {
        super(config, null);
    }

    public DBLocalVenueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is declared without AUTOINCREMENT. If id is null on insert, SQLite picks a row
        // id, and that can be one freed by a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLOCAL_VENUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SELECTED_FLOOR_INDEX\" INTEGER);"); // 1: selectedFloorIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLOCAL_VENUE\"";
        db.execSQL(sql);
    }
    @Override
    public void bindValues(SQLiteStatement stmt, DBLocalVenue entity) {
        // Clears any bindings left from the last use of the statement, so that a null field is
        // stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer selectedFloorIndex = entity.getSelectedFloorIndex();
        if (selectedFloorIndex != null) {
            // The Integer is widened to long for bindLong. readEntity reads it back with getInt.
            stmt.bindLong(2, selectedFloorIndex);
        }
    }


    /** @inheritdoc */
    @Override
    public Long getKey(DBLocalVenue entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public DBLocalVenue readEntity(Cursor cursor, int offset) {
        // With offset 3, the id is read from column 3 and the floor index from column 4. A NULL in
        // either column stays null.
        DBLocalVenue entity = new DBLocalVenue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // selectedFloorIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBLocalVenue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Keeps a NULL floor index as null instead of turning it into a number.
        entity.setSelectedFloorIndex(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(DBLocalVenue entity, long rowId) {
        // Stores the row id SQLite assigned on insert in the entity, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The primary key is always at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
