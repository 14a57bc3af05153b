/*
 * Converts precomputed indoor routes between DBOfflineIndoorRoute rows and
 * OfflineIndoorDirectionModel objects, singly and as lists. A route's nodes are stored as one
 * comma-separated id string. Reading keeps that string and also parses it into a number list,
 * while writing stores only the string. The venue id is written from the caller's argument and is
 * not copied onto the model when reading.
 */
package place.where.common.modelmapper;

import java.util.ArrayList;
import java.util.List;

import place.where.common.apiadapters.BaseAPIParser;
import place.where.common.database.DBOfflineIndoorRoute;
import place.where.common.domainmodels.OfflineIndoorDirectionModel;

public class OfflineIndoorRouteModelMapper {
    public OfflineIndoorDirectionModel transform(DBOfflineIndoorRoute dbOfflineIndoorRoute) {
        OfflineIndoorDirectionModel offlineIndoorDirectionModel = new OfflineIndoorDirectionModel();

        offlineIndoorDirectionModel.setDestNodeId(dbOfflineIndoorRoute.getDestNodeId());
        offlineIndoorDirectionModel.setDistance(dbOfflineIndoorRoute.getDistance());
        // Kept as text so the write path can store it again unchanged.
        offlineIndoorDirectionModel.setNodeIdListString(dbOfflineIndoorRoute.getNodeIdList());
        offlineIndoorDirectionModel.setStartNodeId(dbOfflineIndoorRoute.getStartNodeId());
        // With "3,8,15" stored, the model gets the ids 3, 8 and 15 in route order.
        offlineIndoorDirectionModel.setNodeIdList(BaseAPIParser.parseStringIntoListNumber(dbOfflineIndoorRoute.getNodeIdList(), ","));

        return offlineIndoorDirectionModel;
    }

    /**
     * Only the string form of the node list is stored and the parsed list is not consulted, so the
     * string must already reflect the route before saving.
     */
    public DBOfflineIndoorRoute transform(OfflineIndoorDirectionModel offlineIndoorDirectionModel, long venueId) {
        DBOfflineIndoorRoute dbOfflineIndoorRoute = new DBOfflineIndoorRoute();

        dbOfflineIndoorRoute.setNodeIdList(offlineIndoorDirectionModel.getNodeIdListString());
        dbOfflineIndoorRoute.setDestNodeId(offlineIndoorDirectionModel.getDestNodeId());
        dbOfflineIndoorRoute.setDistance(offlineIndoorDirectionModel.getDistance());
        dbOfflineIndoorRoute.setStartNodeId(offlineIndoorDirectionModel.getStartNodeId());
        dbOfflineIndoorRoute.setVenueId(venueId);

        return dbOfflineIndoorRoute;
    }

    /**
     * There is no null check: a null list fails on iteration, while an empty list gives an empty
     * result.
     */
    public List<OfflineIndoorDirectionModel> transform(List<DBOfflineIndoorRoute> dbOfflineIndoorRoutes) {
        List<OfflineIndoorDirectionModel> offlineIndoorDirectionModels = new ArrayList<>();

        for (DBOfflineIndoorRoute dbOfflineIndoorRoute : dbOfflineIndoorRoutes) {
            OfflineIndoorDirectionModel offlineIndoorDirectionModel = transform(dbOfflineIndoorRoute);
            offlineIndoorDirectionModels.add(offlineIndoorDirectionModel);
        }

        return offlineIndoorDirectionModels;
    }

    /**
     * Each route in the batch is stamped with the same venue id.
     */
    public List<DBOfflineIndoorRoute> transform(List<OfflineIndoorDirectionModel> offlineIndoorDirectionModels, long venueId) {
        List<DBOfflineIndoorRoute> dbOfflineIndoorRoutes = new ArrayList<>();

        for (OfflineIndoorDirectionModel offlineIndoorDirectionModel : offlineIndoorDirectionModels) {
            DBOfflineIndoorRoute dbOfflineIndoorRoute = transform(offlineIndoorDirectionModel, venueId);
            dbOfflineIndoorRoutes.add(dbOfflineIndoorRoute);
        }

        return dbOfflineIndoorRoutes;
    }
}
