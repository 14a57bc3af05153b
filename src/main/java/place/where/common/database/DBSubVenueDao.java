/*
 * Maps DBSubVenue objects to the DBSUB_VENUE table, which has two nullable INTEGER columns, a
 * venue id and a sub-venue id, and no primary key. createTable and dropTable issue the DDL.
 * bindValues writes an entity into a compiled statement, and both readEntity forms read a cursor
 * row starting at a given column offset. The key type is Void, so readKey, getKey and
 * updateKeyAfterInsert all return null.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBSUB_VENUE".
 */
public class DBSubVenueDao extends AbstractDao<DBSubVenue, Void> {

    public static final String TABLENAME = "DBSUB_VENUE";

    /**
     * Properties of entity DBSubVenue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets used in readEntity, and the last argument is
         * the column name used in the DDL.
         */
        public final static Property VenueId = new Property(0, Long.class, "venueId", false, "VENUE_ID");
        public final static Property SubVenueId = new Property(1, Long.class, "subVenueId", false, "SUB_VENUE_ID");
    }

    public DBSubVenueDao(DaoConfig config) {
        super(config);
    }

    public DBSubVenueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DBSUB_VENUE"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBSUB_VENUE\" (" + //
                "\"VENUE_ID\" INTEGER," + // 0: venueId
                "\"SUB_VENUE_ID\" INTEGER);"); // 1: subVenueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSUB_VENUE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DBSubVenue entity) {
        // Clearing first means a null field binds as SQL NULL instead of keeping a value bound for
        // an earlier entity. Bind positions are 1-based, so venueId goes to 1 and subVenueId to 2.
        stmt.clearBindings();
 
        Long venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindLong(1, venueId);
        }
 
        Long subVenueId = entity.getSubVenueId();
        if (subVenueId != null) {
            stmt.bindLong(2, subVenueId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DBSubVenue readEntity(Cursor cursor, int offset) {
        DBSubVenue entity = new DBSubVenue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) //
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBSubVenue entity, int offset) {
        entity.setVenueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubVenueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(DBSubVenue entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(DBSubVenue entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
