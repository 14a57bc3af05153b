/*
 * Holds one DBVENUE row as plain fields, plus a link to the greenDAO session that loaded it. Once
 * __setDaoSession attaches a session, delete, update and refresh go through the venue DAO.
 * getFloorData then queries the floor DAO for this id's floors and caches the list until
 * resetFloorData. A detached entity still works as a value holder, but those calls throw
 * DaoException. The sub-venue list is set only through setSubVenues, never by a constructor.
 */
package place.where.common.database;

import de.greenrobot.dao.DaoException;
import java.util.List;

import place.where.common.domainmodels.VenueModel;

/**
 * Entity mapped to table "DBVENUE" by DBVenueDao.
 */
public class DBVenue {

    private Long id;
    private Integer venueType;
    private String country;
    private String city;
    private String name;
    private Integer year;
    private Integer month;
    private Integer week;
    private String imageUrl;
    private String logoUrl;
    private Integer numberOfFloor;
    private Float width;
    private Float height;
    private Double centerLat;
    private Double centerLong;
    private String neighbor;
    private Boolean isDownloadAllPoisCompleted;
    private Boolean isDownloadAllWalkingPathsCompleted;
    private String shortName;
    private Boolean hasIndoorData;
    /**
     * Unlike the boxed fields around them, radius and defaultFloorId are primitives, so they can
     * never be null and start at 0 on a new entity.
     */
    private float radius;
    private long defaultFloorId;
    private String address;
    private String website;
    private String phone;
    private String openCloseTime;
    private Long poireferenceid;
    private String splashUrl;
    private String linkOfDataFile;
    private String offlineCoverPath;
    private String offlineLogoPath;
    private String offlineSplashPath;
    private Long dataSizeInBytes;
    private Long dataPackageTime;
    private Boolean isDataDownloaded;
    private Long publishTime;
    private Boolean isPrivate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DBVenueDao myDao;

    /**
     * Cached result of getFloorData; null means not yet loaded or reset, and the next read queries
     * again.
     */
    private List<DBFloor> floorData;

    // KEEP FIELDS - the sub-venues of a parsed venue, not stored in this table
    private transient List<VenueModel> subVenues;
    // KEEP FIELDS END

    public DBVenue() {
    }

    /**
     * Sets only the key; every other field, including the primitive radius and defaultFloorId,
     * keeps its default.
     */
    public DBVenue(Long id) {
        this.id = id;
    }

    /**
     * Assigns every persistent field in declaration order but leaves the session, DAO, cached
     * floors and sub-venues untouched, so an entity built this way is detached and has null
     * sub-venues.
     */
    public DBVenue(Long id, Integer venueType, String country, String city, String name, Integer year, Integer month, Integer week, String imageUrl, String logoUrl, Integer numberOfFloor, Float width, Float height, Double centerLat, Double centerLong, String neighbor, Boolean isDownloadAllPoisCompleted, Boolean isDownloadAllWalkingPathsCompleted, String shortName, Boolean hasIndoorData, float radius, long defaultFloorId, String address, String website, String phone, String openCloseTime, Long poireferenceid, String splashUrl, String linkOfDataFile, String offlineCoverPath, String offlineLogoPath, String offlineSplashPath, Long dataSizeInBytes, Long dataPackageTime, Boolean isDataDownloaded, Long publishTime, Boolean isPrivate) {
        this.id = id;
        this.venueType = venueType;
        this.country = country;
        this.city = city;
        this.name = name;
        this.year = year;
        this.month = month;
        this.week = week;
        this.imageUrl = imageUrl;
        this.logoUrl = logoUrl;
        this.numberOfFloor = numberOfFloor;
        this.width = width;
        this.height = height;
        this.centerLat = centerLat;
        this.centerLong = centerLong;
        this.neighbor = neighbor;
        this.isDownloadAllPoisCompleted = isDownloadAllPoisCompleted;
        this.isDownloadAllWalkingPathsCompleted = isDownloadAllWalkingPathsCompleted;
        this.shortName = shortName;
        this.hasIndoorData = hasIndoorData;
        this.radius = radius;
        this.defaultFloorId = defaultFloorId;
        this.address = address;
        this.website = website;
        this.phone = phone;
        this.openCloseTime = openCloseTime;
        this.poireferenceid = poireferenceid;
        this.splashUrl = splashUrl;
        this.linkOfDataFile = linkOfDataFile;
        this.offlineCoverPath = offlineCoverPath;
        this.offlineLogoPath = offlineLogoPath;
        this.offlineSplashPath = offlineSplashPath;
        this.dataSizeInBytes = dataSizeInBytes;
        this.dataPackageTime = dataPackageTime;
        this.isDataDownloaded = isDataDownloaded;
        this.publishTime = publishTime;
        this.isPrivate = isPrivate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh
        // throw, and getFloorData throws too while its cache is empty.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDBVenueDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id does not clear floorData; call resetFloorData so that getFloorData queries
     * the floors of the new id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVenueType() {
        return venueType;
    }

    public void setVenueType(Integer venueType) {
        this.venueType = venueType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getNumberOfFloor() {
        return numberOfFloor;
    }

    /**
     * Stored apart from the floor list; nothing here keeps it equal to getFloorData().size().
     */
    public void setNumberOfFloor(Integer numberOfFloor) {
        this.numberOfFloor = numberOfFloor;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    /**
     * Boxed Double, so it is null when no value was stored; check it before unboxing into a
     * primitive.
     */
    public Double getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(Double centerLat) {
        this.centerLat = centerLat;
    }

    public Double getCenterLong() {
        return centerLong;
    }

    public void setCenterLong(Double centerLong) {
        this.centerLong = centerLong;
    }

    public String getNeighbor() {
        return neighbor;
    }

    public void setNeighbor(String neighbor) {
        this.neighbor = neighbor;
    }

    /**
     * Returns a Boolean that may be null; using it directly in a condition unboxes it and throws
     * NullPointerException when null.
     */
    public Boolean getIsDownloadAllPoisCompleted() {
        return isDownloadAllPoisCompleted;
    }

    public void setIsDownloadAllPoisCompleted(Boolean isDownloadAllPoisCompleted) {
        this.isDownloadAllPoisCompleted = isDownloadAllPoisCompleted;
    }

    public Boolean getIsDownloadAllWalkingPathsCompleted() {
        return isDownloadAllWalkingPathsCompleted;
    }

    public void setIsDownloadAllWalkingPathsCompleted(Boolean isDownloadAllWalkingPathsCompleted) {
        this.isDownloadAllWalkingPathsCompleted = isDownloadAllWalkingPathsCompleted;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Same nullable Boolean rule as the download flags: handle null explicitly instead of unboxing
     * it.
     */
    public Boolean getHasIndoorData() {
        return hasIndoorData;
    }

    public void setHasIndoorData(Boolean hasIndoorData) {
        this.hasIndoorData = hasIndoorData;
    }

    /**
     * Returns 0f for an entity whose radius was never set, since the field is a primitive.
     */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Returns 0L when never set, so an unset default floor cannot be told apart from floor id 0.
     */
    public long getDefaultFloorId() {
        return defaultFloorId;
    }

    public void setDefaultFloorId(long defaultFloorId) {
        this.defaultFloorId = defaultFloorId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenCloseTime() {
        return openCloseTime;
    }

    public void setOpenCloseTime(String openCloseTime) {
        this.openCloseTime = openCloseTime;
    }

    public Long getPoireferenceid() {
        return poireferenceid;
    }

    public void setPoireferenceid(Long poireferenceid) {
        this.poireferenceid = poireferenceid;
    }

    public String getSplashUrl() {
        return splashUrl;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public String getLinkOfDataFile() {
        return linkOfDataFile;
    }

    public void setLinkOfDataFile(String linkOfDataFile) {
        this.linkOfDataFile = linkOfDataFile;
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

    public String getOfflineSplashPath() {
        return offlineSplashPath;
    }

    public void setOfflineSplashPath(String offlineSplashPath) {
        this.offlineSplashPath = offlineSplashPath;
    }

    public Long getDataSizeInBytes() {
        return dataSizeInBytes;
    }

    public void setDataSizeInBytes(Long dataSizeInBytes) {
        this.dataSizeInBytes = dataSizeInBytes;
    }

    public Long getDataPackageTime() {
        return dataPackageTime;
    }

    public void setDataPackageTime(Long dataPackageTime) {
        this.dataPackageTime = dataPackageTime;
    }

    public Boolean getIsDataDownloaded() {
        return isDataDownloaded;
    }

    public void setIsDataDownloaded(Boolean isDataDownloaded) {
        this.isDataDownloaded = isDataDownloaded;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Nullable like the other Boolean flags, so null is a distinct state from false.
     */
    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DBFloor> getFloorData() {
        // Fast path: once the list is cached, no lock is taken.
        if (floorData == null) {
            // Checked only when a query is needed, so an entity detached after loading still
            // returns its cached list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs outside the lock, so two threads may both query; the second null check below
            // keeps only the first result and drops the other.
            List<DBFloor> floorDataNew = daoSession.getDBFloorDao()._queryDBVenue_FloorData(id);
            synchronized (this) {
                if (floorData == null) {
                    floorData = floorDataNew;
                }
            }
        }
        // Returns the cached list itself, so every caller shares one instance until
        // resetFloorData.
        return floorData;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFloorData() {
        // Synchronized on this, like the assignment in getFloorData, so a reset cannot interleave
        // with a thread installing its query result.
        floorData = null;
    }

    /**
     * Null unless setSubVenues was called on this instance; no constructor sets it.
     */
    public List<VenueModel> getSubVenues() {
        return subVenues;
    }

    /**
     * Stores the given list reference, so later changes to the caller's list show through
     * getSubVenues.
     */
    public void setSubVenues(List<VenueModel> subVenues) {
        this.subVenues = subVenues;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails before any database work when no session is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // This method leaves the cached floorData as it is.
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // This method does not reset floorData; call resetFloorData as well to get fresh floors.
        myDao.refresh(this);
    }

}
