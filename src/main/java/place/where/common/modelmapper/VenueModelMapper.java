/*
 * Converts venues between DBVenue rows and VenueModel objects, singly and as lists. Writing copies
 * the model's fields straight into the row. Reading copies them back and also derives values the
 * row does not hold: a LatLng center, an ASCII-normalized name, a data size in whole megabytes,
 * and a train-direction flag chosen from the city. Several boxed columns are applied only when
 * non-null, so an absent value leaves the model's default in place.
 */
package place.where.common.modelmapper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import place.where.common.database.DBVenue;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.TextHelper;

public class VenueModelMapper {
    /**
     * Every field is copied without null checks, and the values derived on read are not written
     * back.
     */
    public DBVenue transform(VenueModel venueModel) {
        DBVenue dbVenue = new DBVenue();
        dbVenue.setCountry(venueModel.getCountry());
        dbVenue.setCity(venueModel.getCity());
        dbVenue.setHeight(venueModel.getHeightInMeter());
        dbVenue.setId(venueModel.getId());
        dbVenue.setImageUrl(venueModel.getCoverUrl());
        dbVenue.setLogoUrl(venueModel.getLogoUrl());
        dbVenue.setMonth(venueModel.getMonth());
        dbVenue.setName(venueModel.getName());
        dbVenue.setNumberOfFloor(venueModel.getNumberFloor());
        dbVenue.setVenueType(venueModel.getVenueTypeId());
        dbVenue.setWidth(venueModel.getWidthInMeter());
        dbVenue.setYear(venueModel.getYear());
        dbVenue.setIsDownloadAllPoisCompleted(venueModel.isDownloadAllPoisCompleted());
        dbVenue.setIsDownloadAllWalkingPathsCompleted(venueModel.isDownloadAllWalkingPathCompleted());
        dbVenue.setCenterLat(venueModel.getVenueCenterLat());
        dbVenue.setCenterLong(venueModel.getVenueCenterLong());
        dbVenue.setShortName(venueModel.getShortName());
        dbVenue.setHasIndoorData(venueModel.isHasIndoorData());
        dbVenue.setRadius(venueModel.getRadius());
        dbVenue.setDefaultFloorId(venueModel.getDefaultFloorId());
        dbVenue.setAddress(venueModel.getAddress());
        dbVenue.setPhone(venueModel.getPhone());
        dbVenue.setWebsite(venueModel.getWebsite());
        dbVenue.setOpenCloseTime(venueModel.getOpenCloseTime());
        dbVenue.setPoireferenceid(venueModel.getPoiReferenceId());
        dbVenue.setSplashUrl(venueModel.getSplashUrl());
        dbVenue.setLinkOfDataFile(venueModel.getLinkOfDataFile());
        dbVenue.setOfflineCoverPath(venueModel.getOfflineCoverPath());
        dbVenue.setOfflineSplashPath(venueModel.getOfflineSplashPath());
        dbVenue.setOfflineLogoPath(venueModel.getOfflineLogoPath());
        dbVenue.setDataSizeInBytes(venueModel.getDataSizeInBytes());
        dbVenue.setDataPackageTime(venueModel.getDataPackageTime());
        dbVenue.setIsDataDownloaded(venueModel.isDataOfflineDownloaded());
        dbVenue.setPublishTime(venueModel.getPublishTime());
        dbVenue.setIsPrivate(venueModel.isPrivate());
        dbVenue.setSubVenues(venueModel.getmSubvenues());

        return dbVenue;
    }

    /**
     * The input must not be null; an empty list gives an empty result, and order is kept.
     */
    public List<DBVenue> transformToListDBVenue(List<VenueModel> venueModels) {
        List<DBVenue> dbVenues = new ArrayList<>();
        for (VenueModel venueModel : venueModels) {
            DBVenue dbVenue = transform(venueModel);
            dbVenues.add(dbVenue);
        }
        return dbVenues;
    }

    /**
     * Same precondition as transformToListDBVenue.
     */
    public List<VenueModel> transformToListVenueModel(List<DBVenue> DBVenues) {
        List<VenueModel> venueModels = new ArrayList<>();
        for (DBVenue dbVenue : DBVenues) {
            VenueModel venueModel = transform(dbVenue);
            venueModels.add(venueModel);
        }
        return venueModels;
    }

    public VenueModel transform(DBVenue dbVenue) {
        VenueModel venueModel = new VenueModel();
        venueModel.setCountry(dbVenue.getCountry());
        venueModel.setCity(dbVenue.getCity());
        venueModel.setHeightInMeter(dbVenue.getHeight());
        venueModel.setId(dbVenue.getId());
        venueModel.setVenueTypeId(dbVenue.getVenueType());
        venueModel.setCoverUrl(dbVenue.getImageUrl());
        venueModel.setLogoUrl(dbVenue.getLogoUrl());
        venueModel.setMonth(dbVenue.getMonth());
        venueModel.setName(dbVenue.getName());
        venueModel.setNumberFloor(dbVenue.getNumberOfFloor());
        venueModel.setWidthInMeter(dbVenue.getWidth());
        venueModel.setYear(dbVenue.getYear());
        venueModel.setIsAllPoisDownloadCompleted(dbVenue.getIsDownloadAllPoisCompleted());
        venueModel.setIsDownloadAllWalkingPathCompleted(dbVenue.getIsDownloadAllWalkingPathsCompleted());
        venueModel.setVenueCenterLat(dbVenue.getCenterLat());
        venueModel.setVenueCenterLong(dbVenue.getCenterLong());
        // The center is kept both as separate latitude and longitude and as a LatLng built from
        // the same two columns.
        venueModel.setVenueCenter(new LatLng(dbVenue.getCenterLat(), dbVenue.getCenterLong()));
        venueModel.setShortName(dbVenue.getShortName());
        venueModel.setHasIndoorData(dbVenue.getHasIndoorData());
        venueModel.setRadius(dbVenue.getRadius());
        venueModel.setDefaultFloorId(dbVenue.getDefaultFloorId());
        venueModel.setAddress(dbVenue.getAddress());
        venueModel.setPhone(dbVenue.getPhone());
        venueModel.setWebsite(dbVenue.getWebsite());
        venueModel.setOpenCloseTime(dbVenue.getOpenCloseTime());
        // A null reference id is skipped so the model keeps its default.
        if (null != dbVenue.getPoireferenceid())
            venueModel.setPoiReferenceId(dbVenue.getPoireferenceid());
        // Reads the name set above, so it must stay after setName.
        String normalizedName = TextHelper.getInstance().convertUnicodeToAscci(venueModel.getName());
        venueModel.setNormalizedName(normalizedName);
        venueModel.setSplashUrl(dbVenue.getSplashUrl());

        /**
         * Train directions are enabled for venues in Bangkok.
         */
        if ("Bangkok".equals(venueModel.getCity())) {
            // The comparison is exact and case-sensitive, and the flag is only ever set to true
            // here, so venues in any other city keep the model's default.
            venueModel.setTrainDirectionSupported(true);
        }
        venueModel.setLinkOfDataFile(dbVenue.getLinkOfDataFile());
        venueModel.setOfflineCoverPath(dbVenue.getOfflineCoverPath());
        venueModel.setOfflineLogoPath(dbVenue.getOfflineLogoPath());
        venueModel.setOfflineSplashPath(dbVenue.getOfflineSplashPath());
        Long dataSize = dbVenue.getDataSizeInBytes();
        if (null != dataSize) {
            venueModel.setDataSizeInBytes(dataSize);
            // Integer division truncates: 5,242,880 bytes gives 5, 1,572,864 gives 1, and anything
            // under 1,048,576 gives 0. The cast to int is applied after both divisions.
            venueModel.setDataSizeInMB((int) (dataSize / 1024 / 1024));
        }
        Long dataTime = dbVenue.getDataPackageTime();
        if (null != dataTime) {
            venueModel.setDataPackageTime(dataTime);
        }

        // As with the size and package time above, absent values are skipped so the model keeps
        // its defaults.
        Boolean isDataDownload = dbVenue.getIsDataDownloaded();
        if (null != isDataDownload) {
            venueModel.setDataOfflineDownloaded(isDataDownload);
        }
        if (null != dbVenue.getPublishTime()) {
            venueModel.setPublishTime(dbVenue.getPublishTime());
        }
        if (null != dbVenue.getIsPrivate()) {
            venueModel.setPrivate(dbVenue.getIsPrivate());
        }
        if (null != dbVenue.getSubVenues()) {
            venueModel.setmSubvenues(dbVenue.getSubVenues());
        }
        return venueModel;
    }
}
