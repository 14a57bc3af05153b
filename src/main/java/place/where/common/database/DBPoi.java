/*
 * Holds one row of the DBPOI table as a plain object with nullable fields, so a NULL column reads
 * as null rather than as a default value. DBPoiDao fills instances through the sixteen-argument
 * constructor or the setters, in column order. Once __setDaoSession has been called with a
 * session, delete, update and refresh pass this object to that session's DBPoiDao; before that,
 * each of them throws DaoException.
 */
package place.where.common.database;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "DBPOI" by DBPoiDao.
 */
public class DBPoi {

    /**
     * May stay null for a new object; DBPoiDao binds it as _id and writes the row id SQLite
     * assigned back here after an insert.
     */
    private Long id;
    private String name;
    private String imageLogoUrl;
    private String imageCoverUrl;
    private String imageLogoLocalPath;
    /**
     * Latitude and longitude are kept as Double in REAL columns, while radius is a Float that
     * DBPoiDao widens to double when binding.
     */
    private Double latitude;
    private Double longitude;
    private Float radius;
    private String type;
    /**
     * Holds the floor key that DBPoiDao._queryDBFloor_FloorPois matches when listing a floor's
     * points of interest.
     */
    private Long floorId;
    private Integer numberOfAds;
    private String category;
    private String listCategories;
    private String offlineCoverPath;
    private String offlineLogoPath;
    private String refId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DBPoiDao myDao;


    /**
     * Leaves every field null; the object is detached, so delete, update and refresh throw until a
     * session is set.
     */
    public DBPoi() {
    }

    public DBPoi(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the DBPOI column order, which DBPoiDao.readEntity relies on when passing
     * cursor values positionally.
     */
    public DBPoi(Long id, String name, String imageLogoUrl, String imageCoverUrl, String imageLogoLocalPath, Double latitude, Double longitude, Float radius, String type, Long floorId, Integer numberOfAds, String category, String listCategories, String offlineCoverPath, String offlineLogoPath, String refId) {
        this.id = id;
        this.name = name;
        this.imageLogoUrl = imageLogoUrl;
        this.imageCoverUrl = imageCoverUrl;
        this.imageLogoLocalPath = imageLogoLocalPath;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.type = type;
        this.floorId = floorId;
        this.numberOfAds = numberOfAds;
        this.category = category;
        this.listCategories = listCategories;
        this.offlineCoverPath = offlineCoverPath;
        this.offlineLogoPath = offlineLogoPath;
        this.refId = refId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the object again, because myDao is cleared as well.
        myDao = daoSession != null ? daoSession.getDBPoiDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageLogoUrl() {
        return imageLogoUrl;
    }

    public void setImageLogoUrl(String imageLogoUrl) {
        this.imageLogoUrl = imageLogoUrl;
    }

    public String getImageCoverUrl() {
        return imageCoverUrl;
    }

    public void setImageCoverUrl(String imageCoverUrl) {
        this.imageCoverUrl = imageCoverUrl;
    }

    public String getImageLogoLocalPath() {
        return imageLogoLocalPath;
    }

    public void setImageLogoLocalPath(String imageLogoLocalPath) {
        this.imageLogoLocalPath = imageLogoLocalPath;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Float getRadius() {
        return radius;
    }

    public void setRadius(Float radius) {
        this.radius = radius;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getFloorId() {
        return floorId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    public Integer getNumberOfAds() {
        return numberOfAds;
    }

    public void setNumberOfAds(Integer numberOfAds) {
        this.numberOfAds = numberOfAds;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getListCategories() {
        return listCategories;
    }

    public void setListCategories(String listCategories) {
        this.listCategories = listCategories;
    }

    public String getOfflineCoverPath() {
        return offlineCoverPath;
    }

    public void setOfflineCoverPath(String offlineCoverPath) {
        this.offlineCoverPath = offlineCoverPath;
    }

    public String getOfflineLogoPath() {
        return offlineLogoPath;
    }

    public void setOfflineLogoPath(String offlineLogoPath) {
        this.offlineLogoPath = offlineLogoPath;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails for objects built with new and never attached, which surfaces as DaoException
        // rather than as a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every field, including nulls, over the row whose _id equals this object's id.
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads all fields from the stored row, discarding unsaved changes made through the
        // setters.
        myDao.refresh(this);
    }

}
