/*
 * Holds one row of the DBPOI_ADS table with nullable fields, so a NULL column reads as null.
 * DBPoiAdsDao fills it through the eleven-argument constructor or the setters, in column order.
 * After __setDaoSession attaches a session, delete, update and refresh go through that session's
 * DBPoiAdsDao; on a detached object, each of them throws DaoException.
 */
package place.where.common.database;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "DBPOI_ADS" by DBPoiAdsDao.
 */
public class DBPoiAds {

    private Long id;
    private String title;
    private String desc;
    /**
     * Dates are kept as the text stored in the START_DATE and END_DATE columns; nothing here
     * parses or compares them.
     */
    private String start_date;
    private String end_date;
    private Long floor_id;
    /**
     * Integer, widened to long when DBPoiAdsDao binds it and read back with getInt.
     */
    private Integer floor_level;
    private String image;
    /**
     * Holds the key of a point of interest as a plain number; nothing in this class loads the
     * referenced object.
     */
    private Long poi_id;
    private Long venue_id;
    private String website;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DBPoiAdsDao myDao;


    public DBPoiAds() {
    }

    /**
     * Sets only the key; all other fields stay null and the object is detached.
     */
    public DBPoiAds(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the DBPOI_ADS columns, which DBPoiAdsDao.readEntity passes
     * positionally.
     */
    public DBPoiAds(Long id, String title, String desc, String start_date, String end_date, Long floor_id, Integer floor_level, String image, Long poi_id, Long venue_id, String website) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.start_date = start_date;
        this.end_date = end_date;
        this.floor_id = floor_id;
        this.floor_level = floor_level;
        this.image = image;
        this.poi_id = poi_id;
        this.venue_id = venue_id;
        this.website = website;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes the active methods below throw again.
        myDao = daoSession != null ? daoSession.getDBPoiAdsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public Long getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(Long floor_id) {
        this.floor_id = floor_id;
    }

    public Integer getFloor_level() {
        return floor_level;
    }

    public void setFloor_level(Integer floor_level) {
        this.floor_level = floor_level;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getPoi_id() {
        return poi_id;
    }

    public void setPoi_id(Long poi_id) {
        this.poi_id = poi_id;
    }

    public Long getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(Long venue_id) {
        this.venue_id = venue_id;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Guards objects never attached to a session, which get a DaoException instead of a
        // NullPointerException.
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
        // Rewrites every column of the row matching this object's id; null fields become NULL.
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites all fields with the stored row, dropping unsaved setter changes.
        myDao.refresh(this);
    }

}
