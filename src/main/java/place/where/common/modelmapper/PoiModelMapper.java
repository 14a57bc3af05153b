/*
 * Maps points of interest between DBPoi rows and PoiModel objects. Reading needs both a DBFloor,
 * which supplies the floor level, and a FloorModel that becomes the POI's parent. It also derives
 * an ASCII-normalized name and category text and a LatLng from the stored coordinates. Categories
 * are stored as a JSON array string, decoded with Gson into a list of strings on read and encoded
 * again on write; the floor id written to a row comes from the FloorModel argument.
 */
package place.where.common.modelmapper;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import place.where.common.database.DBFloor;
import place.where.common.database.DBPoi;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.utils.TextHelper;

public class PoiModelMapper {
    public PoiModel transform(DBPoi dbPoi, DBFloor floor, FloorModel parentFloor) {
        PoiModel model = new PoiModel();
        // The level is read from the DBFloor row while the parent set below is the FloorModel
        // argument, so these two values come from different objects.
        model.setFloorLevel(floor.getLevel());
        model.setId(dbPoi.getId());
        model.setImageCoverUrl(dbPoi.getImageCoverUrl());
        model.setImageLogoLocalPath(dbPoi.getImageLogoLocalPath());
        model.setImageLogoUrl(dbPoi.getImageLogoUrl());
        model.setLatitude(dbPoi.getLatitude());
        model.setLongitude(dbPoi.getLongitude());
        model.setName(dbPoi.getName());

        // Normalization reads the name just set on the model, so this must stay after setName.
        String normalizedName = TextHelper.getInstance().convertUnicodeToAscci(model.getName());
        model.setNormalizedName(normalizedName);

        model.setPoiType(dbPoi.getType());
        model.setRadius(dbPoi.getRadius());
        model.setParentFloor(parentFloor);
        model.setNumberOfAds(dbPoi.getNumberOfAds());
        model.setLocation(new LatLng(dbPoi.getLatitude(), dbPoi.getLongitude()));
        model.setCategory(dbPoi.getCategory());

        String listCategories = dbPoi.getListCategories();
        // A null or empty string skips decoding and leaves the model's category list as it was
        // when the model was constructed.
        if (!TextUtils.isEmpty(listCategories)) {
            // The TypeToken captures ArrayList<String> so Gson builds a typed list; stored text
            // ["Food","Cafe"] gives a two-element list.
            Type listType = new TypeToken<ArrayList<String>>() {}.getType();
            model.setListCategories( new Gson().fromJson(listCategories, listType));
        }

        // The normalized category is built from the JSON text of the list, so it contains brackets
        // and quotes as well as the category words.
        String normalizedCategory = TextHelper.getInstance().convertUnicodeToAscci(new Gson().toJson(model.getListCategories()));
        model.setNormalizedCategory(normalizedCategory);

        model.setOfflineCoverPath(dbPoi.getOfflineCoverPath());
        model.setOfflineLogoPath(dbPoi.getOfflineLogoPath());
        model.setRefId(dbPoi.getRefId());
        return model;
    }

    /**
     * Null or empty input gives an empty list, and every POI is assigned the floor id of
     * floorModel.
     */
    public List<DBPoi> transformToListDBPoi(List<PoiModel> poiModels, FloorModel floorModel) {
        List<DBPoi> dbPois = new ArrayList<>();
        if (poiModels == null || poiModels.isEmpty()) {
            return dbPois;
        }
        for (PoiModel poiModel : poiModels) {
            DBPoi dbPoi = transform(poiModel, floorModel);
            dbPois.add(dbPoi);
        }
        return dbPois;
    }

    /**
     * All POIs in the batch share the same DBFloor and parent FloorModel.
     */
    public List<PoiModel> transformToListPoiModel(List<DBPoi> items, DBFloor floor, FloorModel parentFloor) {
        List<PoiModel> poiModels = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return poiModels;
        }
        for (DBPoi dbPoi : items) {
            PoiModel poiModel = transform(dbPoi, floor, parentFloor);
            poiModels.add(poiModel);
        }
        return poiModels;
    }

    public DBPoi transform(PoiModel model, FloorModel floorModel) {
        DBPoi dbPoi = new DBPoi();
        dbPoi.setId(model.getId());
        dbPoi.setName(model.getName());
        dbPoi.setImageLogoUrl(model.getImageLogoUrl());
        dbPoi.setImageCoverUrl(model.getImageCoverUrl());
        dbPoi.setImageLogoLocalPath(model.getImageLogoLocalPath());
        dbPoi.setLatitude(model.getLatitude());
        dbPoi.setLongitude(model.getLongitude());
        dbPoi.setRadius(model.getRadius());
        dbPoi.setType(model.getPoiType());
        dbPoi.setFloorId(floorModel.getId());
        dbPoi.setNumberOfAds(model.getNumberOfAds());
        dbPoi.setCategory(model.getCategory());
        // With a null list the column is left unset, and the read path then skips decoding for it.
        if (model.getListCategories() != null) {
            dbPoi.setListCategories(new Gson().toJson(model.getListCategories()));
        }
        dbPoi.setOfflineCoverPath(model.getOfflineCoverPath());
        dbPoi.setOfflineLogoPath(model.getOfflineLogoPath());
        dbPoi.setRefId(model.getRefId());
        return dbPoi;
    }
}
