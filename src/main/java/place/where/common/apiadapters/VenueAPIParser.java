/*
 * Turns JSON responses from the venue API into domain models with Gson, then fills in derived
 * fields such as short and ASCII-normalized names, center and POI positions, floor bounds, and
 * wifi and stair data. parseGetInfoVenueResponse and normalizeOfflineVenueData run the same
 * pipeline. First the parent venue is normalized, which also collects its "poi-sub-venue" POIs.
 * Then each sub-venue is normalized, linked to its POI and has its floors and POIs flagged. The
 * order matters, because the linking step reads the POI list that the parent's normalization
 * fills. The route and node parsers pull one field out through the inherited
 * transformToResponseObject and return null when that result is not a success.
 */
package place.where.common.apiadapters;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.account.devicetoken.GsonHelper;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import place.where.aeon.R;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.FloorNeighborModel;
import place.where.common.domainmodels.IndoorDirectionModel;
import place.where.common.domainmodels.IndoorNodeModel;
import place.where.common.domainmodels.OutdoorNodeModel;
import place.where.common.domainmodels.OutdoorRouteModel;
import place.where.common.domainmodels.ParkingModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.PoiTopModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.domainmodels.WifiModel;
import place.where.common.utils.Constants;
import place.where.common.utils.Log;
import place.where.common.utils.MapHelper;
import place.where.common.utils.TextHelper;

public class VenueAPIParser extends BaseAPIParser {
    private static final String TAG = VenueAPIParser.class.getName();
    public static final int MIN_LENGTH_OF_SHORT_NAME = 15;
    public static final int MAX_LENGTH_OF_SHORT_NAME = 25;
    private static final Gson gson = new Gson();

    public VenueAPIParser(Application application) {
        super(application);
    }

    /**
     * Only venue-level derived fields are set here; floors and POIs are left as parsed. The list
     * is then sorted by VenueModel's own natural ordering.
     */
    public List<VenueModel> parseGetVenuesResponse(String responseString) throws JsonSyntaxException {
        Type listType = new TypeToken<ArrayList<VenueModel>>() {
        }.getType();
        List<VenueModel> venueModelList = gson.fromJson(responseString, listType);
        for (VenueModel venueModel : venueModelList) {
            setShortNameOfVenue(venueModel);
            setNormalizedNameOfVenue(venueModel);
            setVenueCenterPosition(venueModel);
            setTrainDirectionSupport(venueModel);
            setDataSizeInMB(venueModel);
        }
        // Needs VenueModel to be Comparable; sorting happens after the derived fields are set, so
        // an ordering that reads them sees filled values.
        Collections.sort(venueModelList);
        return venueModelList;
    }

    public VenueModel parseGetInfoVenueResponse(String responseString) throws JsonSyntaxException {
        VenueModel venueModel = gson.fromJson(responseString, VenueModel.class);
        // The parent must be normalized before the loop, because that call fills the poi-sub-venue
        // list that matchingPoiAndSubVenue reads for each sub-venue.
        normalizeVenueModelData(venueModel);

        if (venueModel.getSubVenueList() != null) {
            for (VenueModel subVenue : venueModel.getSubVenueList()) {
                normalizeVenueModelData(subVenue);
                matchingPoiAndSubVenue(subVenue, venueModel.getPoiSubVenues());
                setPoiIsOnSubVenue(subVenue);
            }
        }
        return venueModel;
    }

    public BaseAPIParser.ResponseObject parseGetInfoOfPoiResponse(String responseString) {
        return transformToResponseObject(responseString, "data");
    }

    public boolean parseCheckPrivateKeyOfVenueResponse(String responseString) {
        // A plain substring check on the raw text, with no JSON parsing, so it matches only when
        // the key and value appear exactly with no whitespace around the colon.
        return responseString.contains("\"status_code\":200");
    }

    /**
     * Only ever sets the flag to true and never clears it, and the city match is exact and
     * case-sensitive.
     */
    private void setTrainDirectionSupport(VenueModel venueModel) {
        if ("Bangkok".equals(venueModel.getCity())) {
            venueModel.setTrainDirectionSupported(true);
        }
    }

    public ArrayList<IndoorDirectionModel> parseGetRoutesResponse(String responseString) {
        // Returns null, not an empty list, when the "routes" field cannot be read as a success, so
        // callers must check for null.
        BaseAPIParser.ResponseObject responseObject = transformToResponseObject(responseString, "routes");
        if (responseObject.isSuccess()) {
            String value = responseObject.getValue();
            Log.i(TAG, "parseGetRoutesResponse " + value);
            ArrayList<IndoorDirectionModel> indoorDirectionModelList = new Gson().fromJson(value,
                    new TypeToken<ArrayList<IndoorDirectionModel>>() {
                    }.getType());
            for (IndoorDirectionModel indoorDirectionModel: indoorDirectionModelList) {
                // Splits the comma-separated node id string into a numeric list, so routing code
                // can use ids without parsing them again.
                indoorDirectionModel.setNodeIdList(BaseAPIParser.parseStringIntoListNumber(indoorDirectionModel.getNodeIdString(), ","));
            }
            return indoorDirectionModelList;
        }
        return null;

    }

    public ArrayList<ParkingModel> parseGetDangerResponse(String responseString) throws JsonSyntaxException {
        // Wraps the top-level "data" array in ListParkingResponse and returns that array as it
        // stands.
        ListParkingResponse parkingResponse = GsonHelper.fromJson(ListParkingResponse.class, responseString);
        return parkingResponse.parkingModels;
    }

    public ArrayList<OutdoorRouteModel> parseGetRoutesOfVenuesResponse(String responseString) {
        BaseAPIParser.ResponseObject responseObject = transformToResponseObject(responseString, "routes");
        if (responseObject.isSuccess()) {
            String value = responseObject.getValue();
            Log.i(TAG, "parseGetRoutesResponse " + value);
            ArrayList<OutdoorRouteModel> outdoorRouteModelList = new Gson().fromJson(value,
                    new TypeToken<ArrayList<OutdoorRouteModel>>() {
                    }.getType());
            for (OutdoorRouteModel outdoorRouteModel: outdoorRouteModelList) {
                // Same comma splitting as the indoor routes, applied to outdoor route node ids.
                outdoorRouteModel.setNodeIdList(BaseAPIParser.parseStringIntoListNumber(outdoorRouteModel.getNodeIdString(), ","));
            }
            return outdoorRouteModelList;
        }
        return null;
    }

    public HashMap<Long,OutdoorNodeModel> parseGetInfoOfOutdoorNodes(String responseString) {
        BaseAPIParser.ResponseObject responseObject = transformToResponseObject(responseString, "nodes");
        if (responseObject.isSuccess()) {
            String value = responseObject.getValue();
            Log.i(TAG, "parseGetRoutesResponse " + value);
            ArrayList<OutdoorNodeModel> outdoorNodeModelList = new Gson().fromJson(value,
                    new TypeToken<ArrayList<OutdoorNodeModel>>() {
                    }.getType());

            // Indexes the nodes by id for lookup; when two nodes share an id, the later one in the
            // array replaces the earlier.
            HashMap<Long,OutdoorNodeModel> nodeModelHashMap = new HashMap<>();
            for (OutdoorNodeModel outdoorNodeModel: outdoorNodeModelList) {
              nodeModelHashMap.put(outdoorNodeModel.getId(),outdoorNodeModel);
            }

            return nodeModelHashMap;
        }
        return null;
    }

    /**
     * Only floors reached through a sub-venue are flagged here, and each POI on them gets the
     * sub-venue as its parent, so the parent venue's own POIs keep their default flags.
     */
    public void setPoiIsOnSubVenue(VenueModel subVenue) {
        if (subVenue == null) {
            return;
        }
        if (subVenue.getFloorModelList() == null) {
            return;
        }

        for (FloorModel floorModel : subVenue.getFloorModelList()) {
            floorModel.setOnSubVenue(true);
            if (floorModel.getPoiModelList() == null) {
                continue;
            }
            for (PoiModel poi : floorModel.getPoiModelList()) {
                poi.setOnSubVenue(true);
                poi.setParentVenue(subVenue);
            }
        }
    }


    /**
     * Expects a non-null floor list, since it is iterated without a check, unlike the POI, node,
     * wifi and neighbor lists, which may be null.
     */
    private void normalizeVenueModelData(VenueModel venueModel) {
        setShortNameOfVenue(venueModel);
        setNormalizedNameOfVenue(venueModel);
        setVenueCenterPosition(venueModel);
        setTrainDirectionSupport(venueModel);
        setDataSizeInMB(venueModel);

        for (FloorModel floorModel : venueModel.getFloorModelList()) {
            // The bound is computed per floor from the floor model and stored so map code can use
            // it without recomputing.
            floorModel.setFloorBound(MapHelper.buildLatLngBound(floorModel));
            Log.i(TAG, "normalizeVenueModelData of venue " + venueModel.getName() + " " + venueModel.getId());
            if (floorModel.getPoiModelList() != null) {
                for (PoiModel poi : floorModel.getPoiModelList()) {
                    normalizePoiModelData(floorModel, poi);
                    // Runs for every POI on every floor, so the venue's poi-sub-venue list
                    // collects all such POIs across floors.
                    checkPoiIsSubVenue(venueModel,poi);
                }
            }
            if (floorModel.getIndoorNodeModelList() != null) {
                for (IndoorNodeModel indoorNodeModel : floorModel.getIndoorNodeModelList()) {
                    normalizeIndoorNodeModelData(floorModel, indoorNodeModel);
                }
            }
            List<WifiModel> wifiModelList = floorModel.getWifiModelList();
            if (wifiModelList != null) {
                for (WifiModel wifiModel : wifiModelList) {
                    wifiModel.setFloorLevel(floorModel.getLevel());
                    wifiModel.setFloorId(floorModel.getId());
                    // MAC addresses are stored in lower case so they can be compared with scanned
                    // addresses regardless of case; a null address here would throw.
                    wifiModel.setMacAddress(wifiModel.getMacAddress().toLowerCase());
                }
            }
        }

        List<FloorNeighborModel> floorNeighborModels = venueModel.getFloorNeighborModelList();
        if (floorNeighborModels != null) {
            for (FloorNeighborModel floorNeighborModel : floorNeighborModels) {
                String stairType = floorNeighborModel.getTypeOfStair();
                if (!TextUtils.isEmpty(stairType)) {
                    // Stair types missing from the map give null or empty and leave the original
                    // value untouched; only mapped types are replaced.
                    stairType = Constants.STAIR_TYPE.STAIR_TYPE_MAP.get(stairType);
                    if (!TextUtils.isEmpty(stairType)) {
                        floorNeighborModel.setTypeOfStair(stairType);
                    }
                }
            }
        }
    }

    private void normalizeIndoorNodeModelData(FloorModel parent, IndoorNodeModel indoorNodeModel) {
        // Nodes take the level of the floor that contains them, and their numeric lat and long
        // become a LatLng.
        indoorNodeModel.setLevel(parent.getLevel());
        indoorNodeModel.setLocation(new LatLng(indoorNodeModel.getNodeLat(), indoorNodeModel.getNodeLong()));
        indoorNodeModel.setReferencePoiIdList(BaseAPIParser.parseStringIntoListNumber(indoorNodeModel.getReferencePoiIds(), ","));
    }

    public void checkPoiIsSubVenue(VenueModel venueModel, PoiModel poi){
        // Marks the POI and adds it to the venue's list; calling this twice for the same venue and
        // POI would add it twice.
        if ("poi-sub-venue".equals(poi.getPoiType())) {
            poi.setIsSubVenuePoi(true);
            venueModel.addToPoiSubVenueList(poi);
        }
    }

    public void matchingPoiAndSubVenue(VenueModel subVenue, List<PoiModel> poiSubVenues) {
        if (poiSubVenues == null||poiSubVenues.size() == 0) {
            return;
        }
        for (PoiModel poi : poiSubVenues) {
            // Each sub-venue is linked both ways to every POI whose id equals its reference id;
            // with none found, it keeps no parent POI.
            if (subVenue.getPoiReferenceId() == poi.getId()) {
                poi.setSubVenue(subVenue);
                subVenue.setParentPoiModel(poi);
            }
        }
    }

    public List<PoiTopModel> parseGetTopPoiResponse(String responseString) throws JsonSyntaxException {
        List<PoiTopModel> poiTopModels = new ArrayList<>();
        try {
            BaseAPIParser.ResponseObject responseObj1 = transformToResponseObject(responseString, "data");
            // The "list" field sits inside the "data" value, so the second lookup parses the first
            // one's result.
            BaseAPIParser.ResponseObject responseObj2 = transformToResponseObject(responseObj1.getValue(), "list");
            Type listType = new TypeToken<ArrayList<PoiTopModel>>() {
            }.getType();
            poiTopModels = new Gson().fromJson(responseObj2.getValue(), listType);
        } catch (Exception e) {
            // falls back to the empty list
        }
        return poiTopModels;
    }


    /**
     * Copies only contact, address, schedule, ads and description fields from cached JSON, leaving
     * location, floor and type data on toModel unchanged.
     */
    public void cloneDataIntoPoiModel(PoiModel toModel, String cachedJsonString) {
        PoiModel fromModel = gson.fromJson(cachedJsonString, PoiModel.class);
        toModel.setAddress(fromModel.getAddress());
        toModel.setPhone(fromModel.getPhone());
        toModel.setWebsite(fromModel.getWebsite());
        toModel.setOpenCloseTime(fromModel.getOpenCloseTime());
        toModel.setListAds(fromModel.getListAds());
        toModel.setBoothNumber(fromModel.getBoothNumber());
        toModel.setDescription(fromModel.getDescription());
        toModel.setMailingAddress(fromModel.getMailingAddress());
        toModel.setEmail(fromModel.getEmail());
        toModel.setContactName(fromModel.getContactName());
    }

    private void normalizePoiModelData(FloorModel parent, PoiModel poiModel) {
        poiModel.setFloorLevel(parent.getLevel());
        poiModel.setParentFloor(parent);
        poiModel.setLocation(new LatLng(poiModel.getLatitude(), poiModel.getLongitude()));
        if (TextUtils.isEmpty(poiModel.getName())) {
            // unnamed POIs are named after their type
            Integer typeNameResId = Constants.POI_TYPE_NAME.TYPE_NAME_MAP.get(poiModel.getPoiType());
            if (typeNameResId != null) {
                // app comes from BaseAPIParser; the type's string resource gives the fallback
                // name, and unknown types fall back to the generic store string.
                poiModel.setName(app.getString(typeNameResId.intValue()));
            } else {
                poiModel.setName(app.getString(R.string.poi_store));
            }
        }
        poiModel.setNormalizedName(TextHelper.getInstance().convertUnicodeToAscci(poiModel.getName()));
        // The category list is serialized to JSON text and then converted to ASCII, so searches
        // can match category names without accents.
        poiModel.setNormalizedCategory(TextHelper.getInstance().convertUnicodeToAscci(new Gson().toJson(poiModel.getListCategories())));
    }


    private void setNormalizedNameOfVenue(VenueModel venueModel) {
        venueModel.setNormalizedName(TextHelper.getInstance().convertUnicodeToAscci(venueModel.getName()));
    }

    private void setVenueCenterPosition(VenueModel venueModel) {
        venueModel.setVenueCenter(new LatLng(venueModel.getVenueCenterLat(), venueModel.getVenueCenterLong()));
    }

    // Long names are cut after the first space from MIN_LENGTH_OF_SHORT_NAME on, else at MAX_LENGTH_OF_SHORT_NAME
    private void setShortNameOfVenue(VenueModel venueModel) {
        String shortName = venueModel.getName();
        if (!TextUtils.isEmpty(shortName)) {
            if (shortName.length() > MAX_LENGTH_OF_SHORT_NAME) {
                int indexOfSpace = shortName.indexOf(" ", MIN_LENGTH_OF_SHORT_NAME);
                if (indexOfSpace == -1) {
                    shortName = shortName.substring(0, MAX_LENGTH_OF_SHORT_NAME);
                } else {
                    shortName = shortName.substring(0, indexOfSpace + 1);
                }
            }
        }
        venueModel.setShortName(shortName);
    }

    private void setDataSizeInMB(VenueModel venueModel) {
        // Integer division truncates, so 5,767,168 bytes (5.5 MB) is stored as 5.
        venueModel.setDataSizeInMB((int) (venueModel.getDataSizeInBytes() / 1024L / 1024L));
    }

    /**
     * Returns 0 when the response is malformed, when "data" is missing, or when "data" has no
     * "build_number" key.
     */
    public int getLatestBuildNumber(String responseStr) {
        int latestBuildNumber = 0;
        try {
            String data = new JSONObject(responseStr).getString("data");
            JSONObject dataJson = new JSONObject(data);
            if (dataJson.has("build_number")) {
                latestBuildNumber = dataJson.getInt("build_number");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return latestBuildNumber;
    }


    /**
     * Gson maps the response's "data" array into parkingModels through the SerializedName
     * annotation.
     */
    public class ListParkingResponse {
        @SerializedName("data")
        public ArrayList<ParkingModel> parkingModels;

    }

    /**
     * Same pipeline as parseGetInfoVenueResponse, for a venue model that is already deserialized,
     * such as one loaded from stored data.
     */
    public void normalizeOfflineVenueData(VenueModel venueModel) {
        normalizeVenueModelData(venueModel);
        if (venueModel.getSubVenueList() != null) {
            for (VenueModel subVenue : venueModel.getSubVenueList()) {
                normalizeVenueModelData(subVenue);
                matchingPoiAndSubVenue(subVenue, venueModel.getPoiSubVenues());
                setPoiIsOnSubVenue(subVenue);
            }
        }
    }
}
