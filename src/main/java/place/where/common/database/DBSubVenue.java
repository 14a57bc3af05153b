package place.where.common.database;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "DBSUB_VENUE" by DBSubVenueDao.
 */
public class DBSubVenue {

    private Long venueId;
    private Long subVenueId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DBSubVenueDao myDao;


    public DBSubVenue() {
    }

    public DBSubVenue(Long venueId, Long subVenueId) {
        this.venueId = venueId;
        this.subVenueId = subVenueId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDBSubVenueDao() : null;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    public Long getSubVenueId() {
        return subVenueId;
    }

    public void setSubVenueId(Long subVenueId) {
        this.subVenueId = subVenueId;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
