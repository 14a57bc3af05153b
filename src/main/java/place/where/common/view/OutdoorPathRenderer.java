/*
 * Loads a floor's walking-path SVG from local storage on a background thread, renders it at half
 * its document size into a bitmap, and lays that bitmap over the map as a ground overlay spanning
 * the floor's path bounds. Each display call starts one OutdoorPathRenderTask, whose onPostExecute
 * adds the overlay on the main thread, records the bitmap, descriptor and overlay in three
 * parallel lists, and then fires the callback. hideOutdoorPath removes every recorded overlay,
 * recycles the bitmaps and empties the lists, so a later display starts from nothing.
 */
package place.where.common.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.caverock.androidsvg.SVG;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import place.where.common.domainmodels.FloorModel;
import place.where.common.utils.Log;

public class OutdoorPathRenderer {
  private static final String TAG = OutdoorPathRenderer.class.getName();
  private GoogleMap mMap;
  private static OutdoorPathRenderer instance = null;
  private List<Bitmap> mOutdoorPathBitmapList;
  /**
   * Overlays added so far; hideOutdoorPath removes them before the bitmaps behind them are
   * recycled.
   */
  private List<GroundOverlay> mWalkingPathList;
  private List<BitmapDescriptor> mWalkingPathBitmapDescriptorList;
  /**
   * Invoked after every task finishes, whether or not an overlay was added.
   */
  private final OutdoorPathRendererCallback mCallback;

  public OutdoorPathRenderer(GoogleMap map, OutdoorPathRendererCallback callback) {
    this.mMap = map;
    this.mCallback = callback;
    this.mOutdoorPathBitmapList = new ArrayList<>();
    this.mWalkingPathBitmapDescriptorList = new ArrayList<>();
    this.mWalkingPathList = new ArrayList<>();
  }

  public interface OutdoorPathRendererCallback {
    void onOutdoorPathRenderCompleted();
  }

  /**
   * One task per floor; its fields carry results from doInBackground to onPostExecute.
   */
  public class OutdoorPathRenderTask extends AsyncTask {
    FloorModel mFloorModel;
    LatLngBounds floorBound;
    Bitmap pathBitmap;
    BitmapDescriptor pathBitmapDescriptor;

    public OutdoorPathRenderTask(FloorModel mFloorModel) {
      this.mFloorModel = mFloorModel;
    }

    @Override
    public Object doInBackground(Object[] params) {
      // Create floor bound
      LatLng botRightBound = new LatLng(mFloorModel.getPathBottomRightLat(), mFloorModel.getPathTopLeftLong());
      LatLng topLeftBound = new LatLng(mFloorModel.getPathTopLeftLat(), mFloorModel.getPathBottomRightLong());
      floorBound = new LatLngBounds(botRightBound, topLeftBound);

      try {
        // Load image
        pathBitmap = loadSvg(mFloorModel.getSvgLocalPath());
        // A null bitmap means the SVG had no positive width, so the descriptor stays null and
        // onPostExecute adds nothing.
        if (pathBitmap == null) {
          return null;
        }

        // Create BitmapDescriptor from loaded bitmap
        pathBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(pathBitmap);

      } catch (Exception e) {
        // Errors such as a missing file are only printed; the descriptor stays null and the
        // callback still fires.
        e.printStackTrace();
      }
      return null;
    }

    @Override
    public void onPostExecute(Object result) {
      super.onPostExecute(result);
      // Only a successful render adds an entry, so the three lists grow together and stay the same
      // length.
      if (mWalkingPathBitmapDescriptorList != null && pathBitmapDescriptor != null) {
        mOutdoorPathBitmapList.add(pathBitmap);
        mWalkingPathBitmapDescriptorList.add(pathBitmapDescriptor);
        GroundOverlay pathOverlay = mMap.addGroundOverlay(
            new GroundOverlayOptions().zIndex(10.0F)
                .image(pathBitmapDescriptor)
                .positionFromBounds(floorBound)
                .bearing(0));
        mWalkingPathList.add(pathOverlay);
      }
      mCallback.onOutdoorPathRenderCompleted();
    }
  }

  private Bitmap loadSvg(String fileLocation) throws Exception {
    InputStream myInputStream = new FileInputStream(fileLocation);
    SVG airportSVG = SVG.getFromInputStream(myInputStream);
    // Halving the document size scales the render down, so an 800 by 600 SVG becomes a 400 by 300
    // bitmap and uses a quarter of the memory.
    float svgWidth = airportSVG.getDocumentWidth() / 2;
    float svgHeight = airportSVG.getDocumentHeight() / 2;
    airportSVG.setDocumentWidth(svgWidth);
    airportSVG.setDocumentHeight(svgHeight);
    Bitmap walkingPathOverlayBitmap = null;
    // Render SVG image to bitmap
    if (airportSVG.getDocumentWidth() > 0) {
      Picture svgPicture = airportSVG.renderToPicture();
      walkingPathOverlayBitmap = pictureDrawable2Bitmap(svgPicture);
    }
    return walkingPathOverlayBitmap;
  }

  private static Bitmap pictureDrawable2Bitmap(Picture mPicture) {
    PictureDrawable pictureDrawable = new PictureDrawable(mPicture);
    // The drawable reports the picture's recorded size, which fixes the bitmap's dimensions.
    int width = pictureDrawable.getIntrinsicWidth();
    int height = pictureDrawable.getIntrinsicHeight();
    // ARGB_8888 keeps the alpha channel, so the map stays visible through the unpainted areas.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas mCanvas = new Canvas(bitmap);
    mCanvas.drawPicture(pictureDrawable.getPicture());
    return bitmap;
  }

  public void displayPathInOutdoorRouteMode(FloorModel mFloorModel) {
    Log.i(TAG, "displayPathInOutdoorRouteMode " + mFloorModel.getSvgLocalPath());
    // With no SVG path no task is started and the callback is not invoked.
    if (TextUtils.isEmpty(mFloorModel.getSvgLocalPath())) {
      return;
    }
    new OutdoorPathRenderTask(mFloorModel).execute();
  }

  public void hideOutdoorPath() {
    // Remove walking path
    for (GroundOverlay walkingPath : mWalkingPathList) {
      walkingPath.remove();
    }
    mWalkingPathList.clear();

    // Recycle Bitmap
    for (Bitmap outdoorPathBitmap : mOutdoorPathBitmapList) {
      // Recycling happens after the overlays are removed, so no visible overlay still draws from a
      // freed bitmap.
      outdoorPathBitmap.recycle();
    }
    mOutdoorPathBitmapList.clear();

    for (BitmapDescriptor walkingPathBitmapDescriptor : mWalkingPathBitmapDescriptorList) {
    }
    mWalkingPathBitmapDescriptorList.clear();
  }

}
