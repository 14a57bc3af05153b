/*
 * Holds one row of venue info time: a nullable Long id and a gotInfoTime stored as a primitive
 * long.
 */
package place.where.common.database;

public class VenueGotInfoTime {

    private Long id;
    /**
     * Primitive, so it cannot be null; the no-argument and id-only constructors leave it at 0.
     */
    private long gotInfoTime;

    public VenueGotInfoTime() {
    }

    public long getGotInfoTime() {
        return gotInfoTime;
    }

    public Long getId() {
        return id;
    }

    public void setGotInfoTime(long gotInfoTime) {
        this.gotInfoTime = gotInfoTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public VenueGotInfoTime(Long id) {
        this.id = id;
    }

    public VenueGotInfoTime(Long id, long gotInfoTime) {
        this.id = id;
        this.gotInfoTime = gotInfoTime;
    }

}
