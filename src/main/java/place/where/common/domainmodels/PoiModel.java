/*
 * Holds one point of interest. Gson fills most fields from JSON through their @SerializedName
 * keys. Other state is filled in only by setters: map marker and overlay ids, parent venue and
 * floor links, and normalized search text. getName and getDesc pick a per-language string from the
 * multilingual maps using ApplicationLoader.getCurrentLanguage(), falling back to the plain field,
 * and compareTo sorts on that localized name. writeToParcel and the Parcel constructor carry just
 * sixteen fields between Android components; every other field, including the multilingual maps,
 * parent links, ads list and contact details, comes back null, zero or false after a round trip.
 */
package place.where.common.domainmodels;

import place.where.common.MyLog;
import place.where.common.app.ApplicationLoader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;


import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

@Keep
public class PoiModel implements Parcelable, Comparable {
    /**
     * Read from the JSON key "poiid"; it is also the first value written to and read from the
     * parcel.
     */
    @SerializedName("poiid")
    long id;

    /**
     * Raw name. getName returns it only when multilingual_name has no non-empty entry for the
     * current language, while toString always prints this raw value.
     */
    @SerializedName("poiname")
    String name;

    @SerializedName("phone")
    String phone;

    @SerializedName("contact_name")
    String contactName;

    @SerializedName("website")
    String website;

    @SerializedName("open_close_at")
    String openCloseTime;

    @SerializedName("mailing_address")
    String mailingAddress;

    @SerializedName("address")
    String address;

    @SerializedName("email")
    String email;

    /**
     * Fallback value for getDesc, read from the "desc" key. It is separate from description, which
     * comes from the "description" key and is never localized.
     */
    @SerializedName("desc")
    String desc;

    @SerializedName("description")
    String description;

    /**
     * Maps a language code, in the form returned by ApplicationLoader.getCurrentLanguage(), to a
     * translated name. It stays null when the JSON has no such key, and getName then uses name
     * directly.
     */
    @SerializedName("multilingual_name")
    HashMap<String, String> multilingual_name;

    /**
     * Same shape as multilingual_name, but consulted by getDesc instead.
     */
    @SerializedName("multilingual_desc")
    HashMap<String, String> multilingual_desc;

    @SerializedName("venue_id")
    long venueId;

    /**
     * Plain coordinates from poilong and poilat. The separate location LatLng is set only through
     * setLocation and is never derived from these two values in this class.
     */
    @SerializedName("poilong")
    double longitude;

    @SerializedName("poilat")
    double latitude;

    @SerializedName("poitype")
    String poiType;

    @SerializedName("poiradius")
    float radius;

    @SerializedName("poilevel")
    int floorLevel;

    /**
     * Both remote image URLs are parceled, unlike the offline paths and the local logo path.
     */
    @SerializedName("poiimglogourl")
    String imageLogoUrl;

    @SerializedName("poiimgcoverurl")
    String imageCoverUrl;

    String latlong;
    String venueName;

    /**
     * Client-side map state, set only through setters. markerId and overlayId survive parceling;
     * location does not.
     */
    private LatLng location;
    private String markerId;
    private String overlayId;

    /**
     * The sub-venue flags and the parent venue and floor links are filled in by setters after
     * loading. They are not written to the parcel, so an unparceled copy reports false and null.
     */
    private boolean isOnSubVenue;
    private boolean isSubVenuePoi;
    private VenueModel mParentVenue;
    private VenueModel mSubVenue;
    private FloorModel mParentFloor;

    /**
     * Category list from "poicategories", distinct from the single category string read from
     * "poicategory".
     */
    @SerializedName("poicategories")
    List<String> listCategories;
    /**
     * Ads list. numberOfAds is a separate counter that nothing here derives from this list's size,
     * and only the counter is parceled.
     */
    @SerializedName("poiads")
    List<PoiAdsModel> listAds;

    /**
     * Set only through setters. normalizedName is parceled; normalizedCategory is not.
     */
    private String normalizedName;
    private String normalizedCategory;

    private int numberOfAds;

    @SerializedName("poicategory")
    String category;

    @SerializedName("booth_number")
    String boothNumber;

    @SerializedName("linkedln")
    String linkedInLink;

    @SerializedName("facebook")
    String facebookLink;

    @SerializedName("twitter")
    String twitterLink;

    /**
     * Sorts by getName ignoring case, so the order follows the current ApplicationLoader.getCurrentLanguage().
     * o must be a PoiModel or the cast throws ClassCastException. Both names must be non-null or
     * this throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        PoiModel otherPoi = (PoiModel)o;
        return this.getName().compareToIgnoreCase(otherPoi.getName());
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * default constructor. Gson and callers use it to start from all-default fields.
     */
    public PoiModel() {

    }

    public String getAddress() {
        return address;
    }

    public String getBoothNumber() {
        return boothNumber;
    }

    public String getCategory() {
        return category;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Localizes the same way getName does. With multilingual_desc {"en": "Main hall", "fr": ""}:
     * language "en" returns "Main hall"; "fr" finds an empty entry and returns desc; "de" gets
     * null from the lookup and also returns desc.
     */
    public String getDesc() {
        if (getMultilingual_desc() != null) {
            // The language is read on every call, so a language change shows up on the next call
            // without reloading the model.
            String languageCode = (ApplicationLoader.getCurrentLanguage());
            MyLog.logDebug("getLanguagePoiName " + languageCode);
            if(!TextUtils.isEmpty(getMultilingual_desc().get(languageCode))) {
                return getMultilingual_desc().get(languageCode);
            }
        }
        return desc;
    }

    /**
     * Returns the raw description field with no multilingual lookup, unlike getDesc.
     */
    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public int getFloorLevel() {
        return floorLevel;
    }

    public long getId() {
        return id;
    }

    public String getImageCoverUrl() {
        return imageCoverUrl;
    }

    public String getImageLogoLocalPath() {
        return imageLogoLocalPath;
    }

    public String getImageLogoUrl() {
        return imageLogoUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLatlong() {
        return latlong;
    }

    public List<PoiAdsModel> getListAds() {
        return listAds;
    }

    public List<String> getListCategories() {
        return listCategories;
    }

    public LatLng getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public String getMarkerId() {
        return markerId;
    }

    public HashMap<String, String> getMultilingual_desc() {
        return multilingual_desc;
    }

    public HashMap<String, String> getMultilingual_name() {
        return multilingual_name;
    }

    /**
     * Returns the multilingual_name entry for ApplicationLoader.getCurrentLanguage() when that entry is
     * non-empty. A missing key, a null value or an empty string falls back to name. After
     * unparceling the map is null, so this returns name.
     */
    public String getName() {
        if (getMultilingual_name() != null) {
            String languageCode = (ApplicationLoader.getCurrentLanguage());
            MyLog.logDebug("getLanguagePoiName " + languageCode);
            if(!TextUtils.isEmpty(getMultilingual_name().get(languageCode))) {
                return getMultilingual_name().get(languageCode);
            }
        }
        return name;
    }

    public String getNormalizedCategory() {
        return normalizedCategory;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public int getNumberOfAds() {
        return numberOfAds;
    }

    public String getOfflineCoverPath() {
        return offlineCoverPath;
    }

    public String getOfflineLogoPath() {
        return offlineLogoPath;
    }

    public String getOpenCloseTime() {
        return openCloseTime;
    }

    public String getOverlayId() {
        return overlayId;
    }

    public FloorModel getParentFloor() {
        return mParentFloor;
    }

    public VenueModel getParentVenue() {
        return mParentVenue;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoiType() {
        return poiType;
    }

    public float getRadius() {
        return radius;
    }

    public String getRefId() {
        return ref_id;
    }

    public VenueModel getSubVenue() {
        return mSubVenue;
    }

    public long getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isOnSubVenue() {
        return isOnSubVenue;
    }

    public boolean isSubVenuePoi() {
        return isSubVenuePoi;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBoothNumber(String boothNumber) {
        this.boothNumber = boothNumber;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    private String imageLogoLocalPath;
    /**
     * Read from "ref_id" and written last to the parcel. A value added after it must follow it in
     * both writeToParcel and the Parcel constructor.
     */
    @SerializedName("ref_id")
    String ref_id;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFloorLevel(int floorLevel) {
        this.floorLevel = floorLevel;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageCoverUrl(String imageCoverUrl) {
        this.imageCoverUrl = imageCoverUrl;
    }

    public void setImageLogoLocalPath(String imageLogoLocalPath) {
        this.imageLogoLocalPath = imageLogoLocalPath;
    }

    public void setImageLogoUrl(String imageLogoUrl) {
        this.imageLogoUrl = imageLogoUrl;
    }

    public void setIsSubVenuePoi(boolean iSubVenue) {
        isSubVenuePoi = iSubVenue;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }

    public void setListAds(List<PoiAdsModel> listAds) {
        this.listAds = listAds;
    }

    public void setListCategories(List<String> listCategories) {
        this.listCategories = listCategories;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalizedCategory(String normalizedCategory) {
        this.normalizedCategory = normalizedCategory;
    }

    public void setNormalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }

    public void setNumberOfAds(int numberOfAds) {
        this.numberOfAds = numberOfAds;
    }

    /**
     * The offline image paths come from their own JSON keys and are kept apart from the online
     * image URLs. Neither is parceled.
     */
    @SerializedName("offlinepoiimglogourl")
    String offlineLogoPath;
    @SerializedName("offlinepoiimgcoverurl")
    String offlineCoverPath;

    public void setOfflineCoverPath(String offlineCoverPath) {
        this.offlineCoverPath = offlineCoverPath;
    }

    public void setOfflineLogoPath(String offlineLogoPath) {
        this.offlineLogoPath = offlineLogoPath;
    }

    public void setOnSubVenue(boolean onSubVenue) {
        isOnSubVenue = onSubVenue;
    }

    public void setOpenCloseTime(String openCloseTime) {
        this.openCloseTime = openCloseTime;
    }

    public void setOverlayId(String overlayId) {
        this.overlayId = overlayId;
    }

    public void setParentFloor(FloorModel floorModel) {
        this.mParentFloor = floorModel;
    }

    public void setParentVenue(VenueModel venueModel) {
        this.mParentVenue = venueModel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRefId(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setSubVenue(VenueModel subVenue) {
        mSubVenue = subVenue;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        // Prints the raw name and desc, not the localized values that getName and getDesc would
        // return, and leaves out coordinates and venue data.
        return "PoiModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", website='" + website + '\'' +
                ", openCloseTime='" + openCloseTime + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    //begin parsable interface
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor value for
        // value. Parcel values carry no tags, so swapping two strings silently swaps their
        // contents, and swapping different types misaligns every later read.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(latlong);
        dest.writeString(poiType);
        dest.writeFloat(radius);
        dest.writeInt(floorLevel);
        dest.writeString(venueName);
        dest.writeString(imageLogoUrl);
        dest.writeString(overlayId);
        dest.writeString(markerId);
        dest.writeString(imageCoverUrl);
        dest.writeInt(numberOfAds);
        dest.writeString(normalizedName);
        dest.writeString(ref_id);
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PoiModel> CREATOR = new Parcelable.Creator<PoiModel>() {

        @Override
        public PoiModel createFromParcel(Parcel source) {
            return new PoiModel(source);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };

    /**
     * Reads the sixteen values in writeToParcel's order. Fields not read here keep Java defaults;
     * for example, getDesc on the result returns desc, which is itself null.
     */
    public PoiModel(final Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.latlong = parcel.readString();
        this.poiType = parcel.readString();
        this.radius = parcel.readFloat();
        this.floorLevel = parcel.readInt();
        this.venueName = parcel.readString();
        this.imageLogoUrl = parcel.readString();
        this.overlayId = parcel.readString();
        this.markerId = parcel.readString();
        this.imageCoverUrl = parcel.readString();
        this.numberOfAds = parcel.readInt();
        this.normalizedName = parcel.readString();
        this.ref_id = parcel.readString();
    }
}
//end parsable interface
