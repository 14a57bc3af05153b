/*
 * Maps DBNode objects to the DBNODE table through greenDAO's AbstractDao. It also offers a query
 * that lists every node with a given floor id. Properties ordinals, CREATE TABLE column order,
 * bindValues slots (ordinal plus one) and readEntity offsets all name the same ten columns.
 * Nullable fields are bound or read only when they are non-null. FLOOR_ID is always written and
 * read, because it is a primitive long and NOT NULL. The floor query is built once, stored in a
 * field shared by all threads, and given a separate instance for each calling thread.
 */
package place.where.common.database;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DBNODE".
*/
public class DBNodeDao extends AbstractDao<DBNode, Long> {

    public static final String TABLENAME = "DBNODE";

    /**
     * Properties of entity DBNode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Radius = new Property(3, Float.class, "radius", false, "RADIUS");
        public final static Property Level = new Property(4, Integer.class, "level", false, "LEVEL");
        public final static Property Nodewalk = new Property(5, Boolean.class, "nodewalk", false, "NODEWALK");
        public final static Property Nodehandicap = new Property(6, Boolean.class, "nodehandicap", false, "NODEHANDICAP");
        public final static Property Noderide = new Property(7, Boolean.class, "noderide", false, "NODERIDE");
        public final static Property Nodepois = new Property(8, String.class, "nodepois", false, "NODEPOIS");
        /**
         * long.class, not Long.class, because floorId is a primitive on the entity.
         */
        public final static Property FloorId = new Property(9, long.class, "floorId", false, "FLOOR_ID");
    }

    /**
     * Built the first time _queryDBFloor_FloorNodes runs and reused after that. It is guarded by
     * synchronized (this).
     */
    private Query dBFloor_FloorNodesQuery;


    public DBNodeDao(DaoConfig config) {
        super(config, null);
    }

    public DBNodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so the three flags are stored as INTEGER 0 or 1. FLOOR_ID is
        // the only column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBNODE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LATITUDE\" REAL," + // 1: latitude
                "\"LONGITUDE\" REAL," + // 2: longitude
                "\"RADIUS\" REAL," + // 3: radius
                "\"LEVEL\" INTEGER," + // 4: level
                "\"NODEWALK\" INTEGER," + // 5: nodewalk
                "\"NODEHANDICAP\" INTEGER," + // 6: nodehandicap
                "\"NODERIDE\" INTEGER," + // 7: noderide
                "\"NODEPOIS\" TEXT," + // 8: nodepois
                "\"FLOOR_ID\" INTEGER NOT NULL );"); // 9: floorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBNODE\"";
        db.execSQL(sql);
    }
    @Override
    public void bindValues(SQLiteStatement stmt, DBNode entity) {
        // Clears bindings left from the last use of the statement, so that null fields below are
        // stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(2, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(3, longitude);
        }
 
        Float radius = entity.getRadius();
        if (radius != null) {
            // The Float is widened to double for bindDouble. readEntity reads it back with
            // getFloat.
            stmt.bindDouble(4, radius);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(5, level);
        }
 
        Boolean nodewalk = entity.getNodewalk();
        if (nodewalk != null) {
            // true is stored as 1 and false as 0. A null flag is left unbound and stored as NULL.
            stmt.bindLong(6, nodewalk ? 1L: 0L);
        }
 
        Boolean nodehandicap = entity.getNodehandicap();
        if (nodehandicap != null) {
            stmt.bindLong(7, nodehandicap ? 1L: 0L);
        }
 
        Boolean noderide = entity.getNoderide();
        if (noderide != null) {
            stmt.bindLong(8, noderide ? 1L: 0L);
        }
 
        String nodepois = entity.getNodepois();
        if (nodepois != null) {
            stmt.bindString(9, nodepois);
        }
        // Bound with no null check, because the getter returns a primitive. An entity whose floor
        // id was never set writes 0.
        stmt.bindLong(10, entity.getFloorId());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DBNode entity) {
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
        // true allows the base class to run updates for this entity.
        return true;
    }
    
    @Override
    public DBNode readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the id column. Any non-zero stored flag reads as true, so
        // 2 becomes true and 0 becomes false. NULL stays null. floorId at offset + 9 is read
        // without an isNull check, which matches the NOT NULL column.
        DBNode entity = new DBNode(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // radius
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // nodewalk
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // nodehandicap
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // noderide
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nodepois
            cursor.getLong(offset + 9) // floorId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBNode entity, int offset) {
        // Refreshes an existing entity in place, using the same offsets and conversions as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setRadius(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNodewalk(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setNodehandicap(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setNoderide(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setNodepois(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFloorId(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(DBNode entity, long rowId) {
        // Stores the row id SQLite assigned on insert in the entity, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** Internal query for the nodes of a DBFloor, matched by floor id. */
    public List<DBNode> _queryDBFloor_FloorNodes(long floorId) {
        // Locking on the DAO makes sure only one thread builds and stores the shared query when
        // two threads call at once.
        synchronized (this) {
            if (dBFloor_FloorNodesQuery == null) {
                QueryBuilder<DBNode> queryBuilder = queryBuilder();
                // eq(null) adds a placeholder parameter at index 0 so the query can be built once.
                // The real floor id is supplied on each call.
                queryBuilder.where(Properties.FloorId.eq(null));
                dBFloor_FloorNodesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the query, so setting its
        // parameter cannot change the value another thread is using.
        Query<DBNode> query = dBFloor_FloorNodesQuery.forCurrentThread();
        // Parameter 0 is the FLOOR_ID placeholder. Passing 7 lists every node row whose FLOOR_ID
        // is 7, or an empty list if there is none.
        query.setParameter(0, floorId);
        return query.list();
    }

}
