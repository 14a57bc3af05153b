/*
 * Maps DBOfflineIndoorRoute objects to rows of one SQLite table and back for greenDAO's
 * AbstractDao. createTable and dropTable manage the table. bindValues writes an entity's six
 * fields into an insert or update statement, and both readEntity forms turn a cursor row into
 * fields, all in one fixed column order: id, start node, venue, destination node, node list,
 * distance. After an insert, updateKeyAfterInsert copies the row id SQLite assigned back into the
 * entity, and getKey reads it for later lookups.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBOFFLINE_INDOOR_ROUTE".
 */
public class DBOfflineIndoorRouteDao extends AbstractDao<DBOfflineIndoorRoute, Long> {

    public static final String TABLENAME = "DBOFFLINE_INDOOR_ROUTE";

    /**
     * Properties of entity DBOfflineIndoorRoute.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position used by readEntity and, plus one, by
         * bindValues; the fourth marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartNodeId = new Property(1, Long.class, "startNodeId", false, "START_NODE_ID");
        public final static Property VenueId = new Property(2, Long.class, "venueId", false, "VENUE_ID");
        public final static Property DestNodeId = new Property(3, Long.class, "destNodeId", false, "DEST_NODE_ID");
        public final static Property NodeIdList = new Property(4, String.class, "nodeIdList", false, "NODE_ID_LIST");
        public final static Property Distance = new Property(5, Float.class, "distance", false, "DISTANCE");
    }

    public DBOfflineIndoorRouteDao(DaoConfig config) {
        super(config);
    }

    public DBOfflineIndoorRouteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table leaves it
        // as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id and fills it in
        // when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DBOFFLINE_INDOOR_ROUTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"START_NODE_ID\" INTEGER," + // 1: startNodeId
                "\"VENUE_ID\" INTEGER," + // 2: venueId
                "\"DEST_NODE_ID\" INTEGER," + // 3: destNodeId
                "\"NODE_ID_LIST\" TEXT," + // 4: nodeIdList
                "\"DISTANCE\" REAL);"); // 5: distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBOFFLINE_INDOOR_ROUTE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DBOfflineIndoorRoute entity) {
        // Clears the previous entity's values first, so any field that is null below stays unbound
        // and is stored as NULL rather than inheriting an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, one above the Property position: id at position 0
            // binds to 1, and distance at 5 binds to 6.
            stmt.bindLong(1, id);
        }
 
        Long startNodeId = entity.getStartNodeId();
        if (startNodeId != null) {
            stmt.bindLong(2, startNodeId);
        }
 
        Long venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindLong(3, venueId);
        }
 
        Long destNodeId = entity.getDestNodeId();
        if (destNodeId != null) {
            stmt.bindLong(4, destNodeId);
        }
 
        String nodeIdList = entity.getNodeIdList();
        if (nodeIdList != null) {
            stmt.bindString(5, nodeIdList);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            // The Float is widened to double for the REAL column; reading it back with getFloat
            // narrows it again.
            stmt.bindDouble(6, distance);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code works
        // when they do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBOfflineIndoorRoute readEntity(Cursor cursor, int offset) {
        // Argument order must match the constructor's parameter order and the column order of
        // createTable.
        DBOfflineIndoorRoute entity = new DBOfflineIndoorRoute( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5) //
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBOfflineIndoorRoute entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartNodeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVenueId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDestNodeId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNodeIdList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDistance(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DBOfflineIndoorRoute entity, long rowId) {
        // Stores the new row id in the entity so later update or delete calls find the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DBOfflineIndoorRoute entity) {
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
