/*
 * Holds one venue's data as parsed from JSON, where each @SerializedName key names the JSON field,
 * plus app-side state such as download progress, distance to the user, selected floor and whether
 * info was fetched. It also serves as a map cluster item, because getPosition returns the stored
 * LatLng center. It sorts by name, ignoring case, and acts as a list item of fixed type 1. Java
 * serialization is customised: the LatLng center is written after the default fields as a
 * two-element double array and rebuilt from that array on read. Apart from a log line in
 * setSelectedFloorPosition, the accessors only read or assign fields and derive nothing from other
 * fields.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import place.where.common.utils.Log;
import place.where.common.view.ui.ListVenueItem;

@Keep
public class VenueModel implements Comparable, ClusterItem, Serializable, ListVenueItem {
    private static final String TAG = VenueModel.class.getSimpleName();
    /**
     * The download status codes run from 0 to 3. dataDownloadStatus is an int that starts at 0, so
     * a new venue reads as DOWNLOAD_STATUS_NOT_DOWNLOAD. setDataDownloadStatus does not check that
     * a value is one of these codes.
     */
    public static final int DOWNLOAD_STATUS_NOT_DOWNLOAD = 0;
    public static final int DOWNLOAD_STATUS_DOWNLOADING = 1;
    public static final int DOWNLOAD_STATUS_EXTRACTING = 2;
    public static final int DOWNLOAD_STATUS_DOWNLOAD_COMPLETED = 3;
    /**
     * The field is a boxed Boolean that starts as false. setNeedUpdate can store null, and callers
     * that unbox getNeedUpdate would then get a NullPointerException.
     */
    @SerializedName("needUpdate")
    Boolean mNeedUpdate = false;
    @SerializedName("venueid")
    long id;
    @SerializedName("venuename")
    String name;
    @SerializedName("venuecountry")
    String country;
    @SerializedName("venuecity")
    String city;
    @SerializedName("venuetypeid")
    int venueTypeId;
    @SerializedName("venuemonth")
    int month;
    // venue.getListVenueNeighbors chua cac venueid lan can
    @SerializedName("venueneighbor")
    List<Integer> listVenueNeighbors;
    /**
     * The raw center coordinates are kept apart from venueCenter. No code here builds venueCenter
     * from them, so the two can disagree.
     */
    @SerializedName("venuecenterlat")
    double venueCenterLat;
    @SerializedName("venuecenterlong")
    double venueCenterLong;
    @SerializedName("venuewebsite")
    String website;
    @SerializedName("venuephone")
    String phone;
    @SerializedName("venueaddress")
    String address;
    @SerializedName("venuefloors")
    int numberFloor;//so tang
    @SerializedName("venueopenclose")
    String openCloseTime;
    @SerializedName("venuecover")
    String coverUrl;
    @SerializedName("venuelogo")
    String logoUrl;
    @SerializedName("venuesplashurl")
    String splashUrl;
    @SerializedName("offlinevenuecover")
    String offlineCoverPath;
    @SerializedName("offlinevenuelogo")
    String offlineLogoPath;
    @SerializedName("offlinevenuesplash")
    String offlineSplashPath;
    @SerializedName("venuewidthmeter")
    float widthInMeter;//chieu rong
    @SerializedName("venueheightmeter")
    float heightInMeter;//chieu dai
    @SerializedName("venueradius")
    float radius;//ban kinh
    @SerializedName("mapphoto")
    String linkMapPhoto;
    @SerializedName("venueyear")
    int year;
    @SerializedName("venueweek")
    int week;
    @SerializedName("venuedatapackagelink")
    String linkOfDataFile;
    @SerializedName("venuedatapackagetime")
    long dataPackageTime;
    @SerializedName("venuepublishedtime")
    long publishTime;
    @SerializedName("venuedatasize")
    long dataSizeInBytes;
    private int dataSizeInMB;
    @SerializedName("venuedefaultfloorid")
    long defaultFloorId;
    @SerializedName("routes")
    List<OfflineIndoorDirectionModel> mOfflineDirectionModelList;
    @SerializedName("venueIsPrivate")
    boolean isPrivate;
    private boolean isDataOfflineDownloaded;
    @SerializedName("stairs")
    List<FloorNeighborModel> mFloorNeighborModelList;
    private List<PoiCategoryModel> poiCategoryModelList;
    /**
     * Two sub-venue lists exist under different JSON keys. The "subvenuelist" key goes through
     * getSubVenueList, and "subvenues" goes through getmSubvenues. Neither list is filled from the
     * other.
     */
    @SerializedName("subvenuelist")
    List<VenueModel> mSubVenueList;
    private String normalizedName;
    private String shortName;
    @SerializedName("poireferenceid")
    long poiReferenceId;
    @SerializedName("floorData")
    List<FloorModel> floorModelList;
    @SerializedName("subvenues")
    List<VenueModel> mSubvenues;
    @SerializedName("hasIndoorData")
    boolean hasIndoorData;
    //Additional field, custom in app.
    private double distanceToCurrentLocation;
    private int downloadedProgress;
    private int dataDownloadStatus;
    private String downloadedFilePath;
    /**
     * The field is set only through setVenueCenter or readObject, and it is what getPosition
     * returns to the clustering code. writeObject keeps it out of the default field data.
     */
    private LatLng venueCenter;
    private long lastTimeGotInfoFromAPI;
    private boolean isDownloadAllPoisCompleted;
    private boolean isDownloadAllWalkingPathCompleted;
    private List<PoiModel> mPoiSubVenues;
    private PoiModel parentPoiModel;
    private int selectedFloorPosition;
    /**
     * A new venue asks for an API fetch and counts as not yet fetched. These initial values come
     * from the field initializers, so they apply to objects made through the constructor.
     */
    private boolean shouldCallAPIToGetInfo = true;
    private boolean isGotInfo = false;
    private boolean isTrainDirectionSupported;

    /**
     * The field initializers run through this constructor, for example mNeedUpdate false and
     * shouldCallAPIToGetInfo true. Gson creates instances through a no-arg constructor when one
     * exists.
     */
    public VenueModel() {
    }

    /**
     * The center is nulled for the duration of defaultWriteObject, so the default data holds null
     * in its place. The finally block puts the center back even if writing throws, so the live
     * object is never left without it. The center then follows as its own object, and readObject
     * must read it in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        LatLng center = venueCenter;
        venueCenter = null;
        try {
            out.defaultWriteObject();
        } finally {
            venueCenter = center;
        }
        // A center of (10.5, 106.7) is written as double[]{10.5, 106.7}, and a missing center is
        // written as null.
        out.writeObject(center == null ? null : new double[]{center.latitude, center.longitude});
    }

    /**
     * defaultReadObject restores every default field and leaves venueCenter as null, as written.
     * The following object, if any, is the center array that writeObject appended.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            // Index 0 is the latitude and index 1 the longitude, matching the order writeObject
            // used. A null array leaves the center null.
            double[] center = (double[]) in.readObject();
            venueCenter = center == null ? null : new LatLng(center[0], center[1]);
        } catch (OptionalDataException e) {
            // Streams written without the center data leave it as read.
        }
    }

    /**
     * The list is created on the first add, so getPoiSubVenues returns null until then. Duplicates
     * and null entries are added without a check.
     */
    public void addToPoiSubVenueList(PoiModel poiModel) {
        if (mPoiSubVenues == null) {
            mPoiSubVenues = new ArrayList<>();
        }
        mPoiSubVenues.add(poiModel);
    }

    /**
     * The comparison ignores case, so "Mall" and "mall" compare as 0, and "abc" sorts before
     * "ABD". A null name on either side throws a NullPointerException. An argument that is not a
     * VenueModel throws a ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        VenueModel outher = (VenueModel) o;
        return this.name.compareToIgnoreCase(outher.getName());
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDataDownloadStatus() {
        return dataDownloadStatus;
    }

    public long getDataPackageTime() {
        return dataPackageTime;
    }

    public long getDataSizeInBytes() {
        return dataSizeInBytes;
    }

    /**
     * Returns whatever setDataSizeInMB last stored, or 0 if it was never set.
     */
    public int getDataSizeInMB() {
        return dataSizeInMB;
    }

    public long getDefaultFloorId() {
        return defaultFloorId;
    }

    public double getDistanceToCurrentLocation() {
        return distanceToCurrentLocation;
    }

    public String getDownloadedFilePath() {
        return downloadedFilePath;
    }

    public int getDownloadedProgress() {
        return downloadedProgress;
    }

    public List<FloorModel> getFloorModelList() {
        return floorModelList;
    }

    public List<FloorNeighborModel> getFloorNeighborModelList() {
        return mFloorNeighborModelList;
    }

    public float getHeightInMeter() {
        return heightInMeter;
    }

    public long getId() {
        return id;
    }

    public long getLastTimeGotInfoFromAPI() {
        return lastTimeGotInfoFromAPI;
    }

    public String getLinkMapPhoto() {
        return linkMapPhoto;
    }

    public String getLinkOfDataFile() {
        return linkOfDataFile;
    }

    public List<Integer> getListVenueNeighbors() {
        return listVenueNeighbors;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public Boolean getNeedUpdate() {
        return mNeedUpdate;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public int getNumberFloor() {
        return numberFloor;
    }

    public String getOfflineCoverPath() {
        return offlineCoverPath;
    }

    public List<OfflineIndoorDirectionModel> getOfflineDirectionModelList() {
        return mOfflineDirectionModelList;
    }

    public String getOfflineLogoPath() {
        return offlineLogoPath;
    }

    public String getOfflineSplashPath() {
        return offlineSplashPath;
    }

    public String getOpenCloseTime() {
        return openCloseTime;
    }

    public PoiModel getParentPoiModel() {
        return parentPoiModel;
    }

    public String getPhone() {
        return phone;
    }

    public List<PoiCategoryModel> getPoiCategoryModelList() {
        return poiCategoryModelList;
    }

    public long getPoiReferenceId() {
        return poiReferenceId;
    }

    public List<PoiModel> getPoiSubVenues() {
        return mPoiSubVenues;
    }

    /**
     * Returns the same field as getVenueCenter, not a LatLng built from venueCenterLat and
     * venueCenterLong. It is null until a center is set or deserialized.
     */
    @Override
    public LatLng getPosition() {
        return venueCenter;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public float getRadius() {
        return radius;
    }

    public int getSelectedFloorPosition() {
        return selectedFloorPosition;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The cluster item supplies no snippet. getTitle and getZIndex likewise return null.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    public String getSplashUrl() {
        return splashUrl;
    }

    public List<VenueModel> getSubVenueList() {
        return mSubVenueList;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public LatLng getVenueCenter() {
        return venueCenter;
    }

    public double getVenueCenterLat() {
        return venueCenterLat;
    }

    public double getVenueCenterLong() {
        return venueCenterLong;
    }

    public int getVenueTypeId() {
        return venueTypeId;
    }

    public String getWebsite() {
        return website;
    }

    public int getWeek() {
        return week;
    }

    public float getWidthInMeter() {
        return widthInMeter;
    }

    public int getYear() {
        return year;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    public List<VenueModel> getmSubvenues() {
        return mSubvenues;
    }

    public boolean isDataOfflineDownloaded() {
        return isDataOfflineDownloaded;
    }

    public boolean isDownloadAllPoisCompleted() {
        return isDownloadAllPoisCompleted;
    }

    public boolean isDownloadAllWalkingPathCompleted() {
        return isDownloadAllWalkingPathCompleted;
    }

    public boolean isGotInfo() {
        return isGotInfo;
    }

    public boolean isHasIndoorData() {
        return hasIndoorData;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isShouldCallAPIToGetInfo() {
        return shouldCallAPIToGetInfo;
    }

    public boolean isTrainDirectionSupported() {
        return isTrainDirectionSupported;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDataDownloadStatus(int dataDownloadStatus) {
        this.dataDownloadStatus = dataDownloadStatus;
    }

    public void setDataOfflineDownloaded(boolean dataOfflineDownloaded) {
        isDataOfflineDownloaded = dataOfflineDownloaded;
    }

    public void setDataPackageTime(long dataPackageTime) {
        this.dataPackageTime = dataPackageTime;
    }

    public void setDataSizeInBytes(long dataSizeInBytes) {
        this.dataSizeInBytes = dataSizeInBytes;
    }

    public void setDataSizeInMB(int dataSizeInMB) {
        this.dataSizeInMB = dataSizeInMB;
    }

    public void setDefaultFloorId(long defaultFloorId) {
        this.defaultFloorId = defaultFloorId;
    }

    public void setDistanceToCurrentLocation(double distanceToCurrentLocation) {
        this.distanceToCurrentLocation = distanceToCurrentLocation;
    }

    public void setDownloadedFilePath(String downloadedFilePath) {
        this.downloadedFilePath = downloadedFilePath;
    }

    public void setDownloadedProgress(int downloadedProgress) {
        this.downloadedProgress = downloadedProgress;
    }

    public void setFloorModelList(List<FloorModel> floorModelList) {
        this.floorModelList = floorModelList;
    }

    public void setGotInfo(boolean gotInfo) {
        isGotInfo = gotInfo;
    }

    public void setHasIndoorData(boolean indoorData) {
        hasIndoorData = indoorData;
    }

    public void setHeightInMeter(float heightInMeter) {
        this.heightInMeter = heightInMeter;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsAllPoisDownloadCompleted(boolean allPoisDownloadCompleted) {
        isDownloadAllPoisCompleted = allPoisDownloadCompleted;
    }

    public void setIsDownloadAllWalkingPathCompleted(boolean downloadAllWalkingPathCompleted) {
        isDownloadAllWalkingPathCompleted = downloadAllWalkingPathCompleted;
    }

    public void setLastTimeGotInfoFromAPI(long lastTimeGotInfoFromAPI) {
        this.lastTimeGotInfoFromAPI = lastTimeGotInfoFromAPI;
    }

    public void setLinkMapPhoto(String linkMapPhoto) {
        this.linkMapPhoto = linkMapPhoto;
    }

    public void setLinkOfDataFile(String linkOfDataFile) {
        this.linkOfDataFile = linkOfDataFile;
    }

    public void setListVenueNeighbors(List<Integer> listVenueNeighbors) {
        this.listVenueNeighbors = listVenueNeighbors;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedUpdate(Boolean mNeedUpdate) {
        this.mNeedUpdate = mNeedUpdate;
    }

    public void setNormalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }

    public void setNumberFloor(int numberFloor) {
        this.numberFloor = numberFloor;
    }

    public void setOfflineCoverPath(String offlineCoverPath) {
        this.offlineCoverPath = offlineCoverPath;
    }

    public void setOfflineLogoPath(String offlineLogoPath) {
        this.offlineLogoPath = offlineLogoPath;
    }

    public void setOfflineSplashPath(String offlineSplashPath) {
        this.offlineSplashPath = offlineSplashPath;
    }

    public void setOpenCloseTime(String openCloseTime) {
        this.openCloseTime = openCloseTime;
    }

    public void setParentPoiModel(PoiModel parentPoiModel) {
        this.parentPoiModel = parentPoiModel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoiCategoryModelList(List<PoiCategoryModel> poiCategoryModelList) {
        this.poiCategoryModelList = poiCategoryModelList;
    }

    public void setPoiReferenceId(long poiReferenceId) {
        this.poiReferenceId = poiReferenceId;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Each call logs the new position along with the venue name. The value is stored without a
     * range check against floorModelList.
     */
    public void setSelectedFloorPosition(int selectedFloorPosition) {
        Log.i(TAG, "setSelectedFloorPosition " + selectedFloorPosition + " of venue " + name);
        this.selectedFloorPosition = selectedFloorPosition;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShouldCallAPIToGetInfo(boolean shouldCallAPIToGetInfo) {
        this.shouldCallAPIToGetInfo = shouldCallAPIToGetInfo;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public void setSubVenueList(List<VenueModel> subVenueList) {
        mSubVenueList = subVenueList;
    }

    public void setTrainDirectionSupported(boolean trainDirectionSupported) {
        isTrainDirectionSupported = trainDirectionSupported;
    }

    /**
     * This is the only setter that changes the value getPosition reports. Setting venueCenterLat
     * or venueCenterLong does not update it.
     */
    public void setVenueCenter(LatLng venueCenter) {
        this.venueCenter = venueCenter;
    }

    public void setVenueCenterLat(double venueCenterLat) {
        this.venueCenterLat = venueCenterLat;
    }

    public void setVenueCenterLong(double venueCenterLong) {
        this.venueCenterLong = venueCenterLong;
    }

    public void setVenueTypeId(int venueTypeId) {
        this.venueTypeId = venueTypeId;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setWidthInMeter(float widthInMeter) {
        this.widthInMeter = widthInMeter;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setmSubvenues(List<VenueModel> subvenues) {
        mSubvenues = subvenues;
    }

    /**
     * The string includes hashCode, which is not overridden here, so two objects with the same id
     * can still be told apart in logs.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VenueModel{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", hashCode='").append(hashCode()).append('\'');
        sb.append(", isPrivate='").append(isPrivate).append('\'');
        sb.append(", publishTime='").append(publishTime).append('\'');
        sb.append(", lastTimeGotInfoFromAPI='").append(lastTimeGotInfoFromAPI).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Every venue reports list item type 1 for ListVenueItem, whatever its data.
     */
    @Override
    public int getListItemType() {
        return 1;
    }
}
