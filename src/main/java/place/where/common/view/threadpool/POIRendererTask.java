/*
 * Holds the input and results for rendering one POI. It also acts as the POIRendererRunnable's
 * callback target, so the runnable reads the POI model, context and icon generator from it and
 * writes back the bitmap, descriptor and two overlays. Callers set the model with
 * initializeBitmapLoaderTask before running getPOILoaderRunnable, and read the results once the
 * manager gets state 4. handleState translates the runnable's states 1, 2 and 3 into 4, 5 and 6
 * and passes them to a POIRendererManager held in a static field, which every instance shares.
 */
package place.where.common.view.threadpool;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.GroundOverlayOptions;

import place.where.aeon.R;
import place.where.common.domainmodels.ParkingModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.utils.Log;
import com.google.maps.android.ui.IconGenerator;

public class POIRendererTask implements POIRendererRunnable.POIRendererRunnableMethods {

    private GroundOverlayOptions overlayOptions;

    private Bitmap poiBitmap;

    private static final String TAG = POIRendererTask.class.getName();

    /*
     * Creates an IconGenerator that generates the icon bitmaps.
     */

    private final IconGenerator mIconGenerator;

    /**
     * Not read or written by any method of this class.
     */
    Thread mThreadThis;

    private Context mContext;

    /*
     * The manager that receives the state updates of this task.
     */
    private static POIRendererManager poiRendererManager;

    /*
     * The Runnable that renders the POI bitmap and overlays.
     */
    private Runnable mPOIRendererRunnable;

    private BitmapDescriptor poiBitmapDescriptor;

    /**
     * Written under the shared manager's lock by setCurrentThread.
     */
    private Thread mCurrentThread;

    private PoiModel mPoiModel;
    private ParkingModel mParkingModel;

    /**
     * Constructs the task for rendering a POI
     */
    public POIRendererTask(Context context) {
        mContext = context;
        mPOIRendererRunnable = new POIRendererRunnable(this);
        // The generator has no background and uses the purple bubble text style; the runnable uses
        // it to draw airport gate name labels.
        mIconGenerator = new IconGenerator(mContext);
        mIconGenerator.setBackground(null);
        mIconGenerator.setTextAppearance(context, R.style.Bubble_TextAppearance_Purple);
    }

    /**
     * Returns the POI bitmap.
     *
     * @return The bitmap set for this task.
     */
    public Bitmap getBitmap() {
        return poiBitmap;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public IconGenerator getIconGenerator() {
        return mIconGenerator;
    }

    public GroundOverlayOptions getOverlayOptions() {
        return overlayOptions;
    }

    public Runnable getPOILoaderRunnable() {
        return mPOIRendererRunnable;
    }

    @Override
    public PoiModel getPOIModel() {
        return mPoiModel;
    }

    @Override
    public ParkingModel getParkModel() {
        return mParkingModel;
    }

    /**
     * Holds either the ads badge, the airport gate name label, or null.
     */
    public GroundOverlayOptions getSecondOverlayOption() {
        return adOverlayOption;
    }

    @Override
    public void handleBitmapLoaderState(int state) {
        handleState(state);
    }

    /*
     * Sets the Thread for this task
     *
     * @param thread A Thread instance
     */
    public void setCurrentThread(Thread thread) {
        // Locks on the static manager, so every task serialises on the same monitor. If no manager
        // has been stored yet, this fails.
        synchronized (poiRendererManager) {
            mCurrentThread = thread;
        }
    }

    @Override
    public void setFirstOverlayOption(GroundOverlayOptions overlayOptions) {
        this.overlayOptions = overlayOptions;
    }

    @Override
    public void setPOIBitmap(Bitmap bitmap) {
        poiBitmap = bitmap;
    }

    /*
     * Converts the loader state and passes it to the POIRendererManager.
     */
    public void handleState(int state) {
        // Needs a POI model to be set, because its id is logged.
        Log.i(TAG,"handleState POIID " + getPOIModel().getId() + " - " + state);
        // Maps 1 to 4, 2 to 5 and 3 to 6; any other input is forwarded as 0.
        int outState = 0;
        switch (state) {
            case POIRendererRunnable.LOAD_BITMAP_STATE_COMPLETED:
                outState = 4;
                break;
            case POIRendererRunnable.LOAD_BITMAP_STATE_FAILED:
                outState = 5;
                break;
            case POIRendererRunnable.LOAD_BITMAP_STATE_CANCELLED:
                outState = 6;
                break;

        }
        poiRendererManager.handleState(this, outState);
    }

    public void initializeBitmapLoaderParkTask(ParkingModel parkingModel) {
        mParkingModel = parkingModel;
    }

    public void initializeBitmapLoaderTask(PoiModel poiModel) {
        mPoiModel = poiModel;
    }

    /**
     * Clears only the bitmap and descriptor. The overlays, the POI and parking models and the
     * thread reference stay until they are overwritten.
     */
    public void recycle() {
        poiBitmap = null;
        poiBitmapDescriptor = null;
    }



    @Override
    public void setPOIBitmapDescriptor(BitmapDescriptor poiBitmapDescriptor) {
        this.poiBitmapDescriptor = poiBitmapDescriptor;
    }

    /*
     * Constructs the task and stores the POIRendererManager that receives its state updates.
     *
     * @param markerManager the POIRendererManager shared by all tasks
     */
    public POIRendererTask(Context context, POIRendererManager markerManager) {

        mContext = context;
        mPOIRendererRunnable = new POIRendererRunnable(this);
        // Sets the shared POIRendererManager reference
        poiRendererManager = markerManager;
        mIconGenerator = new IconGenerator(mContext);
        mIconGenerator.setBackground(null);
        mIconGenerator.setTextAppearance(context, R.style.Bubble_TextAppearance_Purple);
    }

    @Override
    public void setPOIRendererThread(Thread currentThread) {
        // Called by the runnable from its worker thread at the start of run.
        setCurrentThread(currentThread);
    }

    @Override
    public void setSecondOverlayOption(GroundOverlayOptions adOverlayOption) {
        this.adOverlayOption = adOverlayOption;
    }

    private GroundOverlayOptions adOverlayOption;


}
