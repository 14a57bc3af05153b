/*
 * Carries one venue through a render job: the manager gives it a venue and runs its runnable on
 * the worker pool, and the runnable writes the logo and name overlay options back here before
 * reporting a state. That state is turned into a manager task code and posted to the main-thread
 * handler. The handler then reads the overlay options from this same object to add the overlays to
 * the map.
 */
package place.where.common.view.threadpool;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.GroundOverlayOptions;

import place.where.common.domainmodels.VenueModel;

/**
 * Contain Logo Overlay Image, Name Overlay Image for a venue
 */
public class VenueRendererTask implements VenueRendererRunnable.VenueRendererRunnableMethods{

	private VenueModel venueModel;
	private Bitmap venueBitmap;
	private GroundOverlayOptions nameOverlayOptions;
	private GroundOverlayOptions logoOverlayOptions;
	private BitmapDescriptor venueBitmapDescriptor;

	private static VenueRendererManager venueRendererManager;

	private Runnable venueLoaderRunnable;

	/**
	 * Constructs the VenueRendererTask object
	 * @param context A Context of the app
	 */
	public VenueRendererTask(Context context) {

		// The runnable is built once and keeps a reference back to this task, so it reads and
		// writes whichever venue this task currently holds.
		venueLoaderRunnable = new VenueRendererRunnable(context, this);
		venueRendererManager = VenueRendererManager.getInstance();

	}

	@Override
	public void setLogoOverlayOption(GroundOverlayOptions groundOverlayOptions) {
		this.logoOverlayOptions = groundOverlayOptions;
	}

	@Override
	public void setNameOverlayOption(GroundOverlayOptions groundOverlayOptions) {
		this.nameOverlayOptions = groundOverlayOptions;
	}

	public GroundOverlayOptions getNameOverlayOptions() {
		return nameOverlayOptions;
	}

	public GroundOverlayOptions getLogoOverlayOptions() {
		return logoOverlayOptions;
	}


	@Override
	public void setVenueBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
		venueBitmapDescriptor = bitmapDescriptor;
	}

	public Runnable getVenueLoaderRunnable() {
		return venueLoaderRunnable;
	}

	public void setCurrentThread(Thread thread) {
		// The lock is the manager singleton, the same monitor that guards its synchronized
		// startLoadBitmap method.
		synchronized(venueRendererManager) {

			// Sets this object's Thread field to the input argument
			mCurrentThread = thread;
		}
	}

	Thread mThreadThis;

	private Thread mCurrentThread;

	@Override
	public VenueModel getVenueModel() {
		return venueModel;
	}

	/**
	 * Must be set before the runnable is executed, since run reads the venue through
	 * getVenueModel; startLoadBitmap does this first.
	 */
	public void initializeBitmapLoaderTask(VenueModel venueModel) {
		this.venueModel = venueModel;
	}

	@Override
	public void setVenueRendererThread(Thread currentThread) {
		setCurrentThread(currentThread);
	}

	@Override
	public void handleBitmapLoaderState(int state) {
		handleState(state);
	}

	private void handleState(int state) {
		/*
		 * Converts the runnable state to the manager's task state
		 * and passes it to VenueRendererManager.
		 */
		int stateVenueRenderer = 0;

		// Runnable codes map to manager codes, e.g. LOAD_BITMAP_STATE_FAILED (2) becomes
		// TASK_FAILED (5) and SKIP_SUB_VENUE (3) becomes TASK_SKIP (6).
		switch(state){
			case VenueRendererRunnable.LOAD_BITMAP_STATE_COMPLETED:
				stateVenueRenderer = VenueRendererManager.TASK_COMPLETE;
				break;
			case VenueRendererRunnable.LOAD_BITMAP_STATE_FAILED:
				stateVenueRenderer = VenueRendererManager.TASK_FAILED;
				break;
			case VenueRendererRunnable.SKIP_SUB_VENUE:
				stateVenueRenderer = VenueRendererManager.TASK_SKIP;
				break;
			default:
				break;
		}

		// Runs on the worker thread and only posts a message; the main thread later reads this
		// task's overlay options.
		venueRendererManager.handleState(this,stateVenueRenderer);
	}

	public void recycle(){
	}

	@Override
	public void setVenueBitmap(Bitmap decodedBitmap) {
		this.venueBitmap = decodedBitmap;
	}
}
