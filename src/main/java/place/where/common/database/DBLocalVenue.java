/*
 * Holds one DBLOCAL_VENUE row: the venue id, which is the primary key, and an optional selected
 * floor index. Either field may be null. DBLocalVenueDao reads and writes this object.
 */
package place.where.common.database;

/**
 * Entity mapped to table "DBLOCAL_VENUE".
 */
public class DBLocalVenue {

    private Long id;
    private Integer selectedFloorIndex;

    public DBLocalVenue() {
    }

    public Long getId() {
        return id;
    }

    public Integer getSelectedFloorIndex() {
        return selectedFloorIndex;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSelectedFloorIndex(Integer selectedFloorIndex) {
        this.selectedFloorIndex = selectedFloorIndex;
    }

    public DBLocalVenue(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order that DBLocalVenueDao.readEntity reads.
     */
    public DBLocalVenue(Long id, Integer selectedFloorIndex) {
        this.id = id;
        this.selectedFloorIndex = selectedFloorIndex;
    }

}
