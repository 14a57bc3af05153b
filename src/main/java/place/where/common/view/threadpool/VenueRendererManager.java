package place.where.common.view.threadpool;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import place.where.common.actions.Action;
import place.where.common.actions.EventActionKeys;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Log;

/**
 * Singleton that finds venues in the current viewport off the main thread, then renders them a few
 * at a time on a thread pool. All map changes happen on the main thread through mHandler.
 */
public class VenueRendererManager implements GoogleMap.OnGroundOverlayClickListener {

	/**
	 * Callback interface passed to any classes that want to
	 * act in response to an click event on a venue
	 */
	public interface VenueOverlayInteract {
		void onVenueOverlayClick(VenueModel venueModel);
	}

	/**
	 * One instance is created per camera change. It reads the full venue list and the logo overlay
	 * map from the AsyncTask background thread.
	 */
	public class CheckVenuePositionAsyncTask extends AsyncTask {
		CameraPosition cameraPosition;
		LatLngBounds latLngBounds;

		public CheckVenuePositionAsyncTask(CameraPosition cameraPosition, LatLngBounds latLngBounds){
			this.cameraPosition = cameraPosition;
			this.latLngBounds = latLngBounds;
		}

		@Override
		public Object doInBackground(Object[] params) {
			/*
			Find which venue that is inside current viewport
			 */
			List<VenueModel> filteredVenueList = new ArrayList<VenueModel>();
			for (VenueModel venueModel : mOriginalVenueModelList){
				// Only the venue center is tested, so a venue whose center lies outside the bounds
				// is not picked, even if part of it is visible.
				if (latLngBounds.contains(venueModel.getVenueCenter())) {
					// A venue that already has a logo overlay is skipped, so repeated camera moves
					// only render venues that are new to the map.
					GroundOverlay renderedLogoOverlay;
					synchronized (mVenueLogoOverlayMap) {
						renderedLogoOverlay = mVenueLogoOverlayMap.get(venueModel.getId());
					}
					if (renderedLogoOverlay == null){
						Log.i(TAG,"contains "+venueModel.getName());
						/*
						We check if this venue is already rendered on map or not
						 */
						filteredVenueList.add(venueModel);
					}
				}
			}
			return filteredVenueList;
		}

		@Override
		public void onPostExecute(Object o) {
			super.onPostExecute(o);
			// This runs on the main thread. The filtered list becomes the pending queue that
			// displayVisibleVenue and the handler drain.
			mRenderingVenueModelList = (ArrayList<VenueModel>) o;
			displayVisibleVenue(mRenderingVenueModelList);
		}
	}

	/*
	 * Work queue of the venue loader thread pool.
	 */
	private final BlockingQueue<Runnable> mVenueLoaderWorkQueue;

	/*
	 * A queue of VenueRendererTask instances that can be re-used
	 * instead of creating new ones.
	 */
	private final Queue<VenueRendererTask> mVenueRendererTaskWorkQueue;

	/*
	 * A managed pool of background venue decode threads
	 */
	private final ThreadPoolExecutor mVenueLoaderThreadPool;

	private static final int KEEP_ALIVE_TIME = 1;

	private static final String TAG = VenueRendererManager.class.getCanonicalName();

	// Sets the amount of time an idle thread waits before terminating
	private static final TimeUnit KEEP_ALIVE_TIME_UNIT;

	/*
	 * Contain all venue model to be drawn
	 */
	private List<VenueModel> mOriginalVenueModelList;
	private List<VenueModel> mRenderingVenueModelList;

	private Context mContext;

	private List<GroundOverlay> mVenueLogoOverlayList;
	private List<GroundOverlay> mVenueNameOverlayList;

	/*
	Store all the logo overlays
	 */
	private final HashMap<Long, GroundOverlay> mVenueLogoOverlayMap;

	/*
	Store all the name overlays
	 */
	private final HashMap<Long, GroundOverlay> mVenueNameOverlayMap;

	private final HashMap<String,VenueModel> mOverlayVenueMap;

	private float currentLogoOverlayWidth = 100;

	private double currentDistanceBetweenNameAndLogo = 4*0.0001;

	private boolean isOnExternalMode;

	public static final int TASK_FAILED = 5;

	static final int TASK_COMPLETE = 4;

	// A handle to the one and only Handler for this class.
	private final Handler mHandler;

	private CheckVenuePositionAsyncTask checkVenuePositionAsyncTask;

	private int mRunningChainCount;

	private int mDiscardedTaskCount;

	public float getCurrentLogoOverlayWidth() {
		return currentLogoOverlayWidth;
	}

	public double getCurrentDistanceBetweenNameAndLogo() {
		return currentDistanceBetweenNameAndLogo;
	}

	private Marker venueMarker;

	public static final int TASK_SKIP = 6;

	private VenueOverlayInteract mVenueOverlayInteract;

	// The number of Cores in the current device
	private static int NUMBER_OF_CORES;

	static {

		// Gets the number of available cores
		// (not always the same as the maximum number of cores)
		NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

		// Sets the Time Unit to seconds
		KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

	}

	private static VenueRendererManager instance = null;

	private VenueRendererManager(){

		mVenueLoaderWorkQueue = new LinkedBlockingQueue<Runnable>();

		mVenueRendererTaskWorkQueue = new LinkedBlockingQueue<VenueRendererTask>();

		// Creates a thread pool manager
		mVenueLoaderThreadPool = new ThreadPoolExecutor(NUMBER_OF_CORES, // Initial pool size
				NUMBER_OF_CORES, // Max pool size
				KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mVenueLoaderWorkQueue);

		mVenueLogoOverlayMap = new HashMap<Long, GroundOverlay>();
		mVenueNameOverlayMap = new HashMap<Long, GroundOverlay>();
		mOverlayVenueMap = new HashMap<String,VenueModel>();
		mVenueLogoOverlayList = new ArrayList<GroundOverlay>();
		mVenueNameOverlayList = new ArrayList<GroundOverlay>();

		/*
		 * The Handler runs on the main thread, because it adds the
		 * overlays prepared by the worker threads to the map.
		 */
		mHandler = new Handler(Looper.getMainLooper()) {
			/*
			 * handleMessage() defines the operations to perform when
			 * the Handler receives a new Message to process.
			 */
			@Override
			public void handleMessage(Message inputMessage) {

				Log.i(TAG, "handleMessage "+inputMessage);

				// Gets the renderer task from the incoming Message object.
				VenueRendererTask venueRendererTask = (VenueRendererTask) inputMessage.obj;

				// Tasks that were in flight when the venues were hidden add no overlays.
				boolean discarded = mDiscardedTaskCount > 0;
				if (discarded) {
					mDiscardedTaskCount--;
				}

				// Chooses the action based on the incoming message
				switch (inputMessage.what) {
					// The rendering is done

					case TASK_COMPLETE:
						/*
						 * Adds the overlays of the task to the map
						 */
						if (!discarded && mVenueLogoOverlayMap.get(venueRendererTask.getVenueModel().getId()) == null) {
							showOverlayOnMap(venueRendererTask);
							addBitmapToList(venueRendererTask);
						}

						// Recycles the task
						recycleTask(venueRendererTask);

						// Each finished task starts the next pending venue, so the number of tasks
						// in flight stays at the count displayVisibleVenue started.
						if(mRenderingVenueModelList.size()>0){
							startLoadBitmap(mRenderingVenueModelList.remove(0));
						} else {
							Log.i(TAG,"finish render bitmap");
							mRunningChainCount--;
						}
						break;
					// A sub-venue adds no overlays, but the chain still moves on to the next
					// venue.
					case TASK_SKIP:
						recycleTask(venueRendererTask);

						if(mRenderingVenueModelList.size()>0){
							startLoadBitmap(mRenderingVenueModelList.remove(0));
						} else {
							mRunningChainCount--;
						}
						break;
					case TASK_FAILED:
						recycleTask(venueRendererTask);

						if(mRenderingVenueModelList.size()>0){
							startLoadBitmap(mRenderingVenueModelList.remove(0));
						} else {
							Log.i(TAG,"finish render bitmap");
							mRunningChainCount--;
						}
						break;
				}
			}
		};
	}

	private void addBitmapToList(VenueRendererTask venueRendererTask) {
	}

	private void recycleTask(VenueRendererTask venueRendererTask) {
		venueRendererTask.recycle();
	}

	/**
	 * Must run on the main thread. The id map lets the next viewport check skip this venue, and
	 * the overlay-id map serves clicks. The lists let hideAllVenues remove the overlays.
	 */
	private void showOverlayOnMap(VenueRendererTask venueRendererTask) {
		VenueModel venueModel = venueRendererTask.getVenueModel();
		GroundOverlayOptions logoOverlayOptions1 = venueRendererTask.getLogoOverlayOptions();

		// TASK_COMPLETE is only sent after the runnable set logo options in the same run.
		GroundOverlay groundOverlay = mMap.addGroundOverlay(logoOverlayOptions1);
		GroundOverlay nameOverlay = mMap.addGroundOverlay(venueRendererTask.getNameOverlayOptions());

		synchronized (mVenueLogoOverlayMap) {
			mVenueLogoOverlayMap.put(venueModel.getId(), groundOverlay);
		}
		mOverlayVenueMap.put(groundOverlay.getId(),venueModel);
		mVenueNameOverlayMap.put(venueModel.getId(),nameOverlay);

		mVenueLogoOverlayList.add(groundOverlay);
		mVenueNameOverlayList.add(nameOverlay);

		Log.i(TAG, "showOverlayOnMap for venue "+venueModel.getName()+" on map "+mMap.hashCode());

	}

	/**
	 * Called from pool threads. The message is posted to the main looper.
	 */
	public void handleState(VenueRendererTask venueRendererTask, int state) {

		// Posts the task state to the main thread handler.
		mHandler.obtainMessage(state, venueRendererTask).sendToTarget();

	}

	/**
	 * Created on the first call. VenueRendererTask and VenueRendererRunnable both fetch this same
	 * instance.
	 */
	public static VenueRendererManager getInstance(){
		if(instance ==null){
			instance = new VenueRendererManager();
		}
		return instance;
	}

	/**
	 * Must run before any camera change is rendered, because startLoadBitmap uses mContext and
	 * showOverlayOnMap uses mMap.
	 */
	public void init(GoogleMap map, Context context, VenueOverlayInteract mVenueOverlayInteract){
		this.mMap = map;
		this.mContext = context;
		this.mVenueOverlayInteract = mVenueOverlayInteract;
	}

	/**
	 * The list is stored as passed. Camera changes render nothing until this has been called.
	 */
	public void setVenueModelList(List<VenueModel> venueModelList){
		this.mOriginalVenueModelList = venueModelList;
		Log.i(TAG, "setVenueModelList "+venueModelList.size());
	}

	public void displayVenueOnMap(){

	}

	/**
	 * Zoom bands: 0 to 16 gives width 100 and distance 0.0004, above 16 to 18 gives 50 and 0.0002,
	 * and anything else, including a negative zoom, gives 30 and 0.00012. VenueRendererRunnable
	 * copies these values only when it is constructed.
	 */
	private float getLogoOverlayWidthByZoomLevel(float zoomLevel){

		if(0<= zoomLevel && zoomLevel <= 16){
			currentLogoOverlayWidth = 100;
			currentDistanceBetweenNameAndLogo = 4*0.0001;
		} else if(16<zoomLevel && zoomLevel<=18){
			currentLogoOverlayWidth = 50;
			currentDistanceBetweenNameAndLogo = 2*0.0001;
		} else {
			currentLogoOverlayWidth = 30;
			currentDistanceBetweenNameAndLogo = 1.2*0.0001;
		}

		return currentLogoOverlayWidth;
	}

	private float getVenueWidthByVenueType(VenueModel venueModel){

		int venueId = venueModel.getVenueTypeId();

		return 100;
	}

	/**
	 * The result always comes out as 2. For example, 8 cores gives 4, clamped to 2, and 2 cores
	 * gives 1, raised to 2.
	 */
	public int getNumberOfConcurrentThread() {

		int numberOfcThread = NUMBER_OF_CORES / 2;

		//Hardcode only max 2 concurrent thread
		if (numberOfcThread > 2) {
			numberOfcThread = 2;
		}

		if(numberOfcThread<=1){
			numberOfcThread = 2;
		}

		return numberOfcThread;
	}

	/*
	Prepare the data for rendering, fire check with viewport
	 */
	private void onCameraChange(CameraPosition cameraPosition, LatLngBounds latLngBounds){

		// Each call starts a new check task. The previous task is cancelled first, so only the
		// latest one is tracked for hideAllVenues to cancel.
		LatLng center = cameraPosition.target;
		float zoomLevel = cameraPosition.zoom;

		/*
		Prepare the venue width based on zoom level
		 */
		getLogoOverlayWidthByZoomLevel(zoomLevel);

		if(mOriginalVenueModelList !=null){
			/*
			Execute to check AsyncTask
			 */
			if(checkVenuePositionAsyncTask!=null){
				checkVenuePositionAsyncTask.cancel(true);
			}
			checkVenuePositionAsyncTask = new CheckVenuePositionAsyncTask(cameraPosition,latLngBounds);
			checkVenuePositionAsyncTask.execute();
		}

	}

	/**
	 * Items are removed from the same list the handler drains, so a venue started here is not
	 * started again from there.
	 */
	private void displayVisibleVenue(List<VenueModel> venueModelList) {

		//start one venue on each concurrent thread
		int numberOfConcurrentThreadValue = getNumberOfConcurrentThread();
		for (int i=mRunningChainCount;i<numberOfConcurrentThreadValue;i++){
			if (venueModelList.size()>0){
				// If fewer venues than threads are pending, fewer tasks start.
				startLoadBitmap(venueModelList.remove(venueModelList.size()-1));
				mRunningChainCount++;
			}
		}
	}

	public void onDestroy() {
		isOnExternalMode = false;
		hideAllVenues();
	}

	/**
	 * Clearing the maps lets the next viewport check render every venue again.
	 */
	public void hideAllVenues() {
		isOnExternalMode = false;
		for (GroundOverlay logoOverlay : mVenueLogoOverlayList){
			logoOverlay.remove();
		}
		for (GroundOverlay nameOverlay : mVenueNameOverlayList){
			nameOverlay.remove();
		}
		mVenueLogoOverlayList.clear();
		mVenueNameOverlayList.clear();
		synchronized (mVenueLogoOverlayMap) {
			mVenueLogoOverlayMap.clear();
		}
		mVenueNameOverlayMap.clear();
		mOverlayVenueMap.clear();
		// Pending venues are dropped and tasks still in flight add no overlays.
		if(mRenderingVenueModelList!=null){
			mRenderingVenueModelList.clear();
		}
		mDiscardedTaskCount = mRunningChainCount;

		if(checkVenuePositionAsyncTask!=null){
			checkVenuePositionAsyncTask.cancel(true);
		}
	}

	/**
	 * Reuses a queued task if one exists, otherwise builds one bound to mContext.
	 */
	private synchronized VenueRendererTask startLoadBitmap(VenueModel venueModel){

		// Re-uses a queued task or creates a new one
		VenueRendererTask venueRendererTask = instance.mVenueRendererTaskWorkQueue.poll();

		if (null == venueRendererTask) {
			venueRendererTask = new VenueRendererTask(
					mContext
			);
		}

		venueRendererTask.initializeBitmapLoaderTask(venueModel);
		instance.mVenueLoaderThreadPool.execute(venueRendererTask.getVenueLoaderRunnable());
		return venueRendererTask;

	}

	/**
	 * Removes only the marker from the latest showVenueMarker call.
	 */
	public void hideVenueMarker(){
		if(venueMarker!=null){
			Log.i(TAG, "hideVenueMarker "+venueMarker.hashCode());
			venueMarker.remove();
		}
	}

	/**
	 * The previous marker reference is replaced, so any earlier marker stays on the map unless
	 * hideVenueMarker ran first.
	 */
	public void showVenueMarker(VenueModel venueModel) {
		venueMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(venueModel.getVenueCenterLat(),venueModel.getVenueCenterLong())));
		Log.i(TAG, "showVenueMarker "+venueMarker.hashCode());
	}

	private GoogleMap mMap;

	@Subscribe
	public void onEventAction(Action action){
		CameraPosition cameraPosition;
		LatLngBounds latLngBounds;
		String eventTag = action.getType();

		Log.i(TAG,"onEventAction "+action.getType());

		switch (eventTag){
			// The action data must carry both the camera position and the bounds under these keys.
			case "ACTION_CAMERA_CHANGE":
				cameraPosition = (CameraPosition) action.getData().get(EventActionKeys.KEY_CAMERA_CHANGE);
				latLngBounds = (LatLngBounds) action.getData().get(EventActionKeys.KEY_LAT_LNG_BOUND);
				onCameraChange(cameraPosition, latLngBounds);
				break;
			default:
				break;
		}
	}

	/**
	 * Refreshes the model a click delivers. It does nothing if the venue has no logo overlay yet.
	 */
	public void updateVenueAfterGetInfoFromAPI(VenueModel venueModel) {

		GroundOverlay overlay = mVenueLogoOverlayMap.get(venueModel.getId());
		if(overlay !=null){
			mOverlayVenueMap.put(overlay.getId(),venueModel);
		}
	}

	@Override
	public void onGroundOverlayClick(GroundOverlay groundOverlay) {
		Log.i(TAG,"onGroundOverlayClick "+groundOverlay.getId());
		// Overlays not recorded in this map produce no callback.
		VenueModel venueModel = mOverlayVenueMap.get(groundOverlay.getId());
		if(venueModel!=null){
			mVenueOverlayInteract.onVenueOverlayClick(venueModel);
		}
	}
}
