/*
 * Floor record filled by Gson: annotated fields read the lower-case JSON keys, and unannotated
 * non-static fields are matched by their own names. It carries floor identity and level,
 * background and walking-path SVG URLs with offline and local-path variants, and path corner
 * coordinates with map size. It also holds a center point, a default zoom, and lists of POIs,
 * wifis and indoor nodes. Runtime state (download flags, selection, local paths, bounds, parent
 * venue) starts false or null and changes only through setters. Floors sort by level and can be
 * shallow-cloned.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLngBounds;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class FloorModel implements Comparable, Cloneable {
    /**
     * id and name come from floorid and floorname and stay 0 and null when the JSON lacks them.
     */
    @SerializedName("floorid")
    long id;
    @SerializedName("floorname")
    String name;
    /**
     * venueId has no annotation, so Gson would match a JSON key spelled venueId; otherwise it
     * stays 0 until setVenueId.
     */
    private long venueId;
    private String backgroundLocalPath;
    @SerializedName("bgsvg")
    String backgroundSvgUrl;
    /**
     * floorPlanUrl has no annotation and is matched by its field name.
     */
    String floorPlanUrl;
    @SerializedName("floorlevel")
    int level;
    /**
     * The four path corner values give the top-left and bottom-right of the walking-path map;
     * floorBound is not derived from them here and is set only through setFloorBound.
     */
    @SerializedName("pathtopleftlat")
    double pathTopLeftLat;
    @SerializedName("pathtopleftlong")
    double pathTopLeftLong;
    @SerializedName("pathbottomrightlat")
    double pathBottomRightLat;
    @SerializedName("pathbottomrightlong")
    double pathBottomRightLong;
    @SerializedName("pathsvg")
    String walkingPathUrl;
    /**
     * Height is held as a double and width as a float, so getPathWidth returns a float.
     */
    @SerializedName("pathmapheightmeter")
    double pathHeight;
    @SerializedName("pathmapwidthmeter")
    float pathWidth;
    @SerializedName("previewurl")
    String previewImageUrl;
    @SerializedName("floorcenterlat")
    double floorCenterlat;
    @SerializedName("floorcenterlong")
    double floorCenterLong;
    /**
     * The offline SVG values are fields separate from backgroundSvgUrl and walkingPathUrl and are
     * not filled from them.
     */
    @SerializedName("offlinebgsvg")
    String offlineBackgroundSvg;
    @SerializedName("offlinepathsvg")
    String offlinePathSvg;
    /**
     * defaultZoomLevel stays 0 when default_zoom is absent from the JSON.
     */
    @SerializedName("default_zoom")
    float defaultZoomLevel;
    private String svgLocalPath;
    /**
     * The category and facility lists have no annotation. The category list has only a getter, so
     * it changes only through deserialization or direct field access within the package.
     */
    List<PoiCategoryModel> mPoiCategoryModelList;
    List<PoiFacilityModel> mPoiFacilityModelList;
    @SerializedName("floorpois")
    List<PoiModel> poiModelList;
    /**
     * The download and selection flags all start false, and each changes only through its setter;
     * isOnSubVenue has no getter here.
     */
    private boolean isWalkingPathDownloaded;
    private boolean isBackgroundSvgDownloaded;
    private boolean isAllPoiLogosDownloaded;
    private boolean isSelected;
    private boolean isOnSubVenue;
    LatLngBounds floorBound;
    @SerializedName("floorwifis")
    List<WifiModel> wifiModelList;
    @SerializedName("floornodes")
    List<IndoorNodeModel> indoorNodeModelList;

    /**
     * getParentVenue returns null until setParentVenue runs, unless the JSON carries an
     * mParentVenue key.
     */
    private VenueModel mParentVenue;


    /**
     * Orders floors by ascending level: level 1 against level 3 gives -1, 3 against 1 gives 1, and
     * equal levels give 0, so sorting puts the lowest level first. The argument must be a
     * FloorModel, or the cast throws ClassCastException; a null argument throws
     * NullPointerException at getLevel.
     */
    @Override
    public int compareTo(Object o) {
        FloorModel lhs = (FloorModel) o;
        if (level < lhs.getLevel())
            return -1;
        else if (level > lhs.getLevel())
            return 1;
        else return 0;

    }
    public String getBackgroundLocalPath() {
        return backgroundLocalPath;
    }

    public String getBackgroundSvgUrl() {
        return backgroundSvgUrl;
    }

    public float  getDefaultZoomLevel() {
        return defaultZoomLevel;
    }

    /**
     * Returns null until setFloorBound is called, unless the JSON has a floorBound key.
     */
    public LatLngBounds getFloorBound() {
        return floorBound;
    }

    public double getFloorCenterLong() {
        return floorCenterLong;
    }

    public double getFloorCenterlat() {
        return floorCenterlat;
    }

    public String getFloorPlanUrl() {
        return floorPlanUrl;
    }

    public long getId() {
        return id;
    }

    public List<IndoorNodeModel> getIndoorNodeModelList() {
        return indoorNodeModelList;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getOfflinePathSvg() {
        return offlinePathSvg;
    }

    public VenueModel getParentVenue() {
        return mParentVenue;
    }

    public double getPathBottomRightLat() {
        return pathBottomRightLat;
    }

    public double getPathBottomRightLong() {
        return pathBottomRightLong;
    }

    public double getPathHeight() {
        return pathHeight;
    }

    public double getPathTopLeftLat() {
        return pathTopLeftLat;
    }

    public double getPathTopLeftLong() {
        return pathTopLeftLong;
    }

    public float getPathWidth() {
        return pathWidth;
    }

    public List<PoiCategoryModel> getPoiCategoryModelList() {
        return mPoiCategoryModelList;
    }

    public List<PoiFacilityModel> getPoiFacilityModelList() {
        return mPoiFacilityModelList;
    }

    /**
     * Returns the deserialized floorpois list itself, not a copy, so changes made through it alter
     * this floor.
     */
    public List<PoiModel> getPoiModelList() {
        return poiModelList;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getSvgLocalPath() {
        return svgLocalPath;
    }

    public long getVenueId() {
        return venueId;
    }

    public String getWalkingPathUrl() {
        return walkingPathUrl;
    }

    public List<WifiModel> getWifiModelList() {
        return wifiModelList;
    }

    public boolean isAllPoiLogosDownloaded() {
        return isAllPoiLogosDownloaded;
    }

    public boolean isBackgroundSvgDownloaded() {
        return isBackgroundSvgDownloaded;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isWalkingPathDownloaded() {
        return isWalkingPathDownloaded;
    }

    public void setBackgroundLocalPath(String backgroundLocalPath) {
        this.backgroundLocalPath = backgroundLocalPath;
    }

    public void setBackgroundSvgDownloaded(boolean backgroundSvgDownloaded) {
        isBackgroundSvgDownloaded = backgroundSvgDownloaded;
    }

    public void setBackgroundSvgUrl(String backgroundSvgUrl) {
        this.backgroundSvgUrl = backgroundSvgUrl;
    }

    public void setDefaultZoomLevel(float defaultZoomLevel) {
        this.defaultZoomLevel = defaultZoomLevel;
    }

    public void setFloorBound(LatLngBounds floorBound) {
        this.floorBound = floorBound;
    }

    public void setFloorCenterLong(double floorCenterLong) {
        this.floorCenterLong = floorCenterLong;
    }

    public void setFloorCenterlat(double floorCenterlat) {
        this.floorCenterlat = floorCenterlat;
    }

    public void setFloorPlanUrl(String floorPlanUrl) {
        this.floorPlanUrl = floorPlanUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndoorNodeModelList(List<IndoorNodeModel> indoorNodeModelList) {
        this.indoorNodeModelList = indoorNodeModelList;
    }

    public void setIsAllPoiLogosDownloaded(boolean allPoiLogosDownloaded) {
        isAllPoiLogosDownloaded = allPoiLogosDownloaded;
    }

    public void setIsWalkingPathDownloaded(boolean walkingPathDownloaded) {
        isWalkingPathDownloaded = walkingPathDownloaded;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflinePathSvg(String offlinePathSvg) {
        this.offlinePathSvg = offlinePathSvg;
    }

    public void setOnSubVenue(boolean onSubVenue) {
        isOnSubVenue = onSubVenue;
    }

    public void setParentVenue(VenueModel parentVenue) {
        this.mParentVenue = parentVenue;
    }

    public void setPathBottomRightLat(double pathBottomRightLat) {
        this.pathBottomRightLat = pathBottomRightLat;
    }

    public void setPathBottomRightLong(double pathBottomRightLong) {
        this.pathBottomRightLong = pathBottomRightLong;
    }

    public void setPathHeight(double pathHeight) {
        this.pathHeight = pathHeight;
    }

    public void setPathTopLeftLat(double pathTopLeftLat) {
        this.pathTopLeftLat = pathTopLeftLat;
    }

    public void setPathTopLeftLong(double pathTopLeftLong) {
        this.pathTopLeftLong = pathTopLeftLong;
    }

    public void setPathWidth(float pathWidth) {
        this.pathWidth = pathWidth;
    }

    public void setPoiFacilityModelList(List<PoiFacilityModel> poiFacilityModelList) {
        this.mPoiFacilityModelList = poiFacilityModelList;
    }

    public void setPoiModelList(List<PoiModel> poiModelList) {
        this.poiModelList = poiModelList;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSvgLocalPath(String svgLocalPath) {
        this.svgLocalPath = svgLocalPath;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    public void setWalkingPathUrl(String walkingPathUrl) {
        this.walkingPathUrl = walkingPathUrl;
    }

    public void setWifiModelList(List<WifiModel> wifiModelList) {
        this.wifiModelList = wifiModelList;
    }

    /**
     * Object.clone makes a shallow copy: primitive fields are copied and string references shared,
     * which is harmless because strings are immutable. The clone also shares the same lists, floor
     * bounds and parent venue, so editing a list through one floor shows in the other. Cloneable
     * is implemented, so the declared exception is not thrown here.
     */
    @Override
    public FloorModel clone() throws CloneNotSupportedException {
        return (FloorModel) super.clone();
    }
}
