/*
 * Holds one advertisement record as Gson reads it from JSON, each field bound to the key named in
 * its @SerializedName, so renaming a Java field keeps the JSON mapping. @Keep stops code shrinking
 * from removing or renaming the class, which reflective parsing depends on. All fields are boxed,
 * so a key missing from the JSON leaves its field null.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One advertisement of a point of interest; the info screen shows the image of the first one.
 */
@Keep
public class PoiAdsModel {
    @SerializedName("adsid")
    private Long id;
    @SerializedName("adstitle")
    private String title;
    @SerializedName("adsdesc")
    private String desc;
    /**
     * Start and end dates stay as the raw JSON strings; nothing here parses or range-checks them,
     * so any comparison is up to the caller.
     */
    @SerializedName("startdate")
    private String startDate;
    @SerializedName("enddate")
    private String endDate;
    @SerializedName("floorid")
    private Long floorId;
    @SerializedName("floorlevel")
    private Integer floorLevel;
    /**
     * Holds the image address as the JSON gave it; this class neither loads nor checks it.
     */
    @SerializedName("adsimage")
    private String imageUrl;
    @SerializedName("poiid")
    private Long poiID;
    @SerializedName("venueid")
    private Long venueId;
    @SerializedName("website")
    private String website;

    public Long getId() {
        return id;
    }

    /**
     * Setters let callers build or adjust an ad outside Gson; none of them validates its value.
     */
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Long getFloorId() {
        return floorId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    public Integer getFloorLevel() {
        return floorLevel;
    }

    public void setFloorLevel(Integer floorLevel) {
        this.floorLevel = floorLevel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getPoiID() {
        return poiID;
    }

    public void setPoiID(Long poiID) {
        this.poiID = poiID;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
