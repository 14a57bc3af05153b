/*
 * Maps DBFloor objects to rows of the DBFLOOR SQLite table and back for the greenDAO AbstractDao
 * base class, keyed by a Long id. Four places follow the same column sequence: the Properties
 * indexes, the column order in createTable, the 1-based parameter positions in bindValues and the
 * cursor offsets in both readEntity methods. Adding or moving a column therefore means changing
 * all four together. Nullable columns are skipped when null and read back as null, while the five
 * NOT NULL columns are bound and read without a null check. A session passed at construction is
 * handed to each attached entity, and one cached query lists floors by venue id.
 */
package place.where.common.database;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import java.util.List;

/**
 * DAO for table "DBFLOOR".
 */
public class DBFloorDao extends AbstractDao<DBFloor, Long> {

    /**
     * The SQL in createTable and dropTable spells the same name out literally, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "DBFLOOR";

    /**
     * Properties of entity DBFloor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this property as the primary key, stored in the _id column rather
         * than a column named after the field. Each Property ordinal equals its column position:
         * bindValues uses the ordinal plus one as the parameter index, and readEntity uses the
         * ordinal plus offset as the cursor index.
         */
        public final static Property Id =
                new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, Integer.class, "level", false, "LEVEL");
        public final static Property PathMapSvgUrl = new Property(2, String.class, "pathMapSvgUrl", false, "PATH_MAP_SVG_URL");
        /**
         * Width is typed Float and read with getFloat, while height and the corner coordinates are
         * Double; all of them are stored in REAL columns.
         */
        public final static Property PathMapWidth = new Property(3, Float.class, "pathMapWidth", false, "PATH_MAP_WIDTH");
        public final static Property PathMapHeight = new Property(4, Double.class, "pathMapHeight", false, "PATH_MAP_HEIGHT");
        public final static Property PathTopLeftLat = new Property(5, Double.class, "pathTopLeftLat", false, "PATH_TOP_LEFT_LAT");
        public final static Property PathTopLeftLong = new Property(6, Double.class, "pathTopLeftLong", false, "PATH_TOP_LEFT_LONG");
        public final static Property PathBottomRightLat = new Property(7, Double.class, "pathBottomRightLat", false, "PATH_BOTTOM_RIGHT_LAT");
        public final static Property PathBottomRightLong = new Property(8, Double.class, "pathBottomRightLong", false, "PATH_BOTTOM_RIGHT_LONG");
        public final static Property PathFloorPlanUrl = new Property(9, String.class, "pathFloorPlanUrl", false, "PATH_FLOOR_PLAN_URL");
        public final static Property WalkingPathUrl = new Property(10, String.class, "walkingPathUrl", false, "WALKING_PATH_URL");
        public final static Property SvgLocalPath = new Property(11, String.class, "svgLocalPath", false, "SVG_LOCAL_PATH");
        public final static Property IsWalkingPathDownloaded = new Property(12, Boolean.class, "isWalkingPathDownloaded", false, "IS_WALKING_PATH_DOWNLOADED");
        public final static Property IsAllPoiLogosDownloaded = new Property(13, Boolean.class, "isAllPoiLogosDownloaded", false, "IS_ALL_POI_LOGOS_DOWNLOADED");
        public final static Property PreviewImageUrl = new Property(14, String.class, "previewImageUrl", false, "PREVIEW_IMAGE_URL");
        public final static Property Name = new Property(15, String.class, "name", false, "NAME");
        /**
         * Properties 16, 17, 21, 23 and 24 use primitive classes, and they are exactly the columns
         * createTable declares NOT NULL; the rest use wrapper classes or String and may be null.
         */
        public final static Property Floorcenterlat = new Property(16, double.class, "floorcenterlat", false, "FLOORCENTERLAT");
        public final static Property Floorcenterlong = new Property(17, double.class, "floorcenterlong", false, "FLOORCENTERLONG");
        public final static Property OfflinePathSvg = new Property(18, String.class, "offlinePathSvg", false, "OFFLINE_PATH_SVG");
        public final static Property BackgroundSvgUrl = new Property(19, String.class, "backgroundSvgUrl", false, "BACKGROUND_SVG_URL");
        public final static Property OfflineBackgroundSvg = new Property(20, String.class, "offlineBackgroundSvg", false, "OFFLINE_BACKGROUND_SVG");
        public final static Property IsBackgroundSvgDownloaded = new Property(21, boolean.class, "isBackgroundSvgDownloaded", false, "IS_BACKGROUND_SVG_DOWNLOADED");
        public final static Property BackgroundLocalPath = new Property(22, String.class, "backgroundLocalPath", false, "BACKGROUND_LOCAL_PATH");
        public final static Property DefaultZoom = new Property(23, float.class, "defaultZoom", false, "DEFAULT_ZOOM");
        public final static Property VenueId = new Property(24, long.class, "venueId", false, "VENUE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity passes this value to
     * every entity the DAO attaches.
     */
    private DaoSession daoSession;

    /**
     * No session is kept, so attachEntity will give entities a null session.
     */
    public DBFloorDao(DaoConfig config) {
        super(config, null);
    }

    public DBFloorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBFLOOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER," + // 1: level
                "\"PATH_MAP_SVG_URL\" TEXT," + // 2: pathMapSvgUrl
                "\"PATH_MAP_WIDTH\" REAL," + // 3: pathMapWidth
                "\"PATH_MAP_HEIGHT\" REAL," + // 4: pathMapHeight
                "\"PATH_TOP_LEFT_LAT\" REAL," + // 5: pathTopLeftLat
                "\"PATH_TOP_LEFT_LONG\" REAL," + // 6: pathTopLeftLong
                "\"PATH_BOTTOM_RIGHT_LAT\" REAL," + // 7: pathBottomRightLat
                "\"PATH_BOTTOM_RIGHT_LONG\" REAL," + // 8: pathBottomRightLong
                "\"PATH_FLOOR_PLAN_URL\" TEXT," + // 9: pathFloorPlanUrl
                "\"WALKING_PATH_URL\" TEXT," + // 10: walkingPathUrl
                "\"SVG_LOCAL_PATH\" TEXT," + // 11: svgLocalPath
                "\"IS_WALKING_PATH_DOWNLOADED\" INTEGER," + // 12: isWalkingPathDownloaded
                "\"IS_ALL_POI_LOGOS_DOWNLOADED\" INTEGER," + // 13: isAllPoiLogosDownloaded
                "\"PREVIEW_IMAGE_URL\" TEXT," + // 14: previewImageUrl
                "\"NAME\" TEXT," + // 15: name
                "\"FLOORCENTERLAT\" REAL NOT NULL ," + // 16: floorcenterlat
                "\"FLOORCENTERLONG\" REAL NOT NULL ," + // 17: floorcenterlong
                "\"OFFLINE_PATH_SVG\" TEXT," + // 18: offlinePathSvg
                "\"BACKGROUND_SVG_URL\" TEXT," + // 19: backgroundSvgUrl
                "\"OFFLINE_BACKGROUND_SVG\" TEXT," + // 20: offlineBackgroundSvg
                "\"IS_BACKGROUND_SVG_DOWNLOADED\" INTEGER NOT NULL ," + // 21: isBackgroundSvgDownloaded
                "\"BACKGROUND_LOCAL_PATH\" TEXT," + // 22: backgroundLocalPath
                "\"DEFAULT_ZOOM\" REAL NOT NULL ," + // 23: defaultZoom
                "\"VENUE_ID\" INTEGER NOT NULL );"); // 24: venueId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBFLOOR\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, DBFloor entity) {
        // The same statement may be reused for many entities, and clearing resets every parameter
        // to NULL. Without this, a field that is null, and so skipped below, would keep the
        // previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid to the INTEGER PRIMARY
        // KEY column; updateKeyAfterInsert then copies that rowid into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(2, level);
        }

        String pathMapSvgUrl = entity.getPathMapSvgUrl();
        if (pathMapSvgUrl != null) {
            stmt.bindString(3, pathMapSvgUrl);
        }

        Float pathMapWidth = entity.getPathMapWidth();
        if (pathMapWidth != null) {
            // The Float widens to double for binding, and SQLite stores it as REAL.
            stmt.bindDouble(4, pathMapWidth);
        }

        Double pathMapHeight = entity.getPathMapHeight();
        if (pathMapHeight != null) {
            stmt.bindDouble(5, pathMapHeight);
        }

        Double pathTopLeftLat = entity.getPathTopLeftLat();
        if (pathTopLeftLat != null) {
            stmt.bindDouble(6, pathTopLeftLat);
        }

        Double pathTopLeftLong = entity.getPathTopLeftLong();
        if (pathTopLeftLong != null) {
            stmt.bindDouble(7, pathTopLeftLong);
        }

        Double pathBottomRightLat = entity.getPathBottomRightLat();
        if (pathBottomRightLat != null) {
            stmt.bindDouble(8, pathBottomRightLat);
        }

        Double pathBottomRightLong = entity.getPathBottomRightLong();
        if (pathBottomRightLong != null) {
            stmt.bindDouble(9, pathBottomRightLong);
        }

        String pathFloorPlanUrl = entity.getPathFloorPlanUrl();
        if (pathFloorPlanUrl != null) {
            stmt.bindString(10, pathFloorPlanUrl);
        }

        String walkingPathUrl = entity.getWalkingPathUrl();
        if (walkingPathUrl != null) {
            stmt.bindString(11, walkingPathUrl);
        }

        String svgLocalPath = entity.getSvgLocalPath();
        if (svgLocalPath != null) {
            stmt.bindString(12, svgLocalPath);
        }

        Boolean isWalkingPathDownloaded = entity.getIsWalkingPathDownloaded();
        if (isWalkingPathDownloaded != null) {
            // Booleans are stored as 1 or 0 in INTEGER columns; readEntity turns any nonzero value
            // back into true.
            stmt.bindLong(13, isWalkingPathDownloaded ? 1L : 0L);
        }

        Boolean isAllPoiLogosDownloaded = entity.getIsAllPoiLogosDownloaded();
        if (isAllPoiLogosDownloaded != null) {
            stmt.bindLong(14, isAllPoiLogosDownloaded ? 1L : 0L);
        }

        String previewImageUrl = entity.getPreviewImageUrl();
        if (previewImageUrl != null) {
            stmt.bindString(15, previewImageUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }
        // The NOT NULL columns are bound without a null check, here and at positions 22, 24 and
        // 25, matching their table constraints.
        stmt.bindDouble(17, entity.getFloorcenterlat());
        stmt.bindDouble(18, entity.getFloorcenterlong());

        String offlinePathSvg = entity.getOfflinePathSvg();
        if (offlinePathSvg != null) {
            stmt.bindString(19, offlinePathSvg);
        }

        String backgroundSvgUrl = entity.getBackgroundSvgUrl();
        if (backgroundSvgUrl != null) {
            stmt.bindString(20, backgroundSvgUrl);
        }

        String offlineBackgroundSvg = entity.getOfflineBackgroundSvg();
        if (offlineBackgroundSvg != null) {
            stmt.bindString(21, offlineBackgroundSvg);
        }
        // Stored as 1 or 0 like the nullable flags, but it is always bound because its column is
        // NOT NULL.
        stmt.bindLong(22, entity.getIsBackgroundSvgDownloaded() ? 1L: 0L);

        String backgroundLocalPath = entity.getBackgroundLocalPath();
        if (backgroundLocalPath != null) {
            stmt.bindString(23, backgroundLocalPath);
        }
        stmt.bindDouble(24, entity.getDefaultZoom());
        // Position 25 is the last parameter and equals VenueId's ordinal 24 plus one; it carries
        // the venue id that _queryDBVenue_FloorData filters on.
        stmt.bindLong(25, entity.getVenueId());
    }

    @Override
    public void attachEntity(DBFloor entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session right after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DBFloor entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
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
    public DBFloor readEntity(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column in the cursor, so each column is read
        // at offset plus its Property ordinal; with offset 0, venueId comes from column 24.
        // Nullable columns check isNull first because getters such as getLong would not return
        // null for a NULL cell.
        DBFloor entity = new DBFloor( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // level
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pathMapSvgUrl
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // pathMapWidth
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // pathMapHeight
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // pathTopLeftLat
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // pathTopLeftLong
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // pathBottomRightLat
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // pathBottomRightLong
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pathFloorPlanUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // walkingPathUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // svgLocalPath
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isWalkingPathDownloaded
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isAllPoiLogosDownloaded
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // previewImageUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // name
            cursor.getDouble(offset + 16), // floorcenterlat
            cursor.getDouble(offset + 17), // floorcenterlong
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // offlinePathSvg
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // backgroundSvgUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // offlineBackgroundSvg
            cursor.getShort(offset + 21) != 0, // isBackgroundSvgDownloaded
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // backgroundLocalPath
            cursor.getFloat(offset + 23), // defaultZoom
            cursor.getLong(offset + 24) // venueId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBFloor entity, int offset) {
        // Overwrites every field of an existing entity in place, in the same column order as the
        // other readEntity. Nullable fields are set to null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPathMapSvgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPathMapWidth(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setPathMapHeight(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPathTopLeftLat(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setPathTopLeftLong(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setPathBottomRightLat(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setPathBottomRightLong(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setPathFloorPlanUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWalkingPathUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSvgLocalPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsWalkingPathDownloaded(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setIsAllPoiLogosDownloaded(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setPreviewImageUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFloorcenterlat(cursor.getDouble(offset + 16));
        entity.setFloorcenterlong(cursor.getDouble(offset + 17));
        entity.setOfflinePathSvg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBackgroundSvgUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOfflineBackgroundSvg(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // No isNull check is made because the column is NOT NULL, and any nonzero value gives
        // true.
        entity.setIsBackgroundSvgDownloaded(cursor.getShort(offset + 21) != 0);
        entity.setBackgroundLocalPath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDefaultZoom(cursor.getFloat(offset + 23));
        entity.setVenueId(cursor.getLong(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column 0 relative to offset, the same column readEntity puts into id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(DBFloor entity, long rowId) {
        // Runs after an insert with the rowid SQLite returned. Since _id is an INTEGER PRIMARY
        // KEY, the rowid is the id, and writing it back lets later updates and deletes find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    

    /** Query for the to-many relationship DBVenue_FloorData */
    public List<DBFloor> _queryDBVenue_FloorData(long venueId) {
        // Builds the query only once per DAO, under a lock so that two threads cannot both create
        // it.
        synchronized (this) {
            if (dBVenue_FloorDataQuery == null) {
                QueryBuilder queryBuilder = queryBuilder();
                // The value given to eq is replaced on each call by setParameter(0, venueId),
                // which makes parameter 0 the venue id.
                queryBuilder.where(Properties.VenueId.eq(null));
                dBVenue_FloorDataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter here does not disturb the same query running on another thread.
        Query query = dBVenue_FloorDataQuery.forCurrentThread();
        query.setParameter(0, venueId);
        // Returns every DBFloor whose VENUE_ID equals venueId; a venue id with no rows gives an
        // empty list.
        return query.list();
    }

    /**
     * Set lazily by _queryDBVenue_FloorData and kept for the lifetime of the DAO.
     */
    private Query dBVenue_FloorDataQuery;

}
