/*
 * Serializable holder for link target fields (type, venue, poi, floor level, sub-venue, post) that
 * its constructors fill in different subsets. Fields a constructor skips keep Java defaults: null
 * for strings, 0 for numbers.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AppLinkObject implements Serializable {
    public String type;
    public long venueId;
    public String poiId;
    public int floorLevel;
    public long subVenueId;
    public String postId;

    public AppLinkObject(String type, long venueId, String poiId, int floorLevel, long subVenueId, String postId) {
        this.type = type;
        this.venueId = venueId;
        this.poiId = poiId;
        this.floorLevel = floorLevel;
        this.subVenueId = subVenueId;
        this.postId = postId;
    }

    public void setFloorLevel(int floorLevel) {
        this.floorLevel = floorLevel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    /**
     * Builds a debug string of type, venueId, poiId, floorLevel and subVenueId; postId does not
     * appear in it.
     */
    @Override
    public String toString() {
        return "AppLinkObject{" +
                "type='" + type + '\'' +
                ", venueId=" + venueId +
                ", poiId=" + poiId +
                ", floorLevel=" + floorLevel +
                ", subVenueId=" + subVenueId +
                '}';
    }

    public AppLinkObject( String type, long venueId, String poiId) {
        this.type = type;
        this.venueId = venueId;
        this.poiId = poiId;
        this.floorLevel = floorLevel;
        this.subVenueId = subVenueId;
        this.postId = postId;
    }

    /**
     * Sets type, venue, poi and post; floorLevel and subVenueId stay 0.
     */
    public AppLinkObject( String type, long venueId, String poiId, String postId) {
        this.type = type;
        this.venueId = venueId;
        this.poiId = poiId;
        this.postId = postId;
    }

    /**
     * postId stays null with this constructor.
     */
    public AppLinkObject(String type, long venueId, String poiId, int floorLevel, long subVenueId) {
        this.type = type;
        this.venueId = venueId;
        this.poiId = poiId;
        this.floorLevel = floorLevel;
        this.subVenueId = subVenueId;
    }

    /**
     * Only type and venueId are set; poiId and postId stay null, and floorLevel and subVenueId
     * stay 0.
     */
    public AppLinkObject(String type, long venueId) {
        this.type = type;
        this.venueId = venueId;
    }

    /**
     * Leaves every field at its default; only type, venueId and floorLevel have setters, and the
     * other fields are public.
     */
    public AppLinkObject() {
    }
}
