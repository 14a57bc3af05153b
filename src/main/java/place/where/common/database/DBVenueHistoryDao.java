/*
 * Maps DBVenueHistory objects to and from the DBVENUE_HISTORY SQLite table through greenDAO's
 * AbstractDao. Properties fixes the column order, and every other method depends on it: bindValues
 * writes column i to statement parameter i + 1, and both readEntity methods read column i at
 * cursor position offset + i. The static createTable and dropTable are called by DaoMaster when
 * the schema is built or rebuilt. After an insert, updateKeyAfterInsert copies the SQLite row id
 * back into the entity.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class DBVenueHistoryDao extends AbstractDao<DBVenueHistory, Long> {

    public static final String TABLENAME = "DBVENUE_HISTORY";

    
    public static class Properties {
        /**
         * Ordinal 0 must match cursor offset + 0 and statement parameter 1; the true flag marks
         * this as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LastVisited = new Property(1, Long.class, "lastVisited", false, "LAST_VISITED");
    };


    public DBVenueHistoryDao(DaoConfig config) {
        super(config, null);
    }
    
    public DBVenueHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the id an alias of the SQLite rowid, so a row inserted
        // with a null id gets a new one, which updateKeyAfterInsert then stores in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"DBVENUE_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LAST_VISITED\" INTEGER);"); // 1: lastVisited
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBVENUE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, DBVenueHistory entity) {
        // Statements are reused across entities, and clearBindings resets every parameter to NULL;
        // without it, a null field skipped below would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long lastVisited = entity.getLastVisited();
        if (lastVisited != null) {
            stmt.bindLong(2, lastVisited);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at offset + 0, so the entity's columns can start anywhere
        // in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBVenueHistory readEntity(Cursor cursor, int offset) {
        DBVenueHistory entity = new DBVenueHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // lastVisited
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBVenueHistory entity, int offset) {
        // Fills an existing object rather than making a new one; null columns overwrite the fields
        // with null instead of leaving the old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastVisited(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    public Long updateKeyAfterInsert(DBVenueHistory entity, long rowId) {
        // rowId is the value SQLite returned for the insert; storing it keeps the entity's id in
        // step with its row, so later updates and deletes find it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBVenueHistory entity) {
        // A null entity yields a null key instead of throwing.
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
