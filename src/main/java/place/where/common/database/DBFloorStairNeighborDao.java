/*
 * Maps DBFloorStairNeighbor objects to rows of the DBFLOOR_STAIR_NEIGHBOR SQLite table for
 * greenDAO's AbstractDao, which calls these methods. Each row holds a venue, a start floor and
 * node, a neighbor floor and node, and a stair type. Column position ties the methods together:
 * the Properties ordinals 0 to 6, the CREATE TABLE column order, the 1-based statement slots in
 * bindValues and the cursor offsets in readEntity all name the same column. Adding or moving a
 * column means changing all four together. On insert, bindValues fills the statement and
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package place.where.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBFLOOR_STAIR_NEIGHBOR".
*/
public class DBFloorStairNeighborDao extends AbstractDao<DBFloorStairNeighbor, Long> {

    /**
     * Must match the table name written into the SQL strings below.
     */
    public static final String TABLENAME = "DBFLOOR_STAIR_NEIGHBOR";

    /**
     * Properties of entity DBFloorStairNeighbor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VenueId = new Property(1, Long.class, "venueId", false, "VENUE_ID");
        public final static Property StartFloorId = new Property(2, Long.class, "startFloorId", false, "START_FLOOR_ID");
        public final static Property FloorNeighborId = new Property(3, Long.class, "floorNeighborId", false, "FLOOR_NEIGHBOR_ID");
        public final static Property StartNodeId = new Property(4, Long.class, "startNodeId", false, "START_NODE_ID");
        public final static Property NodeNeighborId = new Property(5, Long.class, "nodeNeighborId", false, "NODE_NEIGHBOR_ID");
        public final static Property TypeOfStair = new Property(6, String.class, "typeOfStair", false, "TYPE_OF_STAIR");
    }


    /**
     * Without a session, the base class gets null in place of a DaoSession.
     */
    public DBFloorStairNeighborDao(DaoConfig config) {
        super(config, null);
    }

    public DBFloorStairNeighborDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick the id when none is bound, and SQLite does not reuse ids
        // from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DBFLOOR_STAIR_NEIGHBOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VENUE_ID\" INTEGER," + // 1: venueId
                "\"START_FLOOR_ID\" INTEGER," + // 2: startFloorId
                "\"FLOOR_NEIGHBOR_ID\" INTEGER," + // 3: floorNeighborId
                "\"START_NODE_ID\" INTEGER," + // 4: startNodeId
                "\"NODE_NEIGHBOR_ID\" INTEGER," + // 5: nodeNeighborId
                "\"TYPE_OF_STAIR\" TEXT);"); // 6: typeOfStair
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBFLOOR_STAIR_NEIGHBOR\"";
        db.execSQL(sql);
    }
    @Override
    public void bindValues(SQLiteStatement stmt, DBFloorStairNeighbor entity) {
        // The statement can be reused, and SQLite keeps bindings between runs. Clearing them first
        // means a null field below stays unbound and is stored as NULL, rather than keeping the
        // previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement slots are the property ordinal plus one, so id (ordinal 0) goes into slot
            // 1. A null id leaves slot 1 empty, so SQLite assigns the key.
            stmt.bindLong(1, id);
        }
 
        Long venueId = entity.getVenueId();
        if (venueId != null) {
            stmt.bindLong(2, venueId);
        }
 
        Long startFloorId = entity.getStartFloorId();
        if (startFloorId != null) {
            stmt.bindLong(3, startFloorId);
        }
 
        Long floorNeighborId = entity.getFloorNeighborId();
        if (floorNeighborId != null) {
            stmt.bindLong(4, floorNeighborId);
        }
 
        Long startNodeId = entity.getStartNodeId();
        if (startNodeId != null) {
            stmt.bindLong(5, startNodeId);
        }
 
        Long nodeNeighborId = entity.getNodeNeighborId();
        if (nodeNeighborId != null) {
            stmt.bindLong(6, nodeNeighborId);
        }
 
        String typeOfStair = entity.getTypeOfStair();
        if (typeOfStair != null) {
            stmt.bindString(7, typeOfStair);
        }
    }


    /** @inheritdoc */
    @Override
    public Long getKey(DBFloorStairNeighbor entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true allows the base class to update rows for existing entities, not only
        // insert and delete them.
        return true;
    }
    
    @Override
    public DBFloorStairNeighbor readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 0, id is read from
        // column 0 and typeOfStair from column 6. Each isNull check keeps a SQL NULL as a Java
        // null, so it does not come back as a number.
        DBFloorStairNeighbor entity = new DBFloorStairNeighbor(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // venueId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // startFloorId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // floorNeighborId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // startNodeId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // nodeNeighborId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // typeOfStair
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBFloorStairNeighbor entity, int offset) {
        // Overwrites every field of an entity that already exists, using the same offsets as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVenueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStartFloorId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFloorNeighborId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStartNodeId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setNodeNeighborId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTypeOfStair(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(DBFloorStairNeighbor entity, long rowId) {
        // rowId is the value SQLite assigned on insert. It is stored in the entity so that later
        // updates and deletes can find the row, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the entity's block, so readKey only looks at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
