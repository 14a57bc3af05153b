package place.where.common.view.threadpool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import place.where.aeon.R;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Log;
import com.google.maps.android.ui.IconGenerator;

/**
 * Runs on a pool thread. It builds the overlay options for one venue and reports the outcome
 * through its task, which forwards it to the manager.
 */
public class VenueRendererRunnable implements Runnable {

	private static final String TAG = VenueRendererRunnable.class.getCanonicalName();

	/**
	 * This interface defines the methods that VenueRendererTask implements.
	 * VenueRendererRunnable talks back to its VenueRendererTask through it.
	 */
	public interface VenueRendererRunnableMethods {

		/**
		 * Sets the Thread that this instance is running on
		 *
		 * @param currentThread the current Thread
		 */
		void setVenueRendererThread(Thread currentThread);

		VenueModel getVenueModel();

		void setVenueBitmap(Bitmap decodedBitmap);

		void setLogoOverlayOption(GroundOverlayOptions groundOverlayOptions);

		void setNameOverlayOption(GroundOverlayOptions groundOverlayOptions);

		void setVenueBitmapDescriptor(BitmapDescriptor bitmapDescriptor);

		/**
		 * Sets the current state of the rendering task. The state set depends on
		 * whether the task failed, succeeded or was skipped.
		 *
		 * @param state The state of the rendering task
		 */
		void handleBitmapLoaderState(int state);
	}

	// Constants for indicating the state of the rendering
	public static final int LOAD_BITMAP_STATE_COMPLETED = 1;

	private Resources mResources;

	// The task this runnable renders overlays for.
	private VenueRendererTask venueRendererTask;

	private float currentLogoOverlayWidth;

	private double currentDistanceBetweenLogoAndName;

	private VenueRendererManager mVenueRendererManager;

	private Context mContext;

	private IconGenerator iconFactory;

	public static final int SKIP_SUB_VENUE = 3;

	// Signals that the rendering task failed
	public static final int LOAD_BITMAP_STATE_FAILED = 2;

	Bitmap logoBitmap;

	BitmapDescriptor logoBitmapDescriptor;

	/**
	 * The width and distance are read from the manager once here, so a reused runnable keeps the
	 * values from when it was built.
	 */
	public VenueRendererRunnable(Context context, VenueRendererTask venueRendererTask) {
		mContext = context;
		mResources = mContext.getResources();
		this.venueRendererTask = venueRendererTask;
		iconFactory = new IconGenerator(mContext);
		iconFactory.setBackground(null);
		iconFactory.setTextAppearance(mContext, R.style.Bubble_TextAppearance_Purple);
		mVenueRendererManager = VenueRendererManager.getInstance();
		currentLogoOverlayWidth = mVenueRendererManager.getCurrentLogoOverlayWidth();
		currentDistanceBetweenLogoAndName = mVenueRendererManager.getCurrentDistanceBetweenNameAndLogo();
	}

	private void createNameOverlayForVenue(VenueModel venueModel) {

		//draw the name of venues
		LatLng venue = new LatLng(venueModel.getVenueCenterLat(),venueModel.getVenueCenterLong());

		Bitmap iconBitmap = iconFactory.makeIcon(venueModel.getShortName());

		BitmapDescriptor venueNameBitmap = BitmapDescriptorFactory.fromBitmap(iconBitmap);

		// Places the name north of the venue center
		LatLng offsetVenue = SphericalUtil.computeOffset(venue,venueModel.getRadius()*1.1,0);

		// The width is 2.5 times the radius in meters, so a 100 m radius gives a 250 m wide label.
		GroundOverlayOptions nameOverlayOption = new GroundOverlayOptions().image(venueNameBitmap).position(offsetVenue, venueModel.getRadius()*2.0f*1.25f).zIndex(14);

		venueRendererTask.setNameOverlayOption(nameOverlayOption);
	}

	private void createOverlayForVenue(VenueModel venueModel) {
		/*
		Display location icon for venues
		 */

		logoBitmapDescriptor = getBitmapDescriptorByVenueType(venueModel);

		if(logoBitmapDescriptor!=null){

			LatLng venue = new LatLng(venueModel.getVenueCenterLat(),venueModel.getVenueCenterLong());

			Log.i(TAG,"createOverlayForVenue "+venueModel.getName()+" at "+venue.toString());
			/*
			Setup overlay options
			 */
			GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions().zIndex(14).image(logoBitmapDescriptor).position(venue, venueModel.getRadius()*2.0f).bearing(0).clickable(true);

			venueRendererTask.setLogoOverlayOption(groundOverlayOptions);

			Log.i(TAG,"");

		} else {
			Log.i(TAG,"logoBitmapDescriptor = null for venue "+venueModel.getName());
		}
	}

	private BitmapDescriptor getBitmapDescriptorByVenueType(VenueModel venueModel) {

		int venueId = venueModel.getVenueTypeId();

		BitmapDescriptor bitmap;

		// Type ids without a case, such as 3, 6 or 7, fall back to the mall icon.
		switch(venueId){
			case 1:
				//shopping mall
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_malls);
				break;
			case 2:
				//airport
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_airport);
				break;
			case 4:
				//station
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_stations);
				break;
			case 5:
				//hotel
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_hotels);
				break;
			case 8:
				//amusement_park
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_parks);
				break;
			default:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_malls);
		}

		return bitmap;
	}

    /*
	 * Worker thread code that prepares the logo and name overlays of a venue
     */
	@Override
	public void run() {
		/*
		 * Moves the current Thread into the background
		 */
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

		/*
		 * Stores the current Thread in the task instance
		 */
		venueRendererTask.setVenueRendererThread(Thread.currentThread());

		VenueModel venueModel = venueRendererTask.getVenueModel();
		//draw the logo of venues
		createOverlayForVenue(venueModel);
		//draw the name of venues
		createNameOverlayForVenue(venueModel);

		Log.i(TAG, "venueModel.getPoiReferenceId() "+venueModel.getPoiReferenceId()+" "+venueModel.getName());
		/*
		 Skip displaying sub-venue on the map
		 */
		if(venueModel.getPoiReferenceId()>0){
			Log.i(TAG,"SKIP_SUB_VENUE "+venueModel.getName());
			venueRendererTask.handleBitmapLoaderState(SKIP_SUB_VENUE);
			return;
		}


		// logoBitmapDescriptor is a field that createOverlayForVenue reassigns on every run.
		if (null != logoBitmapDescriptor) {
			// Reports a status of "completed"
			venueRendererTask.handleBitmapLoaderState(LOAD_BITMAP_STATE_COMPLETED);
		} else {
			// Reports a status of "failed"
			venueRendererTask.handleBitmapLoaderState(LOAD_BITMAP_STATE_FAILED);
		}
	}
}
