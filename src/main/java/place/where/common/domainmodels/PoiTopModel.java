/*
 * Read-only holder for one list entry that Gson fills from JSON through its @SerializedName keys.
 * Every field has a getter but none has a setter, and published and thumb are handed back as raw
 * strings.
 */
package place.where.common.domainmodels;

import com.google.gson.annotations.SerializedName;

public class PoiTopModel {
    @SerializedName("id")
    long id;

    @SerializedName("title")
    String title;

    @SerializedName("location")
    String location;

    /**
     * Filled from the JSON key "location_code", not "location_id".
     */
    @SerializedName("location_code")
    String location_id;

    @SerializedName("published")
    String published;

    public long getCatId() {
        return cat_id;
    }

    @SerializedName("cat_id")
    long cat_id;

    /**
     * Returned as the long read from JSON, with no conversion to a boolean.
     */
    public long getIsFavourist() {
        return is_favourist;
    }
    @SerializedName("is_favourist")
    long is_favourist;

    @SerializedName("thumb")
    String thumb;

    public long getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return location_id;
    }

    public String getPublishedDate() {
        return published;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
