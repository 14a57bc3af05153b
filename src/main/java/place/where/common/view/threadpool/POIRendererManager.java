/*
 * Renders point-of-interest overlays for the current floor onto a GoogleMap. Each POI bitmap is
 * loaded on a fixed-size thread pool, and the result is posted back through a main-looper Handler.
 * displayPOIonMap starts a few loads at once. After that, each TASK_COMPLETE or TASK_FAIL message
 * recycles its task and pulls the next POI through loadNextPOI, so the parallel chains drain
 * mPointOfInterestList until onPoiRenderCompleted fires. Placed overlays are kept in lists for
 * removal and in id-keyed maps, which the camera-change and touch async tasks read under the
 * manager's lock. A static instance owns the pool and the reusable task queue, and only the
 * three-argument startLoadBitmap creates it, so that call must come before the other overloads or
 * cancelAll reach the queue.
 */
package place.where.common.view.threadpool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LruCache;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;


import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


import place.where.aeon.R;
import place.where.common.actions.Action;
import place.where.common.actions.EventActionKeys;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.ParkingModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.utils.ImageLoaderHelper;
import place.where.common.utils.Log;
import place.where.common.utils.POIHelper;

public class POIRendererManager {

    /**
     * Set once in the static block from availableProcessors; it sizes the loader pool and is
     * halved by getNumberOfConcurrentThread.
     */
    private static int NUMBER_OF_CORES;
    // Sets the amount of time an idle thread waits before terminating
    private static final int KEEP_ALIVE_TIME = 1;
    // Sets the Time Unit to seconds
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    // Thread pool sizes
    private static final int CORE_POOL_SIZE = 8;
    private static final int MAXIMUM_POOL_SIZE = 8;
    private static final String TAG = POIRendererManager.class.getName();
    /**
     * TASK_FAIL, TASK_COMPLETE and TASK_CANCELLED are the Message.what codes that handleState
     * sends and the handler switches on.
     */
    public static final int TASK_FAIL = 5;
    /**
     * Shared static manager that owns the thread pool and the task queue; created lazily by the
     * three-argument startLoadBitmap and cleared by removeInstance.
     */
    private static POIRendererManager instance;
    private final Context mContext;
    private final Handler mHandler; // a handler to handle image load message
    final static int TASK_COMPLETE = 4;
    private final ThreadPoolExecutor mPOILoaderThreadPool;
    /**
     * Unbounded queue, so the pool never grows past its core size and extra load runnables wait
     * here in order.
     */
    private final BlockingQueue<Runnable> mPOILoaderWorkQueue;
    /**
     * Tasks are polled from here for reuse before a new one is built; cancelAll snapshots it to
     * interrupt task threads.
     */
    private final Queue<POIRendererTask> mPOIRendererTaskWorkQueue;
    public static final int TASK_CANCELLED = 6;
    private GoogleMap googleMap;
    private List<GroundOverlay> mGroundOverlayList;
    private List<GroundOverlay> mAdsOverlayList;
    private PoiRenderCallback mCallback;
    /**
     * POIs whose load has not started yet; displayPOIonMap takes from the end and loadNextPOI
     * takes from the front.
     */
    private List<PoiModel> mPointOfInterestList;
    /**
     * POI id to its main overlay; the background async tasks read it under the manager's lock, so
     * writers lock too.
     */
    private HashMap<Long, GroundOverlay> mIdPOIOverlayHashMap;
    private HashMap<Long, GroundOverlay> mIdAdsOverlayHashMap;
    private HashMap<Long, BitmapDescriptor> mPOIIconMap;
    private FloorModel currentFloorModel;
    /**
     * Cleared by cancelAll; a completed load that arrives while this is false is dropped without
     * placing an overlay or starting the next POI.
     */
    private boolean isShowingPOI = false;
    private CheckPOIPositionAsyncTask positionAsyncTask;
    private SimpleImageLoadingListener poiLogoLoadingListener;
    private List<Bitmap> mPOIBitmapList;
    /**
     * POIs whose load has been started; the async tasks iterate it on background threads, and the
     * copy-on-write list gives them a stable snapshot while the main thread adds.
     */
    private List<PoiModel> mDisplayPoiModels;
    private List<PoiModel> mParkDisplayPoiModels;
    private TouchToPoiAsyncTask touchToPoiAsyncTask;
    /**
     * Static descriptor cache keyed by the Bitmap object; it is rebuilt by initCache each time the
     * shared instance is created.
     */
    private static LruCache<Bitmap, BitmapDescriptor> cache;

    static {
        /*
         * Gets the number of available cores
         * (not always the same as the maximum number of cores)
         */
        NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    }

    public POIRendererManager(Context context, PoiRenderCallback callback) {

        mContext = context;
        mPOILoaderWorkQueue = new LinkedBlockingQueue<Runnable>();
        mCallback = callback;
        mPOIRendererTaskWorkQueue = new LinkedBlockingQueue<POIRendererTask>();
        // Core and maximum sizes are both NUMBER_OF_CORES and the queue is unbounded, so at most
        // that many loads run at once and the rest queue.
        mPOILoaderThreadPool = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES, KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT, mPOILoaderWorkQueue);
        Log.i(TAG, "NUMBER_OF_CORES " + NUMBER_OF_CORES);

        mGroundOverlayList = new ArrayList<>();
        mAdsOverlayList = new ArrayList<>();
        mIdPOIOverlayHashMap = new HashMap<>();
        mIdAdsOverlayHashMap = new HashMap<>();
        mPOIIconMap = new HashMap<>();
        // Copy-on-write so hidePOIOnMap can iterate the bitmaps while worker results are still
        // being added.
        mPOIBitmapList = new CopyOnWriteArrayList<>();
        // Defines a Handler object that's attached to the UI thread
        mHandler = new Handler(Looper.getMainLooper()) {

            /*
             * handleMessage() defines the operations to perform when
             * the Handler receives a new Message to process.
             */
            @Override
            public void handleMessage(Message inputMessage) {
                Log.i(TAG, "handleMessage " + inputMessage);
                // The obj is the task handed to handleState by the worker.
                POIRendererTask poiRendererTask = (POIRendererTask) inputMessage.obj;
                switch (inputMessage.what) {
                    case TASK_COMPLETE:
                        // Loads finishing after cancelAll or hidePOIOnMap must not re-add overlays
                        // to a cleared map.
                        if (!isShowingPOI) {
                            Log.i(TAG, "load POI complete but don't need to show");
                            return;
                        }
                        // Place the overlay, keep its bitmap for later recycling, return the task
                        // for reuse, then start the next POI so the number of running chains stays
                        // the same.
                        showOverlayOnMap(poiRendererTask);
                        addBitmapToList(poiRendererTask);

                        recycleTask(poiRendererTask);
                        loadNextPOI();
                        break;
                    // A failed load still advances the chain, so one bad POI does not stall the
                    // remaining ones.
                    case TASK_FAIL:
                        recycleTask(poiRendererTask);
                        loadNextPOI();
                        break;
                    case TASK_CANCELLED:
                        // The same POI is restarted with the one-argument overload, which needs
                        // the shared instance; loadNextPOI is not called, so the chain count is
                        // unchanged.
                        startLoadBitmap(poiRendererTask.getPOIModel());
                        break;
                    default:
                        break;

                }

            }
        };
    }

    /**
     * Synchronized with the other writers; the bitmaps collected here are recycled in
     * hidePOIOnMap.
     */
    private synchronized void addBitmapToList(POIRendererTask poiRendererTask) {
        mPOIBitmapList.add(poiRendererTask.getBitmap());
    }

    /**
     * Loads the POI logo asynchronously at 86×86, then in onLoadingComplete composes a label
     * bitmap and adds it as a non-clickable overlay at z-index 13. The overlay is stored as an ads
     * overlay under the POI id, so camera rotation and the hide methods cover it.
     */
    private void createNameOverlayForAirportGate(PoiModel poiModel, ParkingModel park) {

        poiLogoLoadingListener = new SimpleImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Bitmap bitmap = getBitmapFromView(poiModel, park, loadedImage);
                Log.i(TAG, "onLoadingComplete " + poiModel.getId());
                LatLng location = poiModel.getLocation();
                // The overlay width in meters is twice the radius, for example radius 15 gives 30
                // m; a zero radius falls back to 10 m.
                float radius = poiModel.getRadius() * 2;
                if (radius == 0) {
                    radius = 10f;
                }
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions().position(location, radius)
                        .zIndex(13).clickable(false).image(BitmapDescriptorFactory.fromBitmap(bitmap)).bearing(0);
                if (groundOverlayOptions != null) {
                    GroundOverlay overlay = googleMap.addGroundOverlay(groundOverlayOptions);
                    // Locked because CheckPOIPositionAsyncTask reads this map on a background
                    // thread under the same lock.
                    synchronized (POIRendererManager.this) {
                        mIdAdsOverlayHashMap.put(poiModel.getId(), overlay);
                    }
                    mAdsOverlayList.add(overlay);
                }
            }

            // On failure no label overlay is added for this POI.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);

                Log.i(TAG, "onLoadingStarted POIID " + poiModel.getId());

            }
        };

        ImageSize size = new ImageSize(86, 86);
        ImageLoaderHelper.loadPOILogo(poiModel.getImageLogoUrl(), size, poiLogoLoadingListener);

    }

    /**
     * Returns the cached descriptor for this Bitmap, or creates one with BitmapDescriptorFactory
     * and caches it; cache must already be set by initCache.
     */
    private BitmapDescriptor getBitmapDescriptor(Bitmap bitmap) {
        BitmapDescriptor bitmapDescriptor = cache.get(bitmap);
        if (bitmapDescriptor == null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            cache.put(bitmap, bitmapDescriptor);
        }
        return bitmapDescriptor;
    }

    /**
     * Inflates the label layout, fills the name, availability percentage and QR row, and measures
     * it at its natural size. It then lays the view out at that size and draws it into a new
     * ARGB_8888 bitmap of the measured dimensions.
     */
    private Bitmap getBitmapFromView(PoiModel poiModel, ParkingModel park, Bitmap loadedImage) {
        View customView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_text_layout, null);
        TextView tv = (TextView) customView.findViewById(R.id.park_name_txt);
        TextView availablePercentTxt = (TextView) customView.findViewById(R.id.available_percent);
        LinearLayout qrCodeLl = (LinearLayout) customView.findViewById(R.id.qr_code_layout);
        ImageView qrCodeImg = (ImageView) customView.findViewById(R.id.qr_code_img);
        ImageView parkImg = (ImageView) customView.findViewById(R.id.park_img);

        // The logo is assigned, but the view is set to GONE, so it takes no space in the measured
        // layout and is not drawn.
        parkImg.setImageBitmap(loadedImage);
        parkImg.setVisibility(View.GONE);
        tv.setText(poiModel.getName());
        if (park.getTotal() != 0) {
            // Long arithmetic keeps 100 × available from overflowing int. For example, 1 free of 3
            // gives 100/3 = 33 with remainder 1, so 34%, while 3 of 3 gives exactly 100%.
            int percent = (int) (100L * park.getAvailable() / park.getTotal());

            // Round the percentage up
            if ((100L * park.getAvailable()) % park.getTotal() != 0)
                percent++;
            availablePercentTxt.setText(percent + "%");
        }
        else
            availablePercentTxt.setText("0%");

        // The QR row is shown only when getQr_ticket is non-zero.
        if (park.getQr_ticket() == 0) {
            qrCodeLl.setVisibility(View.GONE);
            qrCodeImg.setVisibility(View.GONE);
        } else {
            qrCodeLl.setVisibility(View.VISIBLE);
            qrCodeImg.setVisibility(View.VISIBLE);
        }
        // UNSPECIFIED lets the view take its content size, and layout must follow measure before
        // draw can place the children.
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        customView.layout(0, 0, customView.getMeasuredWidth(), customView.getMeasuredHeight());
        customView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customView.getMeasuredWidth(), customView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable drawable = customView.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        }
        customView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * The size passed to the LruCache is maxMemory / 1024 / 8; for example, 268435456 bytes gives
     * 32768.
     */
    private static void initCache() {
        // Cache size in kilobytes: 1/8th of the maximum available memory
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<>(cacheSize);

    }

    /**
     * Synchronized because it is reached from handler messages and edits the pending list. When
     * the list is empty, the callback fires for each completing task that finds it empty, so it
     * can fire more than once as parallel chains finish. mPointOfInterestList must already be set
     * by displayPOIonMap.
     */
    private synchronized void loadNextPOI() {
        if (mPointOfInterestList.size() > 0) {
            PoiModel remove = mPointOfInterestList.remove(0);
            mDisplayPoiModels.add(remove);
            startLoadBitmap(remove);
        } else {
            Log.i(TAG, "finish render bitmap");
            if (mCallback != null) mCallback.onPoiRenderCompleted();
        }
    }

    /**
     * Cancels any earlier check so only the newest camera position rotates overlays; nothing runs
     * until at least one POI load has started.
     */
    private void onCameraChange(CameraPosition cameraPosition, LatLngBounds latLngBounds) {
        if (mDisplayPoiModels == null || mDisplayPoiModels.isEmpty()) return;
        if (positionAsyncTask != null) {
            positionAsyncTask.cancel(true);
            positionAsyncTask = null;
        }
        positionAsyncTask = new CheckPOIPositionAsyncTask(cameraPosition, latLngBounds);
        positionAsyncTask.execute();
    }

    /**
     * Skips POIs whose parent floor is not the current floor, for example when a load finishes
     * after the floor changed. Airport gates get transparency 1, so they stay on the map for id
     * lookup but are invisible. Parking POIs get a label from createNameOverlayForAirportGate when
     * a park model is present, and other types use the task's second overlay option if it has one.
     */
    private synchronized void showOverlayOnMap(POIRendererTask poiRendererTask) {

        if (poiRendererTask.getPOIModel().getParentFloor().getId() != currentFloorModel.getId()) {
            Log.i(TAG, "do not showOverlayOnMap of " + poiRendererTask.getPOIModel().getName() + " of floor " + poiRendererTask.getPOIModel().getParentFloor().getName() + " at floor " + currentFloorModel.getName());
            return;
        }
        GroundOverlayOptions groundOverlayOptions = poiRendererTask.getOverlayOptions();
        if (POIHelper.isAirportGate(poiRendererTask.getPOIModel())) {
            groundOverlayOptions.transparency(1f);
        }

        Log.e("POI_DEBUG","showOverlayOnMap 1: " +poiRendererTask.getPOIModel().getId() );

        GroundOverlay overlay = googleMap.addGroundOverlay(groundOverlayOptions);


        // Links the model to its map overlay by the overlay id.
        poiRendererTask.getPOIModel().setOverlayId(overlay.getId());
        // This entry is what lets the touch and camera tasks find the overlay; the method is
        // synchronized, so it is written under the manager's lock.
        mIdPOIOverlayHashMap.put(poiRendererTask.getPOIModel().getId(), overlay);
        mGroundOverlayList.add(overlay);

        GroundOverlay adsOverLay;
        GroundOverlayOptions adsOption;
        if (poiRendererTask.getPOIModel().getPoiType().equals("poi-polygon-parking")) {
            if (poiRendererTask.getParkModel() != null) {
                Log.e("POI_DEBUG","showOverlayOnMap: " +poiRendererTask.getPOIModel().getName() );
                Log.e("POI_DEBUG","showOverlayOnMap: " +poiRendererTask.getParkModel() );
                createNameOverlayForAirportGate(poiRendererTask.getPOIModel(), poiRendererTask.getParkModel());
            }
            adsOption = null;
        } else {
            adsOption = poiRendererTask.getSecondOverlayOption();
        }

        if (adsOption != null) {
            adsOverLay = googleMap.addGroundOverlay(adsOption);
            mIdAdsOverlayHashMap.put(poiRendererTask.getPOIModel().getId(), adsOverLay);
            mAdsOverlayList.add(adsOverLay);
        }

        poiRendererTask.getBitmap();
    }

    /**
     * Clears the showing flag so pending completions are dropped, and empties the pending list. It
     * then interrupts the recorded thread of each task currently in the shared task queue.
     */
    public void cancelAll() {
        // Creates an array of tasks that's the same size as the task work queue
        Log.i(TAG, "cancelAll");
        isShowingPOI = false;
        if (mPointOfInterestList != null) {

            // Removing all of its own elements empties the list but keeps the same list object.
            mPointOfInterestList.removeAll(mPointOfInterestList);
        }
        // The flag and list are cleared even when there is no shared instance; only the thread
        // interruption is skipped.
        if (instance == null) return;
        int poiLoaderQueueSize = instance.mPOIRendererTaskWorkQueue.size();
        Log.i(TAG, "poiLoaderQueueSize = " + poiLoaderQueueSize);

        // The queue is copied into an array so the loop works on a fixed snapshot while the queue
        // may change.
        POIRendererTask[] taskArray = new POIRendererTask[poiLoaderQueueSize];

        // Populates the array with the task objects in the queue
        instance.mPOIRendererTaskWorkQueue.toArray(taskArray);

        // Stores the array length in order to iterate over the array
        int taskArraylen = taskArray.length;

        // Locks on the singleton to ensure that other processes aren't mutating Threads, then
        // iterates over the array of tasks and interrupts the task's current Thread.
        synchronized (instance) {

            // Iterates over the array of tasks
            for (int taskArrayIndex = 0; taskArrayIndex < taskArraylen; taskArrayIndex++) {
                // Gets the task's current thread
                Thread thread = taskArray[taskArrayIndex].mThreadThis;
                if (thread != null) {
                    Log.i(TAG, "interrupt thread " + thread.hashCode());
                    thread.interrupt();
                } else {
                    Log.i(TAG, "mThreadThis = null");
                }
            }
        }
    }

    /**
     * Cancels the previous touch check and runs a new one on a fresh cached thread pool; the
     * interface is called on the main thread only when a POI is hit.
     */
    public void checkTouch(LatLng latLng, TouchPoiInterface interface2) {
        if (touchToPoiAsyncTask != null) {
            touchToPoiAsyncTask.cancel(true);
            touchToPoiAsyncTask = null;
        }
        touchToPoiAsyncTask = new TouchToPoiAsyncTask(interface2);
        touchToPoiAsyncTask.executeOnExecutor(Executors.newCachedThreadPool(), latLng);
    }

    /**
     * Sets the showing flag and map, then builds a label overlay for each POI on the floor whose
     * id equals the park's poi id. currentFloorModel is not changed here.
     */
    public void displayPOIParking(GoogleMap googleMap, FloorModel floorModel, ParkingModel park) {
        isShowingPOI = true;
        Log.i(TAG, "start displayPOIParking");
        this.googleMap = googleMap;

        if (mPointOfInterestList != null) {
            mPointOfInterestList = new ArrayList<>();

        }

        if (mParkDisplayPoiModels != null) {
            mParkDisplayPoiModels = new CopyOnWriteArrayList<>();
        }

        List<PoiModel> li;
        li = floorModel.getPoiModelList();
        for (PoiModel p : li) {
            if (park.getPoi_id() == p.getId())
                createNameOverlayForAirportGate(p, park);
        }

    }

    /**
     * Copies the floor's list so removals do not change the floor model, then starts the first
     * batch of loads from the end of the copy; each completion continues from the front through
     * loadNextPOI.
     */
    public void displayPOIonMap(GoogleMap googleMap, FloorModel floorModel, Context context, POIRendererManager.PoiRenderCallback poiRenderCallback) {
        isShowingPOI = true;
        Log.i(TAG, "start displayPOIonMap");
        this.googleMap = googleMap;
        currentFloorModel = floorModel;

        mPointOfInterestList = new ArrayList<>(currentFloorModel.getPoiModelList());
        mDisplayPoiModels = new CopyOnWriteArrayList<>();
        // Must run after mPointOfInterestList is assigned, because it reads the list size.
        int total = getNumberOfConcurrentThread();
        for (int i = 0; i < total; i++) {
            int size = mPointOfInterestList.size();
            if (size > 0) {
                PoiModel remove = mPointOfInterestList.remove(size - 1);
                mDisplayPoiModels.add(remove);
                startLoadBitmap(remove, context, poiRenderCallback);
            }
        }
    }

    public BitmapDescriptor getBitmapDescriptorOfIcon(long id) {
        Log.i(TAG, "cache hit for icon resource");
        return mPOIIconMap.get(id);
    }

    /**
     * With 8 cores and 20 POIs it returns min(4, 20) = 4. With 2 cores, or a single POI, min is 1,
     * so it returns 2, and the size check in the caller skips extra passes. With an empty list no
     * load starts and onPoiRenderCompleted is not called.
     */
    public int getNumberOfConcurrentThread() {
        int divide = NUMBER_OF_CORES / 2;

        int smallest = Math.min(divide, mPointOfInterestList.size());

        return smallest > 1 ? smallest : 2;
    }

    /**
     * Divides 256 by the meters spanned at this zoom, R × cos(lat) / 2^zoom. At latitude 0 and
     * zoom 10 that is 6371009 / 1024 ≈ 6221.7, so the result is about 0.0411; higher latitudes
     * shrink the cosine and raise the result.
     */
    public double getPixelsPerMeter(double lat, double zoom) {
        double zoomScale = Math.pow(2.0, zoom);
        double earthRadius = 6.371009E06; // in meters
        double latitudeRadians = Math.toRadians(lat);
        return 256.0 / (Math.cos(latitudeRadians) * earthRadius / zoomScale);
    }

    /*
     * Sends the task's state to the handler running on the UI thread
     */
    @SuppressLint("HandlerLeak")
    public void handleState(POIRendererTask poiRendererTask, int state) {
        // Safe to call from worker threads: the message carries the state as what and the task as
        // obj, and the handler runs it on the main looper, where map edits are made.
        mHandler.obtainMessage(state, poiRendererTask).sendToTarget();
    }

    /**
     * Cancels first so late completions are dropped by the flag before overlays are removed. It
     * then stops the image loader, clears both overlay lists and id maps, and recycles every
     * collected bitmap.
     */
    public void hidePOIOnMap() {
        Log.i(TAG, "hidePOIOnMap");
        cancelAll();
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.clearMemoryCache();
        imageLoader.stop();
        for (GroundOverlay overlay : mGroundOverlayList) {
            overlay.remove();
        }
        for (GroundOverlay overlay : mAdsOverlayList) {
            overlay.remove();
        }
        mAdsOverlayList.clear();
        mGroundOverlayList.clear();
        synchronized (this) {
            mIdPOIOverlayHashMap.clear();
            mIdAdsOverlayHashMap.clear();
        }
        for (Bitmap bitmap : mPOIBitmapList) {
            if (bitmap != null)
                bitmap.recycle();
        }
    }

    /**
     * Removes only the label and ads overlays; POI overlays stay on the map.
     */
    public void hideParkPOIOnMap() {
        Log.i(TAG, "hideParkPOIOnMap");
        for (GroundOverlay overlay : mAdsOverlayList) {
            overlay.remove();
        }

        mAdsOverlayList.clear();
    }

    public void onDestroy() {
        hidePOIOnMap();
    }

    /**
     * Otto subscriber: only ACTION_CAMERA_CHANGE is handled, reading the camera position and
     * visible bounds from the action's data map.
     */
    @Subscribe
    public void onEventAction(Action action) {
        String actionType = action.getType();
        Log.i(TAG, "onEventAction " + action.getType());
        switch (actionType) {

            case "ACTION_CAMERA_CHANGE":
                onCameraChange(((CameraPosition) action.getData().get(EventActionKeys.KEY_CAMERA_CHANGE)), ((LatLngBounds) action.getData().get(EventActionKeys.KEY_LAT_LNG_BOUND)));
                break;

        }
    }

    public void putIconBitmapDescriptorToMap(long id, BitmapDescriptor bitmapDescriptor) {
        mPOIIconMap.put(id, bitmapDescriptor);
    }

    /**
     * Synchronized so a task is recycled under the same lock as the load starters that poll tasks.
     */
    public synchronized void recycleTask(POIRendererTask poiRendererTask) {
        poiRendererTask.recycle();
    }

    /**
     * Cancels and shuts down the shared pool; under the executor's shutdown rules, already queued
     * loads still run. The next three-argument startLoadBitmap then builds a new instance.
     */
    public void removeInstance() {
        if (instance != null) {
            cancelAll();
            instance.mPOILoaderThreadPool.shutdown();
        }
        instance = null;
    }

    /**
     * Creates the shared instance on first use with this context and callback and reinitializes
     * the descriptor cache. It reuses a queued task or builds one tied to this manager, and runs
     * its loader on the shared pool.
     */
    public synchronized POIRendererTask startLoadBitmap(PoiModel poiModel, Context context, PoiRenderCallback poiRenderCallback) {

        if (instance == null) {
            instance = new POIRendererManager(context, poiRenderCallback);
            initCache();


        }
        if (instance == null) return null;
        POIRendererTask task = instance.mPOIRendererTaskWorkQueue.poll();
        // If there aren't any, create a task
        if (null == task) {
            // This overload passes this manager to the task, while the other two use the
            // one-argument constructor.
            task = new POIRendererTask(mContext, this);
            Log.i(TAG, "create new POIRendererTask " + task.hashCode() + " POIID " + poiModel.getId());
        } else {
            Log.i(TAG, "reuse POIRendererTask " + task.hashCode() + " POIID " + poiModel.getId());

        }

        // Initializes the task
        task.initializeBitmapLoaderTask(poiModel);
        // Starts the download and decoding
        instance.mPOILoaderThreadPool.execute(task.getPOILoaderRunnable());
        return task;
    }

    /**
     * Used by loadNextPOI and the cancelled restart; needs the shared instance to exist already.
     */
    public synchronized POIRendererTask startLoadBitmap(PoiModel poiModel) {

        // Gets a task from the pool of tasks, returning null if the pool is empty
        POIRendererTask task = instance.mPOIRendererTaskWorkQueue.poll();
        // If there aren't any, create a task
        if (null == task) {
            task = new POIRendererTask(mContext);
            Log.i(TAG, "create new POIRendererTask " + task.hashCode() + " POIID " + poiModel.getId());
        } else {
            Log.i(TAG, "reuse POIRendererTask " + task.hashCode() + " POIID " + poiModel.getId());

        }

        // Initializes the task
        task.initializeBitmapLoaderTask(poiModel);
        // Starts the download and decoding
        instance.mPOILoaderThreadPool.execute(task.getPOILoaderRunnable());
        return task;
    }

    /**
     * Same as the one-argument overload, but also hands the parking model to the task before it
     * runs.
     */
    public synchronized POIRendererTask startLoadBitmap(PoiModel poiModel, ParkingModel parkingModel) {

        // Gets a task from the pool of tasks, returning null if the pool is empty
        POIRendererTask task = instance.mPOIRendererTaskWorkQueue.poll();
        // If there aren't any, create a task
        if (null == task) {
            task = new POIRendererTask(mContext);
            Log.i(TAG, "create new POIRendererTask " + task.hashCode() + " POIID " + poiModel.getId());
        } else {
            Log.i(TAG, "reuse POIRendererTask " + task.hashCode() + " POIID " + poiModel.getId());

        }

        // Initializes the task
        task.initializeBitmapLoaderTask(poiModel);
        task.initializeBitmapLoaderParkTask(parkingModel);

        // Starts the download and decoding
        instance.mPOILoaderThreadPool.execute(task.getPOILoaderRunnable());
        return task;
    }

    public interface PoiRenderCallback {
        void onPoiRenderCompleted();
    }

    /**
     * On a background thread, collects the overlays of displayed POIs whose location lies inside
     * the visible bounds. On the main thread, it then sets their bearing to the camera's bearing.
     */
    public class CheckPOIPositionAsyncTask extends AsyncTask {
        CameraPosition cameraPosition;
        List<GroundOverlay> visiblePoiOverlays = new ArrayList<>();
        List<GroundOverlay> visibleAdsOverlays = new ArrayList<>();
        LatLngBounds latLngBounds;

        public CheckPOIPositionAsyncTask(CameraPosition cameraPosition, LatLngBounds latLngBounds) {
            this.cameraPosition = cameraPosition;
            this.latLngBounds = latLngBounds;
        }

        /**
         * POI overlays are only updated when their bearing differs, while label and ads overlays
         * are set every time.
         */
        private void rotateVisibleOverlays() {
            if (visiblePoiOverlays.isEmpty()) return;

            float bearing = cameraPosition.bearing;

            for (GroundOverlay overlay : visiblePoiOverlays) {
                if (overlay.getBearing() != bearing)
                    overlay.setBearing(bearing);
            }
            for (GroundOverlay overlay : visibleAdsOverlays) {
                overlay.setBearing(bearing);
            }

        }

        @Override
        public Object doInBackground(Object[] params) {
            float bearing = cameraPosition.bearing;
            for (PoiModel poiModel : mDisplayPoiModels) {
                synchronized (POIRendererManager.this) {
                    GroundOverlay groundOverlay = mIdPOIOverlayHashMap.get(poiModel.getId());
                    // Only POIs that already have a placed overlay and lie in view count, and an
                    // ads overlay is collected only together with its POI.
                    if (groundOverlay != null && latLngBounds.contains(poiModel.getLocation())) {
                        visiblePoiOverlays.add(groundOverlay);

                        GroundOverlay groundOverlay1 = mIdAdsOverlayHashMap.get(poiModel.getId());
                        if (groundOverlay1 != null)
                            visibleAdsOverlays.add(groundOverlay1);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A cancelled task has been replaced by a newer camera change, so it must not rotate
            // overlays.
            if (isCancelled()) {
                Log.i(TAG, "cancelled rotate POI");
                return;
            }
            rotateVisibleOverlays();

        }
    }

    /**
     * Returns the first displayed POI with a placed overlay whose center lies within its radius of
     * the touch point. For example, with radius 10 a touch 7 m away hits and one 12 m away is
     * skipped; where circles overlap, list order decides.
     */
    public class TouchToPoiAsyncTask extends AsyncTask<Object, Object, PoiModel> {
        TouchPoiInterface poiInterface;

        public TouchToPoiAsyncTask(TouchPoiInterface poiInterface) {
            this.poiInterface = poiInterface;
        }

        @Override
        public PoiModel doInBackground(Object[] params) {

            LatLng latLng = (LatLng) params[0];
            for (PoiModel poiModel : mDisplayPoiModels) {

                GroundOverlay groundOverlay;
                synchronized (POIRendererManager.this) {
                    groundOverlay = mIdPOIOverlayHashMap.get(poiModel.getId());
                }
                if (groundOverlay == null) {
                    continue;
                }
                double distance = SphericalUtil.computeDistanceBetween(latLng, poiModel.getLocation());
                if (distance <= poiModel.getRadius()) {
                    return poiModel;
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(PoiModel o) {
            super.onPostExecute(o);
            // A cancelled touch has been replaced by a newer one, so its result is discarded.
            if (isCancelled()) return;
            if (o != null) {
                this.poiInterface.touchPoi(o);
            }
        }
    }

    public interface TouchPoiInterface {

        void touchPoi(PoiModel poiModel);
    }
}
