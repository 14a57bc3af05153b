package place.where.common.domainmodels;

import ef.c_2;

/**
 * is_favourist is held as a long, not a boolean. published and location_id stay raw strings with
 * no parsing. There are no setters, so fields change only through package access.
 */
public class PoiTopModel {
    @c_2("id")
    long id;

    @c_2("title")
    String title;

    @c_2("location")
    String location;

    @c_2("location_code")
    String location_id;

    @c_2("published")
    String published;

    public long getCatId() {
        return cat_id;
    }

    @c_2("cat_id")
    long cat_id;

    public long getIsFavourist() {
        return is_favourist;
    }
    @c_2("is_favourist")
    long is_favourist;

    @c_2("thumb")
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
