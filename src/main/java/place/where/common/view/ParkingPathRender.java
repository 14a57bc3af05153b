/*
 * Draws a text label for a parking point of interest as a ground overlay, showing its name and,
 * when a total is known, the percentage of available spaces. displayParkingPathOnMap runs a task
 * whose background step only captures the model, and the overlay is built and added on the main
 * thread. The overlays are kept in a static map shared by every instance, keyed from the parking
 * id, so showing the same parking again replaces its earlier label. setPoi must be called before
 * displaying, because the label text, position and size all come from the current point of
 * interest.
 */
package place.where.common.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Iterator;

import place.where.aeon.R;
import place.where.common.domainmodels.ParkingModel;
import place.where.common.domainmodels.PoiModel;
import com.google.maps.android.ui.IconGenerator;

public class ParkingPathRender {
  /**
   * Static, so every instance shares these maps; the constructor creates them only once.
   */
  private static HashMap<Long, BitmapDescriptor> mParkingBitmapDescriptorHashMap;
  private GroundOverlay mParkingPath;
  private static HashMap<Long, GroundOverlay> mParkingOverLayHashMap;
  private GoogleMap mMap;
  private final IconGenerator mIconGenerator;
  private PoiModel mPoiModel;
  private Activity context;

  public ParkingPathRender(GoogleMap map, Activity context) {
    this.mMap = map;
    this.context = context;
    mIconGenerator = new IconGenerator(context);
    if (mParkingBitmapDescriptorHashMap == null) {
      mParkingBitmapDescriptorHashMap = new HashMap<>();
    }
    if (mParkingOverLayHashMap == null) {
      mParkingOverLayHashMap = new HashMap<>();
    }
  }

  public class parkingPathRenderTask extends AsyncTask<ParkingModel, Void, String> {
    ParkingModel parkingModel;
    BitmapDescriptor mParkingPathBitmapDescriptor;
    /**
     * Not assigned here, so it keeps its default 0 and each key is id times 10, making parking 7
     * map to key 70.
     */
    int status;

    private parkingPathRenderTask() {
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    public String doInBackground(ParkingModel... params) {
      parkingModel = params[0];
      // The returned string is ignored; onPostExecute uses only the captured model.
      return "mParkingPathBitmapDescriptor";
    }

    @Override
    public void onPostExecute(String result) {
      super.onPostExecute(result);
      mParkingPath = mMap.addGroundOverlay(createNameOverlayForAirportGate(parkingModel));

      GroundOverlay previousOverlay =
          mParkingOverLayHashMap.put(parkingModel.getId() * 10L + status, mParkingPath);
      // The earlier overlay for the same key is removed, so each key keeps one label on the map.
      if (previousOverlay != null && previousOverlay != mParkingPath) {
        previousOverlay.remove();
      }
    }
  }


  private GroundOverlayOptions createNameOverlayForAirportGate(ParkingModel mParkingModel) {

    String label;
    String title =
        context.getResources().getString(R.string.available);
    // A zero total would divide by zero, so the label then falls back to the name alone.
    if (mParkingModel.getTotal() != 0) {
      label = mPoiModel.getName() + "\n" + title + "\n"
          + (int) mParkingModel.getAvailable() * 100 / mParkingModel.getTotal() + "%";
    } else {
      label = mPoiModel.getName();
    }

    Bitmap bitmap = mIconGenerator.makeIcon(label);
    LatLng position = mPoiModel.getLocation();
    // The overlay width in metres is the point's diameter, and a zero radius falls back to 10 m.
    float size = mPoiModel.getRadius() * 2;
    if (size == 0){
      size = 10f;
    }
    GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
        .position(position, size)
        .zIndex(13.0F)
        .clickable(false)
        .image(BitmapDescriptorFactory.fromBitmap(bitmap))
        .bearing(0)
        ;
    return groundOverlayOptions;
  }

  public void displayParkingPathOnMap(ParkingModel parkingModel) {
    new parkingPathRenderTask()
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, parkingModel);
  }

  public void hideParkingPath() {
    Iterator it = mParkingOverLayHashMap.keySet().iterator();
    while (it.hasNext()) {
      Long key = (Long) it.next();
      GroundOverlay parkingOverlay = mParkingOverLayHashMap.get(key);
      // Entries stay in the map after removal, so a later display for the same key still finds and
      // replaces them.
      if (parkingOverlay != null && parkingOverlay.isVisible()) {
        parkingOverlay.remove();
      }
    }
  }

  public void setMap(GoogleMap map) {
    // Only overlays added afterwards go to the new map; existing ones stay where they were added.
    mMap = map;
  }

  public void setPoi(PoiModel poiModel) {
    this.mPoiModel = poiModel;
  }
}
