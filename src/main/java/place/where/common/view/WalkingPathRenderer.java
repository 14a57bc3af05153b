/*
 * Renders floor SVG files into Google Map ground overlays: a walking-path layer and an optional
 * background layer. Each display call starts an AsyncTask on the shared thread pool. The task
 * looks up a per-floor descriptor in a static map, then a PNG in the app cache, and only then
 * parses the SVG, scales it from the floor's real size in meters, rasterises it, saves it as PNG
 * and builds the descriptor from that file. The UI-thread completion step puts the overlay on the
 * current map and, for walking paths, notifies the callback. The static maps are shared by every
 * renderer instance, so rendered floors are reused across instances.
 */
package place.where.common.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.caverock.androidsvg.SVG;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import place.where.common.domainmodels.FloorModel;
import place.where.common.utils.FileStorageHelper;
import place.where.common.utils.ImageHelper;
import place.where.common.utils.Log;
import place.where.common.utils.NetworkHelper;

public class WalkingPathRenderer {
    private static final String TAG = WalkingPathRenderer.class.getName();
    /**
     * Caps the pixel area of a scaled floor plan before the final threefold enlargement; here 1024
     * × 1024 × 2 = 2,097,152.
     */
    private static final float MAX_SVG_AREA = 1024f * 1024f * 2;
    /**
     * Larger cap, 4096 × 1024 = 4,194,304, used only for the floor whose id equals
     * HALONG_PARK_FLOOR_ID.
     */
    private static final float MAX_SVG_AREA_FOR_HALONG_PARK = 4096f * 1024f;
    /**
     * Pixel width that stands for baseLengthInMeter meters in resizeSvgToStandardRatio, so output
     * pixels per meter equal 200 divided by the chosen base length.
     */
    private static final float BASE_LENGTH_IN_PX = 200f;
    private static final float BASE_LENGTH_IN_METER = 100f;
    /**
     * Base lengths for larger floors, chosen when either side exceeds 5000, 3000, 2000 or 1000
     * meters; a larger base gives fewer pixels per meter, keeping big floors smaller.
     */
    private static final float BASE_LENGTH_IN_METER_5000 = 250f;
    private static final float BASE_LENGTH_IN_METER_3000 = 225f;
    private static final float BASE_LENGTH_IN_METER_2000 = 200f;
    private static final float BASE_LENGTH_IN_METER_1000 = 150f;
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    /**
     * Static caches keyed by floor id, shared by all instances and created lazily in the
     * constructor; tasks on pool threads lock on the map object itself around each get and put.
     */
    private static HashMap<Long, BitmapDescriptor> mFloorBitmapDescriptorHashMap;
    private static HashMap<Long, BitmapDescriptor> mBackgroundBitmapDescriptorHashMap;
    private WalkingPathRenderCallback mCallback;
    /**
     * Passed to GroundOverlayOptions.transparency, where 0 is opaque and 1 invisible; it is read
     * when a walking-path task finishes, so a change made while the task runs still applies.
     */
    private float mAlphaMap;
    // Just for case display background floor plan in Halong Park
    private static final long HALONG_PARK_FLOOR_ID = 475L;
    private final String appFolderPath;
    private final String floorPathFolderPath;
    private final String floorBackgroundFolderPath;
    private Activity context;
    /**
     * A reference to a Google map object in the app. This is used to call Google map related functions in the API.
     */
    private GoogleMap mMap;
    /**
     * Hold the latest rasterised bitmaps; written from background tasks on pool threads.
     */
    private Bitmap mFloorPlanBitmap;
    private Bitmap mBackgroundBitmap;
    /**
     * Current overlays on the map; onPostExecute replaces them and the hide methods remove them.
     */
    private GroundOverlay mWalkingPath,mParkingPath;
    private GroundOverlay mBackGroundOverlay;

    /**
     * Initialise walking path renderer with google map
     */
    public WalkingPathRenderer(GoogleMap map, Activity activity, WalkingPathRenderCallback callback, float alpha) {
        mMap = map;
        context = activity;
        mCallback = callback;
        mAlphaMap = alpha;
        appFolderPath = Environment.getExternalStorageDirectory().getPath() + "/AtMalls";
        // The maps are created only while still null, so later instances reuse the existing
        // caches.
        if (mFloorBitmapDescriptorHashMap == null) {
            Log.i(TAG, "create new mFloorBitmapDescriptorHashMap");
            mFloorBitmapDescriptorHashMap = new HashMap<>();
        }

        if (mBackgroundBitmapDescriptorHashMap == null) {
            mBackgroundBitmapDescriptorHashMap = new HashMap<>();
        }

        File appFolder = new File(appFolderPath);

        if (!appFolder.exists()) {
            appFolder.mkdir();
        }


        // Both folders are the activity's cache directory with a trailing separator, so path and
        // background PNGs sit side by side and are told apart only by the names FileStorageHelper
        // returns.
        floorPathFolderPath = this.context.getCacheDir().getPath() + File.separator;
        floorBackgroundFolderPath = this.context.getCacheDir().getPath() + File.separator;

    }

    public static WalkingPathRenderer newInstance(GoogleMap map, Activity activity, WalkingPathRenderCallback callback, float alpha) {
        return new WalkingPathRenderer(map, activity, callback, alpha);
    }

    /**
     * Draws the picture onto a new ARGB_8888 bitmap of the drawable's intrinsic size, four bytes
     * per pixel; a 4344 × 4344 picture takes about 75 MB.
     */
    private static Bitmap pictureDrawable2Bitmap(Picture plantPicture) {
        PictureDrawable mPlanPictureDrawable;
        Bitmap mPlanBitmap;
        mPlanPictureDrawable = new PictureDrawable(plantPicture);

        mPlanBitmap = Bitmap.createBitmap(mPlanPictureDrawable.getIntrinsicWidth(), mPlanPictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mPlanBitmap);
        canvas.drawPicture(mPlanPictureDrawable.getPicture());
        return mPlanBitmap;
    }

    /**
     * Sets the SVG's document size from the floor's real width in meters rather than from the
     * file's own size. Pixel width is 200 × width / base, the height follows the document's aspect
     * ratio, and an area over the cap shrinks both sides by sqrt(cap / area). Example: a width of
     * 4000 m picks base 225, giving 3555.6 px; a 1000 × 1000 document gives area 12,641,975 and
     * scale 0.4073, so 1448 × 1448, which is then set as 4344 × 4344.
     */
    private void resizeSvgToStandardRatio(SVG mSvgDocument, FloorModel floorModel) {
        float oldHeight = mSvgDocument.getDocumentHeight();
        float oldWidth = mSvgDocument.getDocumentWidth();
        float realFloorWidth = floorModel.getPathWidth();
        double realFloorHeight = floorModel.getPathHeight();

        // Number of meters represented by BASE_LENGTH_IN_PX, larger for bigger floors
        float baseLengthInMeter = BASE_LENGTH_IN_METER;

        // Tiers are checked from largest down, and either dimension over a limit selects that
        // tier; a 1500 × 800 m floor picks 150 m and so becomes 2000 px wide.
        if (realFloorWidth > 5000f || realFloorHeight > 5000f) {
            baseLengthInMeter = BASE_LENGTH_IN_METER_5000;
        } else if (realFloorWidth > 3000f || realFloorHeight > 3000f) {
            baseLengthInMeter = BASE_LENGTH_IN_METER_3000;
        } else if (realFloorWidth > 2000f || realFloorHeight > 2000f) {
            baseLengthInMeter = BASE_LENGTH_IN_METER_2000;
        } else if (realFloorWidth > 1000f || realFloorHeight > 1000f) {
            baseLengthInMeter = BASE_LENGTH_IN_METER_1000;
        }

        float newWidth = BASE_LENGTH_IN_PX * realFloorWidth / baseLengthInMeter;

        // Height keeps the document's original aspect ratio; the real height only affects which
        // tier is chosen.
        float newHeight = newWidth / oldWidth * oldHeight;
        float newDocumentArea = newWidth * newHeight;

        float maxSvgArea = floorModel.getId() == HALONG_PARK_FLOOR_ID ? MAX_SVG_AREA_FOR_HALONG_PARK : MAX_SVG_AREA;

        if (newDocumentArea > maxSvgArea) {
            // Scaling both sides by the square root brings the area down to the cap while keeping
            // the aspect ratio.
            float scale = (float) Math.sqrt(maxSvgArea / newDocumentArea);
            newWidth *= scale;
            newHeight *= scale;
        }

        // The document is set to three times each capped side, so its area is nine times the cap;
        // the logged sizes are the values before this tripling.
        mSvgDocument.setDocumentWidth(3 * newWidth);
        mSvgDocument.setDocumentHeight(3 * newHeight);

        Log.i(TAG, "new svg width: " + newWidth + " pixels height: " + newHeight + " pixels floor width: " + realFloorWidth + "m h: "
                + realFloorHeight + "m; documentWidth:" + oldWidth + " documentHeight " + oldHeight);
    }

    /**
     * Call back methods notify when walking path render completed
     */
    public interface WalkingPathRenderCallback {
        void onWalkingPathRenderCompleted();

    }

    /**
     * Load SVG file from SD card
     */
    private Bitmap loadSvg(String resPath, FloorModel floorModel) throws Exception {
        SVG mSvgDocument;
        Bitmap floorPlanBitmap = null;
        InputStream is;
        is = new FileInputStream(resPath);
        // The stream is closed in finally so a parse failure still releases the file; the
        // exception then propagates to the calling task, which catches it.
        try {
            mSvgDocument = SVG.getFromInputStream(is);
        } finally {
            is.close();
        }

        // Resizing has to come before renderToPicture, since the picture, and so the bitmap, takes
        // the document's width and height.
        resizeSvgToStandardRatio(mSvgDocument, floorModel);
        // When the width reads -1 no picture is rendered and null is returned.
        if (mSvgDocument.getDocumentWidth() != -1) {
            Picture mPlanPic = mSvgDocument.renderToPicture();
            floorPlanBitmap = pictureDrawable2Bitmap(mPlanPic);
            Log.i(TAG, "loadSvg size " + floorPlanBitmap.getByteCount() + " Bytes width:" + floorPlanBitmap.getWidth() + " height:" + floorPlanBitmap.getHeight());
        }
        return floorPlanBitmap;
    }

    @SuppressWarnings("unused")
    public void checkToDisplayBackground(FloorModel floorModel) {
        // Runs only when a background URL is set and the floor reports it downloaded; the SVG
        // itself is read from getBackgroundLocalPath.
        if (!TextUtils.isEmpty(floorModel.getBackgroundSvgUrl()) && floorModel.isBackgroundSvgDownloaded()) {
            new BackgroundRenderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, floorModel);
        }
    }

    /**
     * Create a new thread to render Walking Path without prevent lagging when user zoom story
     * Execute async task
     */
    public void displayWalkingPathOnMap(FloorModel floorModel) {

        // Starts a task only if either SVG path is set; otherwise nothing runs and the callback is
        // not called.
        if (!TextUtils.isEmpty(floorModel.getSvgLocalPath()) || !TextUtils.isEmpty(floorModel.getOfflinePathSvg())) {
            new WalkingPathRenderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, floorModel);
        }

    }

    /**
     * Returns the transparency applied to walking-path overlays added from now on.
     */
    public float getTransparent() {
        return mAlphaMap;
    }



    public void hideBackground() {
        // An overlay that is not visible is left in place, and the field keeps its reference after
        // removal.
        if (mBackGroundOverlay != null && mBackGroundOverlay.isVisible()) {
            mBackGroundOverlay.remove();
        }
    }

    /**
     * Hide all displayed walking Path if the PathOverlay is not null
     */
    public void hideWalkingPath() {
        Log.i(TAG, "hideWalkingPath");
        // A later render also calls remove on this same reference before adding its new overlay.
        if (mWalkingPath != null && mWalkingPath.isVisible()) {
            mWalkingPath.remove();
        }
    }

    /**
     * Affects only overlays added after this call; overlays already added stay on the previous
     * map.
     */
    public void setMap(GoogleMap mMap) {
        this.mMap = mMap;
        Log.i(TAG, "setMap " + mMap);
    }

    /**
     * Takes effect at the next walking-path render; overlays already on the map keep their old
     * transparency.
     */
    public void setTransparentMap(float alpha) {
        mAlphaMap = alpha;
    }

    /**
     * AsyncTask class to prevent lagging when user zoom and move the map
     * Parse svg file to image in background
     */
    public class WalkingPathRenderTask extends AsyncTask<FloorModel, Void, BitmapDescriptor> {
        /**
         * Per-task state: start time for the log, the descriptor found or built, and the floor
         * being drawn, which onPostExecute reads for its bounds.
         */
        long beginTime;
        BitmapDescriptor mWalkingPathBitmapDescriptor;
        FloorModel mFloorModel;

        /**
         * The private constructor means only the enclosing class creates these tasks.
         */
        private WalkingPathRenderTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Override this method to perform a computation on a background thread
         */
        @Override
        public BitmapDescriptor doInBackground(FloorModel... floors) {
            mFloorModel = floors[0];
            beginTime = System.currentTimeMillis();
            // A cache hit by floor id skips all file and SVG work.
            synchronized (mFloorBitmapDescriptorHashMap) {
                mWalkingPathBitmapDescriptor = mFloorBitmapDescriptorHashMap.get(mFloorModel.getId());
            }
            if (mWalkingPathBitmapDescriptor == null) {
                try {
                    String fileName = FileStorageHelper.getFileNameOfFloorPath(mFloorModel);
                    String filePath = floorPathFolderPath + fileName;

                    // A PNG written by an earlier render is reused without parsing the SVG, and
                    // its descriptor is cached.
                    boolean existedFile = FileStorageHelper.isFileExisted(filePath);

                    if (existedFile) {
                        mWalkingPathBitmapDescriptor = BitmapDescriptorFactory.fromPath(filePath);
                        if (mWalkingPathBitmapDescriptor != null) {
                            Log.i(TAG, "create BitmapDescriptor of WalkingPath from local PNG file");
                            synchronized (mFloorBitmapDescriptorHashMap) {
                                mFloorBitmapDescriptorHashMap.put(mFloorModel.getId(), mWalkingPathBitmapDescriptor);
                            }
                            return mWalkingPathBitmapDescriptor;
                        }
                    }

                    // The offline SVG is used only when the venue's data is downloaded and there
                    // is no network. Otherwise the local SVG path is used, or the offline SVG when
                    // no local path is set.
                    String url = mFloorModel.getParentVenue() != null
                            && mFloorModel.getParentVenue().isDataOfflineDownloaded()
                            && !NetworkHelper.isConnected(context)
                            ? mFloorModel.getOfflinePathSvg() : mFloorModel.getSvgLocalPath();
                    // Falls back to the offline SVG when the chosen path is empty, which covers a
                    // floor with no local path.
                    if (TextUtils.isEmpty(url)) {
                        url = mFloorModel.getOfflinePathSvg();
                    }
                    mFloorPlanBitmap = loadSvg(url, mFloorModel);
                    // The descriptor is built from the saved PNG file rather than from the bitmap,
                    // so a later run can reuse that file.
                    ImageHelper.compressBitmapIntoFile(mFloorPlanBitmap, filePath);
                    mWalkingPathBitmapDescriptor = BitmapDescriptorFactory.fromPath(filePath);
                    synchronized (mFloorBitmapDescriptorHashMap) {
                        mFloorBitmapDescriptorHashMap.put(mFloorModel.getId(), mWalkingPathBitmapDescriptor);
                    }
                } catch (Exception e) {
                    // A failure returns whatever descriptor was set before it, usually null, and
                    // onPostExecute still runs.
                    e.printStackTrace();
                }
            } else {
                Log.i(TAG, "hit floor plan of " + mFloorModel.getName());
            }
            return mWalkingPathBitmapDescriptor;
        }

        /**
         * Runs on the UI thread after doInBackground(Params...). The specified result is the
         * value returned by doInBackground(Params...).
         */
        @Override
        public void onPostExecute(BitmapDescriptor bitmapDescriptor) {
            super.onPostExecute(bitmapDescriptor);
            // A null descriptor leaves the current overlay untouched.
            if (bitmapDescriptor != null) {
                // An IllegalArgumentException while replacing the overlay is printed and
                // swallowed, so the callback below still runs.
                try {
                    //remove all displayed Path if there is any
                    if (mWalkingPath != null) {
                        // Removing the old overlay first keeps one walking-path overlay per
                        // renderer; the new one is drawn at z-index 9 with bearing 0 inside the
                        // floor's bounds.
                        mWalkingPath.remove();
                    }
                    //display the new Walking Path
                    mWalkingPath = mMap.addGroundOverlay(new GroundOverlayOptions()
                            .zIndex(9)
                            .image(bitmapDescriptor)
                            .transparency(mAlphaMap)
                            .positionFromBounds(mFloorModel.getFloorBound()).bearing(0));

                    Log.i(TAG, "render mWalkingPath at take " + (System.currentTimeMillis() - beginTime));
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
            // Called for every finished task, including when nothing was drawn.
            mCallback.onWalkingPathRenderCompleted();
        }
    }

    public class BackgroundRenderTask extends AsyncTask<FloorModel, Void, BitmapDescriptor> {
        BitmapDescriptor mBackgroundBitmapDescriptor;
        FloorModel floorModel;

        private BackgroundRenderTask() {
        }

        @Override
        public BitmapDescriptor doInBackground(FloorModel... floorModels) {
            floorModel = floorModels[0];
            // Same lookup order as the walking path: cache, then PNG file, then SVG.
            synchronized (mBackgroundBitmapDescriptorHashMap) {
                mBackgroundBitmapDescriptor = mBackgroundBitmapDescriptorHashMap.get(floorModel.getId());
            }
            if (mBackgroundBitmapDescriptor != null) {
                Log.i(TAG, "hit background of " + floorModel.getName());
                return mBackgroundBitmapDescriptor;
            }
            try {
                String fileName = FileStorageHelper.getFileNameOfFloorBackground(floorModel);
                String filePath = floorBackgroundFolderPath + fileName;

                boolean existedFile = FileStorageHelper.isFileExisted(filePath);

                // A descriptor built from an existing PNG is returned without being stored in the
                // cache, so each later call opens the file again.
                if (existedFile) {
                    mBackgroundBitmapDescriptor = BitmapDescriptorFactory.fromPath(filePath);
                    if (mBackgroundBitmapDescriptor != null) {
                        Log.i(TAG, "create BitmapDescriptor of background from local PNG file");
                        return mBackgroundBitmapDescriptor;
                    }
                }
                String path = floorModel.getBackgroundLocalPath();
                // Background SVGs go through the same size rules as walking paths, so both bitmaps
                // scale from the floor's path width.
                mBackgroundBitmap = loadSvg(path, floorModel);
                ImageHelper.compressBitmapIntoFile(mBackgroundBitmap, filePath);
                mBackgroundBitmapDescriptor = BitmapDescriptorFactory.fromPath(filePath);
                synchronized (mBackgroundBitmapDescriptorHashMap) {
                    mBackgroundBitmapDescriptorHashMap.put(floorModel.getId(), mBackgroundBitmapDescriptor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mBackgroundBitmapDescriptor;
        }

        @Override
        public void onPostExecute(BitmapDescriptor bitmapDescriptor) {
            super.onPostExecute(bitmapDescriptor);
            if (bitmapDescriptor != null) {
                // Adds a new overlay and points the field at it, with no transparency set, so it
                // draws opaque at the same z-index as the walking path; any earlier background
                // overlay is not touched here.
                mBackGroundOverlay = mMap.addGroundOverlay(new GroundOverlayOptions()
                        .zIndex(9)
                        .image(bitmapDescriptor)
                        .positionFromBounds(floorModel.getFloorBound()).bearing(0));
            }
        }
    }

}
