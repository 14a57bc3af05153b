/*
 * Copies POI advertisement records between DBPoiAds rows and PoiAdsModel objects, field for field
 * in each direction. The row's underscore-named columns match the model's camel-case properties,
 * and the image column maps to imageUrl. Unlike the mappers that take a parent argument, every id
 * here, including venue, floor and POI, comes from the record itself. The list helpers return a
 * new empty list for null or empty input and keep order otherwise.
 */
package place.where.common.modelmapper;

import java.util.ArrayList;
import java.util.List;

import place.where.common.database.DBPoiAds;
import place.where.common.domainmodels.PoiAdsModel;

public class PoiAdsModelMapper {

    /**
     * Both transform overloads map the same eleven fields, so adding a column means updating both
     * of them.
     */
    public PoiAdsModel transform(DBPoiAds dbPoiAds) {
        PoiAdsModel poiAdsModel = new PoiAdsModel();
        poiAdsModel.setTitle(dbPoiAds.getTitle());
        poiAdsModel.setDesc(dbPoiAds.getDesc());
        poiAdsModel.setEndDate(dbPoiAds.getEnd_date());
        poiAdsModel.setFloorId(dbPoiAds.getFloor_id());
        poiAdsModel.setFloorLevel(dbPoiAds.getFloor_level());
        poiAdsModel.setId(dbPoiAds.getId());
        poiAdsModel.setImageUrl(dbPoiAds.getImage());
        poiAdsModel.setPoiID(dbPoiAds.getPoi_id());
        poiAdsModel.setStartDate(dbPoiAds.getStart_date());
        poiAdsModel.setVenueId(dbPoiAds.getVenue_id());
        poiAdsModel.setWebsite(dbPoiAds.getWebsite());
        return poiAdsModel;
    }

    /**
     * Null or empty input returns an empty list rather than null.
     */
    public List<DBPoiAds> transformToListDBAdsPoi(List<PoiAdsModel> poiAdsModels) {
        List<DBPoiAds> dbPoiAdses = new ArrayList<>();
        if (poiAdsModels == null || poiAdsModels.isEmpty()) {
            return dbPoiAdses;
        }
        for (PoiAdsModel poiAdsModel : poiAdsModels) {
            DBPoiAds dbPoiAds = transform(poiAdsModel);
            dbPoiAdses.add(dbPoiAds);
        }
        return dbPoiAdses;
    }

    /**
     * Uses the same guard as transformToListDBAdsPoi, in the read direction.
     */
    public List<PoiAdsModel> transformToListPoiAdsModel(List<DBPoiAds> items) {
        List<PoiAdsModel> poiAdsModels = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return poiAdsModels;
        }
        for (DBPoiAds poiAds : items) {
            PoiAdsModel poiAdsModel = transform(poiAds);
            poiAdsModels.add(poiAdsModel);
        }
        return poiAdsModels;
    }

    public DBPoiAds transform(PoiAdsModel poiAdsModel) {
        DBPoiAds dbPoiAds = new DBPoiAds();
        dbPoiAds.setWebsite(poiAdsModel.getWebsite());
        dbPoiAds.setDesc(poiAdsModel.getDesc());
        dbPoiAds.setEnd_date(poiAdsModel.getEndDate());
        dbPoiAds.setFloor_id(poiAdsModel.getFloorId());
        dbPoiAds.setFloor_level(poiAdsModel.getFloorLevel());
        dbPoiAds.setId(poiAdsModel.getId());
        dbPoiAds.setImage(poiAdsModel.getImageUrl());
        dbPoiAds.setPoi_id(poiAdsModel.getPoiID());
        dbPoiAds.setStart_date(poiAdsModel.getStartDate());
        dbPoiAds.setTitle(poiAdsModel.getTitle());
        dbPoiAds.setVenue_id(poiAdsModel.getVenueId());
        return dbPoiAds;
    }
}
