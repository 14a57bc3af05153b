/*
 * Holds the columns of one greenDAO entity in plain fields and loads its two to-many lists, nodes
 * and POIs, lazily through a DaoSession injected by __setDaoSession. That session, and the
 * DBFloorDao taken from it, must be present before getFloorNodes, getFloorPois, delete, update or
 * refresh run, or each throws DaoException. A loaded list stays cached until resetFloorNodes or
 * resetFloorPois clears it, after which the next get queries again using this entity's id.
 */
package place.where.common.database;

import de.greenrobot.dao.DaoException;

import java.util.List;

// KEEP INCLUDES - put your custom includes here
// KEEP INCLUDES END
public class DBFloor {

    /**
     * Boxed, so it is null after the no-argument constructor; this value is the argument passed to
     * both relation queries.
     */
    private Long id;
    /**
     * Boxed Integer, null unless set through a constructor or setLevel.
     */
    private Integer level;
    private String pathMapSvgUrl;
    private Float pathMapWidth;
    private Double pathMapHeight;
    private Double pathTopLeftLat;
    private Double pathTopLeftLong;
    private Double pathBottomRightLat;
    private Double pathBottomRightLong;
    private String pathFloorPlanUrl;
    private String walkingPathUrl;
    private String svgLocalPath;
    /**
     * Boxed Boolean: stays null after DBFloor() or DBFloor(Long) until set, so
     * getIsWalkingPathDownloaded() can return null and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean isWalkingPathDownloaded;
    /**
     * Same null rule as isWalkingPathDownloaded: check for null before unboxing the getter's
     * result.
     */
    private Boolean isAllPoiLogosDownloaded;
    private String previewImageUrl;
    private String name;
    /**
     * Primitive double, 0.0 when never set, so an unset value reads the same as a stored zero; the
     * same holds for floorcenterlong.
     */
    private double floorcenterlat;
    private double floorcenterlong;
    private String offlinePathSvg;
    private String backgroundSvgUrl;
    private String offlineBackgroundSvg;
    /**
     * Primitive boolean, so unlike the two Boolean flags above it is never null and defaults to
     * false.
     */
    private boolean isBackgroundSvgDownloaded;
    private String backgroundLocalPath;
    /**
     * Primitive float, 0 when never set.
     */
    private float defaultZoom;
    /**
     * Primitive long, 0 after DBFloor() or DBFloor(Long) until setVenueId is called.
     */
    private long venueId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DBFloorDao myDao;

    /**
     * Cache for getFloorNodes; null means not loaded yet or reset, and that null is what triggers
     * a fresh query.
     */
    private List<DBNode> floorNodes;
    /**
     * Cache for getFloorPois, following the same null-means-reload rule as floorNodes.
     */
    private List<DBPoi> floorPois;

    /**
     * Leaves boxed fields null and primitives at zero or false; daoSession and myDao stay null, so
     * relation getters and delete, update and refresh throw until __setDaoSession gets a session.
     */
    public DBFloor() {
    }

    /**
     * Sets only the key; every other field keeps its default, and the entity stays detached.
     */
    public DBFloor(Long id) {
        this.id = id;
    }

    /**
     * Positional constructor: arguments map to fields strictly by position, so callers must pass
     * them in exactly this order. It sets neither daoSession nor the relation caches, so the
     * entity is still detached afterwards.
     */
    public DBFloor(Long id, Integer level, String pathMapSvgUrl, Float pathMapWidth, Double pathMapHeight, Double pathTopLeftLat, Double pathTopLeftLong, Double pathBottomRightLat, Double pathBottomRightLong, String pathFloorPlanUrl, String walkingPathUrl, String svgLocalPath, Boolean isWalkingPathDownloaded, Boolean isAllPoiLogosDownloaded, String previewImageUrl, String name, double floorcenterlat, double floorcenterlong, String offlinePathSvg, String backgroundSvgUrl, String offlineBackgroundSvg, boolean isBackgroundSvgDownloaded, String backgroundLocalPath, float defaultZoom, long venueId) {
        this.id = id;
        this.level = level;
        this.pathMapSvgUrl = pathMapSvgUrl;
        this.pathMapWidth = pathMapWidth;
        this.pathMapHeight = pathMapHeight;
        this.pathTopLeftLat = pathTopLeftLat;
        this.pathTopLeftLong = pathTopLeftLong;
        this.pathBottomRightLat = pathBottomRightLat;
        this.pathBottomRightLong = pathBottomRightLong;
        this.pathFloorPlanUrl = pathFloorPlanUrl;
        this.walkingPathUrl = walkingPathUrl;
        this.svgLocalPath = svgLocalPath;
        this.isWalkingPathDownloaded = isWalkingPathDownloaded;
        this.isAllPoiLogosDownloaded = isAllPoiLogosDownloaded;
        this.previewImageUrl = previewImageUrl;
        this.name = name;
        this.floorcenterlat = floorcenterlat;
        this.floorcenterlong = floorcenterlong;
        this.offlinePathSvg = offlinePathSvg;
        this.backgroundSvgUrl = backgroundSvgUrl;
        this.offlineBackgroundSvg = offlineBackgroundSvg;
        this.isBackgroundSvgDownloaded = isBackgroundSvgDownloaded;
        this.backgroundLocalPath = backgroundLocalPath;
        this.defaultZoom = defaultZoom;
        this.venueId = venueId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is derived from the session, so passing null clears both and makes delete, update
        // and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getDBFloorDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getPathMapSvgUrl() {
        return pathMapSvgUrl;
    }

    public void setPathMapSvgUrl(String pathMapSvgUrl) {
        this.pathMapSvgUrl = pathMapSvgUrl;
    }

    public Float getPathMapWidth() {
        return pathMapWidth;
    }

    public void setPathMapWidth(Float pathMapWidth) {
        this.pathMapWidth = pathMapWidth;
    }

    public Double getPathMapHeight() {
        return pathMapHeight;
    }

    public void setPathMapHeight(Double pathMapHeight) {
        this.pathMapHeight = pathMapHeight;
    }

    public Double getPathTopLeftLat() {
        return pathTopLeftLat;
    }

    public void setPathTopLeftLat(Double pathTopLeftLat) {
        this.pathTopLeftLat = pathTopLeftLat;
    }

    public Double getPathTopLeftLong() {
        return pathTopLeftLong;
    }

    public void setPathTopLeftLong(Double pathTopLeftLong) {
        this.pathTopLeftLong = pathTopLeftLong;
    }

    public Double getPathBottomRightLat() {
        return pathBottomRightLat;
    }

    public void setPathBottomRightLat(Double pathBottomRightLat) {
        this.pathBottomRightLat = pathBottomRightLat;
    }

    public Double getPathBottomRightLong() {
        return pathBottomRightLong;
    }

    public void setPathBottomRightLong(Double pathBottomRightLong) {
        this.pathBottomRightLong = pathBottomRightLong;
    }

    public String getPathFloorPlanUrl() {
        return pathFloorPlanUrl;
    }

    public void setPathFloorPlanUrl(String pathFloorPlanUrl) {
        this.pathFloorPlanUrl = pathFloorPlanUrl;
    }

    public String getWalkingPathUrl() {
        return walkingPathUrl;
    }

    public void setWalkingPathUrl(String walkingPathUrl) {
        this.walkingPathUrl = walkingPathUrl;
    }

    public String getSvgLocalPath() {
        return svgLocalPath;
    }

    public void setSvgLocalPath(String svgLocalPath) {
        this.svgLocalPath = svgLocalPath;
    }

    public Boolean getIsWalkingPathDownloaded() {
        return isWalkingPathDownloaded;
    }

    public void setIsWalkingPathDownloaded(Boolean isWalkingPathDownloaded) {
        this.isWalkingPathDownloaded = isWalkingPathDownloaded;
    }

    public Boolean getIsAllPoiLogosDownloaded() {
        return isAllPoiLogosDownloaded;
    }

    public void setIsAllPoiLogosDownloaded(Boolean isAllPoiLogosDownloaded) {
        this.isAllPoiLogosDownloaded = isAllPoiLogosDownloaded;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getFloorcenterlat() {
        return floorcenterlat;
    }

    public void setFloorcenterlat(double floorcenterlat) {
        this.floorcenterlat = floorcenterlat;
    }

    public double getFloorcenterlong() {
        return floorcenterlong;
    }

    public void setFloorcenterlong(double floorcenterlong) {
        this.floorcenterlong = floorcenterlong;
    }

    public String getOfflinePathSvg() {
        return offlinePathSvg;
    }

    public void setOfflinePathSvg(String offlinePathSvg) {
        this.offlinePathSvg = offlinePathSvg;
    }

    public String getBackgroundSvgUrl() {
        return backgroundSvgUrl;
    }

    public void setBackgroundSvgUrl(String backgroundSvgUrl) {
        this.backgroundSvgUrl = backgroundSvgUrl;
    }

    public String getOfflineBackgroundSvg() {
        return offlineBackgroundSvg;
    }

    public void setOfflineBackgroundSvg(String offlineBackgroundSvg) {
        this.offlineBackgroundSvg = offlineBackgroundSvg;
    }

    public boolean getIsBackgroundSvgDownloaded() {
        return isBackgroundSvgDownloaded;
    }

    public void setIsBackgroundSvgDownloaded(boolean isBackgroundSvgDownloaded) {
        this.isBackgroundSvgDownloaded = isBackgroundSvgDownloaded;
    }

    public String getBackgroundLocalPath() {
        return backgroundLocalPath;
    }

    public void setBackgroundLocalPath(String backgroundLocalPath) {
        this.backgroundLocalPath = backgroundLocalPath;
    }

    public float getDefaultZoom() {
        return defaultZoom;
    }

    public void setDefaultZoom(float defaultZoom) {
        this.defaultZoom = defaultZoom;
    }

    public long getVenueId() {
        return venueId;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DBNode> getFloorNodes() {
        // Only the first access after construction or reset pays for a query; later calls return
        // the cached list straight away.
        if (floorNodes == null) {
            // Detached entities cannot load relations, so this fails fast instead of returning an
            // empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads that both saw null each run it once.
            List<DBNode> floorNodesNew = daoSession.getDBNodeDao()._queryDBFloor_FloorNodes(id);
            // Only the assignment is guarded, keeping the database query outside the monitor.
            synchronized (this) {
                // Example: threads A and B both see null and both query; A enters the block first
                // and stores its list, B finds floorNodes set and drops its own result, so both
                // return A's list.
                if(floorNodes == null) {
                    floorNodes = floorNodesNew;
                }
            }
        }
        // Later calls return this same list instance, shared by all callers until resetFloorNodes
        // clears it.
        return floorNodes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFloorNodes() {
        // Synchronized on this, the same monitor as the assignment in getFloorNodes, so clearing
        // cannot interleave with that store.
        floorNodes = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DBPoi> getFloorPois() {
        // Same lazy, check-then-lock load as getFloorNodes, using the POI DAO's relation query
        // with this id.
        if (floorPois == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<DBPoi> floorPoisNew = daoSession.getDBPoiDao()._queryDBFloor_FloorPois(id);
            synchronized (this) {
                // As with floorNodes, the first thread to reach the lock wins and any later query
                // result is discarded.
                if(floorPois == null) {
                    floorPois = floorPoisNew;
                }
            }
        }
        return floorPois;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFloorPois() {
        // The next getFloorPois call will see null and query again.
        floorPois = null;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and after it is given
        // null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Passes this object itself, so the DAO works on the entity's current field values,
        // including its id.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same attachment check as delete; a detached entity cannot be written back.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same attachment check as delete and update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
