/*
 * Draws an indoor route's direction markers on a Google map as ground overlays, through one lazily
 * created shared instance that holds the overlays now shown. Each display call starts an
 * AsyncTask. Its onPreExecute clears the previous route, marks a route as showing and records
 * itself as the latest task. doInBackground builds overlay options for the sub-nodes on the
 * requested level, and onPostExecute adds them to the map only if that task is still the latest
 * and no clear has happened since.
 */
package place.where.common.view.threadpool;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import place.where.aeon.R;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.IndoorDirectionModel;
import place.where.common.domainmodels.IndoorNodeModel;

public class IndoorRouteRendererManager {
    private static IndoorRouteRendererManager instance;
    /**
     * Set true when a task starts and false by clearRoutingNodesOnMap, so clearing while a task is
     * running stops that task from drawing its results.
     */
    private boolean isShowingRoute = false;
    /**
     * Copy-on-write lets these lists be iterated while they are appended to, without
     * ConcurrentModificationException.
     */
    private final List<GroundOverlay> mCircleList = new CopyOnWriteArrayList<>();
    private final List<GroundOverlayOptions> mRouteOverlayOptionList = new CopyOnWriteArrayList<>();
    private static final String TAG = IndoorRouteRendererManager.class.getCanonicalName();
    /**
     * Only the most recently started task may draw; an older task that finishes later sees it is
     * not this one and drops its overlays.
     */
    private IndoorRouteRendererAsyncTask mLatestTask;

    public static IndoorRouteRendererManager getInstance() {
        if (instance == null) {
            instance = new IndoorRouteRendererManager();
        }
        return instance;
    }

    /**
     * Removes every overlay added so far from the map and empties both lists.
     */
    public void clearRoutingNodesOnMap() {
        Log.i(TAG, "clearRoutingNodesOnMap");
        isShowingRoute = false;
        for (GroundOverlay overly: mCircleList) {
            overly.remove();
        }
        mCircleList.clear();
        mRouteOverlayOptionList.clear();
    }

    public void displayRouteFromSubVenueToSubOnMap(GoogleMap googleMap, IndoorDirectionModel indoorDirectionModel) {
        // The level comes from the floor reached from the origin POI through its parent venue and
        // that venue's parent POI.
        FloorModel floorModel = indoorDirectionModel.getFromPoi().getParentVenue().getParentPoiModel().getParentFloor();

        IndoorRouteRendererAsyncTask indoorRouteRendererAsyncTask = new IndoorRouteRendererAsyncTask(googleMap, floorModel, indoorDirectionModel, floorModel.getLevel());
        indoorRouteRendererAsyncTask.execute();
    }

    public void displayRouteOnMap(GoogleMap googleMap, FloorModel currentFloor, IndoorDirectionModel indoorDirectionModel, int level) {
        // Draws only when the shown level is the origin's or the destination's floor. For a route
        // from level 1 to level 3 viewed on level 2, nothing is drawn and the previous overlays
        // stay in place.
        if (level == indoorDirectionModel.getFromPoi().getFloorLevel() || level == indoorDirectionModel.getDestPoi().getFloorLevel()) {
            IndoorRouteRendererAsyncTask indoorRouteRendererAsyncTask = new IndoorRouteRendererAsyncTask(googleMap, currentFloor, indoorDirectionModel, level);
            indoorRouteRendererAsyncTask.execute();
        } else {
            Log.i(TAG, "need to process to draw route");
        }
    }

    public class IndoorRouteRendererAsyncTask extends AsyncTask{
        GoogleMap mMap;
        FloorModel mFloorModel;
        IndoorDirectionModel indoorDirectionModel;
        int floorLevel;
        /**
         * Per-task buffer filled by doInBackground and handed to the map in onPostExecute.
         */
        final List<GroundOverlayOptions> mTaskOverlayOptionList = new ArrayList<>();

        public IndoorRouteRendererAsyncTask(GoogleMap googleMap, FloorModel floorModel, IndoorDirectionModel indoorDirectionModel, int level) {
            this.mMap = googleMap;
            this.mFloorModel = floorModel;
            this.indoorDirectionModel = indoorDirectionModel;
            this.floorLevel = level;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            Log.e("NHOTAVAN", "indoorRouteRenderManager");
            // Nodes on other levels are skipped, and nodes with a null or empty sub-node list add
            // nothing.
            for (IndoorNodeModel nodeModel : indoorDirectionModel.getNodesOnRouting()) {
                if (nodeModel.getLevel() == floorLevel) {
                    Log.e("NHOTAVAN", "indoorRouteRenderManager 1");
                    List<IndoorNodeModel> subNodeList = nodeModel.getSubNodes();
                    if (subNodeList != null && subNodeList.size() > 0) {
                        Log.e("NHOTAVAN", "indoorRouteRenderManager 2");
                        for (IndoorNodeModel subNode : subNodeList) {
                            // fall back to a default radius when the node has none
                            float radius = subNode.getRadius() != 0 ? subNode.getRadius() : 1.6F;
                            // The width passed to position is the diameter in meters, so the
                            // default radius of 1.6 gives a 3.2 m wide marker. It is rotated to
                            // the parent node's bearing.
                            GroundOverlayOptions groundOverlayOption = new GroundOverlayOptions()
                                    .position(subNode.getLocation(), 2 * radius)
                                    .image(BitmapDescriptorFactory.fromResource(R.drawable.node_direction))
                                    .bearing(nodeModel.getBearing())
                                    .zIndex(13.0F);

                            mTaskOverlayOptionList.add(groundOverlayOption);
                        }

                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            if (mRouteOverlayOptionList != null) {
                // Stale results are discarded when a newer task has started or the route has been
                // cleared.
                if (isShowingRoute && mLatestTask == this) {
                    Log.e("NHOTAVAN", "indoorRouteRenderManager 3");
                    mRouteOverlayOptionList.addAll(mTaskOverlayOptionList);
                    if (mMap != null) {
                        for (GroundOverlayOptions overlayOptions : mTaskOverlayOptionList) {
                            GroundOverlay groundOverlay = mMap.addGroundOverlay(overlayOptions);
                            // The returned overlay handle is kept so clearRoutingNodesOnMap can
                            // remove it later.
                            mCircleList.add(groundOverlay);
                        }
                    }
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The old route disappears as soon as a new task starts, before any background work
            // runs.
            clearRoutingNodesOnMap();
            isShowingRoute = true;
            mLatestTask = this;
        }
    }
}
