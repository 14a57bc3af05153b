/*
 * Converts floors between the database entity DBFloor and the domain FloorModel in both
 * directions, with list wrappers that map element by element. Reading a row copies each stored
 * column and then derives a LatLngBounds for the model from its coordinates. Writing copies the
 * same columns back but takes the venue id from a separate VenueModel argument and does not store
 * the derived bound. The list methods always return a new list, which is empty for null or empty
 * input.
 */
package place.where.common.modelmapper;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import place.where.common.database.DBFloor;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.MapHelper;

public class FloorModelMapper {
    /**
     * Builds a FloorModel from a stored row by copying the columns one by one, then computes the
     * floor bound from the copied values.
     */
    public FloorModel tranform(DBFloor dbFloor){
        FloorModel model = new FloorModel();
        model.setId(dbFloor.getId());
        model.setVenueId(dbFloor.getVenueId());
        model.setSvgLocalPath(dbFloor.getSvgLocalPath());
        model.setLevel(dbFloor.getLevel());
        model.setPathWidth(dbFloor.getPathMapWidth());
        model.setPathHeight(dbFloor.getPathMapHeight());
        model.setWalkingPathUrl(dbFloor.getWalkingPathUrl());
        model.setFloorPlanUrl(dbFloor.getPathFloorPlanUrl());

        model.setIsAllPoiLogosDownloaded(dbFloor.getIsAllPoiLogosDownloaded());
        model.setIsWalkingPathDownloaded(dbFloor.getIsWalkingPathDownloaded());
        model.setPreviewImageUrl(dbFloor.getPreviewImageUrl());

        model.setPathTopLeftLat(dbFloor.getPathTopLeftLat());
        model.setPathTopLeftLong(dbFloor.getPathTopLeftLong());
        model.setPathBottomRightLat(dbFloor.getPathBottomRightLat());
        model.setPathBottomRightLong(dbFloor.getPathBottomRightLong());
        model.setName(dbFloor.getName());
        model.setFloorCenterlat(dbFloor.getFloorcenterlat());
        model.setFloorCenterLong(dbFloor.getFloorcenterlong());
        // The bound is computed from the model, not the row, so this call must stay after the
        // corner and center setters above; moving it earlier would hand MapHelper a model whose
        // coordinates are not yet filled in.
        LatLngBounds floorBound = MapHelper.buildLatLngBound(model);

        model.setFloorBound(floorBound);

        model.setBackgroundSvgUrl(dbFloor.getBackgroundSvgUrl());
        model.setOfflinePathSvg(dbFloor.getOfflinePathSvg());
        model.setBackgroundSvgDownloaded(dbFloor.getIsBackgroundSvgDownloaded());
        model.setBackgroundLocalPath(dbFloor.getBackgroundLocalPath());
        model.setDefaultZoomLevel(dbFloor.getDefaultZoom());

        return model;
    }

    /**
     * The venue id comes from venueModel rather than from the floor model's own venue id, so a
     * floor saved here is filed under whatever venue the caller passes. The floor bound is not
     * stored; tranform rebuilds it on every read.
     */
    public DBFloor transform(FloorModel model, VenueModel venueModel){
        DBFloor dbFloor = new DBFloor();
        dbFloor.setId(model.getId());
        dbFloor.setIsAllPoiLogosDownloaded(model.isAllPoiLogosDownloaded());
        dbFloor.setIsWalkingPathDownloaded(model.isWalkingPathDownloaded());
        dbFloor.setLevel(model.getLevel());
        dbFloor.setPathFloorPlanUrl(model.getFloorPlanUrl());
        dbFloor.setPathMapHeight(model.getPathHeight());
        dbFloor.setPathMapWidth(model.getPathWidth());
        dbFloor.setSvgLocalPath(model.getSvgLocalPath());
        dbFloor.setVenueId(venueModel.getId());
        dbFloor.setPreviewImageUrl(model.getPreviewImageUrl());

        dbFloor.setPathTopLeftLat(model.getPathTopLeftLat());
        dbFloor.setPathTopLeftLong(model.getPathTopLeftLong());
        dbFloor.setPathBottomRightLat(model.getPathBottomRightLat());
        dbFloor.setWalkingPathUrl(model.getWalkingPathUrl());
        dbFloor.setPathBottomRightLong(model.getPathBottomRightLong());
        dbFloor.setName(model.getName());
        dbFloor.setFloorcenterlat(model.getFloorCenterlat());
        dbFloor.setFloorcenterlong(model.getFloorCenterLong());

        dbFloor.setBackgroundSvgUrl(model.getBackgroundSvgUrl());
        dbFloor.setOfflinePathSvg(model.getOfflinePathSvg());
        dbFloor.setIsBackgroundSvgDownloaded(model.isBackgroundSvgDownloaded());
        dbFloor.setBackgroundLocalPath(model.getBackgroundLocalPath());
        dbFloor.setDefaultZoom(model.getDefaultZoomLevel());

        return dbFloor;
    }

    /**
     * Null or empty input yields an empty list. Otherwise it returns one DBFloor per model in the
     * same order, all tied to the same venue.
     */
    public List<DBFloor> transformToListDBNode(List<FloorModel> floorModels, VenueModel venueModel) {
        List<DBFloor> list = new ArrayList<>();
        if (floorModels == null || floorModels.isEmpty()) {
            return list;
        }
        for (FloorModel floorModel : floorModels) {
            DBFloor dbFloor = transform(floorModel, venueModel);
            list.add(dbFloor);
        }
        return list;
    }

    /**
     * Same contract in the reverse direction: null or empty input gives an empty list, otherwise
     * order is kept and each floor gets its own bound computed by tranform.
     */
    public List<FloorModel> transfromToListFloorModel(List<DBFloor> items) {
        List<FloorModel> results = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return results;
        }
        for (DBFloor model : items) {
            FloorModel nodeModel = tranform(model);
            results.add(nodeModel);
        }
        return results;
    }
}
