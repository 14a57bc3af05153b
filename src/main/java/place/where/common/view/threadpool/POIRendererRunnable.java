/*
 * Renders one point of interest for a map: it builds a clickable ground overlay sized from the POI
 * radius, plus an optional second overlay (an ads badge, or a name label for airport gates), then
 * gets a logo image and puts it into the first overlay. The logo comes from an offline path, a
 * bundled drawable or an online URL, and the image loader's callbacks handle the asynchronous
 * cases. Results flow back through POIRendererRunnableMethods: the bitmap, the descriptor and both
 * overlays are set there, and then LOAD_BITMAP_STATE_COMPLETED is reported. The poiModel and
 * overlay fields are written by run before any load starts, and the listener reads them later.
 */
package place.where.common.view.threadpool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import place.where.aeon.R;
import place.where.common.MyLog;
import place.where.common.domainmodels.ParkingModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.utils.Constants;
import place.where.common.utils.ImageLoaderHelper;
import place.where.common.utils.Log;
import place.where.common.utils.POIHelper;
import com.google.maps.android.ui.IconGenerator;

public class POIRendererRunnable implements Runnable {

    /**
     * The state code for an image download task that completed normally
     */
    public static final int LOAD_BITMAP_STATE_COMPLETED = 1;

    /**
     * The state code for an image download task that failed for some reason
     */
    public static final int LOAD_BITMAP_STATE_FAILED = 2;

    /**
     * The state code for an image download task that was interrupted
     */
    public static final int LOAD_BITMAP_STATE_CANCELLED = 3;


    /**
     * Used only to tag the log line written when run begins.
     */
    private static final String TAG = POIRendererRunnable.class.getName();

    /**
     * Set from the task at the start of run, and read afterwards by createOverlayForAds and by the
     * log lines in the listener.
     */
    private PoiModel poiModel;

    private POIRendererRunnableMethods poiRendererTask;

    /**
     * Built in run before the logo load starts, so the listener callbacks can fill in the image
     * and hand both overlays back to the task.
     */
    private GroundOverlayOptions firstOverlayOptions;
    private GroundOverlayOptions secondOverlayOptions;

    /**
     * Requested decode sizes for the logo, chosen by getImageSizeByPOIRadius; larger radii get
     * larger bitmaps.
     */
    private static final ImageSize smallPoiSize = new ImageSize(76, 76);
    private static final ImageSize mediumPoiSize = new ImageSize(86, 86);
    private static final ImageSize largePoiSize = new ImageSize(102, 102);
    private static final ImageSize xLargePoiSize = new ImageSize(120, 120);

    /**
     * Callback surface the runnable uses to read its inputs (the POI model, context and icon
     * generator) and to publish its outputs and state.
     */
    public interface POIRendererRunnableMethods {

        /**
         * Sets the Thread that this instance is running on
         *
         * @param currentThread the current Thread instance
         */
        void setPOIRendererThread(Thread currentThread);

        /**
         * Applies Bitmap data to the task
         *
         * @param bitmap the POI bitmap
         */
        void setPOIBitmap(Bitmap bitmap);

        /**
         * Receives the descriptor that is also set as the first overlay's image.
         */
        void setPOIBitmapDescriptor(BitmapDescriptor poiBitmapDescriptor);

        void setFirstOverlayOption(GroundOverlayOptions overlayOptions);

        /**
         * May receive null when the POI has no ads and is not an airport gate.
         */
        void setSecondOverlayOption(GroundOverlayOptions groundOverlayOptions);

        PoiModel getPOIModel();

        ParkingModel getParkModel();

        IconGenerator getIconGenerator();

        /**
         * Called with LOAD_BITMAP_STATE_COMPLETED once the overlays are ready.
         */
        void handleBitmapLoaderState(int state);

        Context getContext();
    }

    /**
     * Receives the image loader callbacks for the POI logo and falls back to the default POI icon when loading
     * does not succeed.
     */
    private SimpleImageLoadingListener poiLogoLoadingListener;

    /**
     * The task passed in must return a non-null POI model and context, because run and every
     * callback use them without checks.
     */
    public POIRendererRunnable(POIRendererRunnableMethods bitmapLoaderTask) {
        poiRendererTask = bitmapLoaderTask;
        poiLogoLoadingListener = new SimpleImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                MyLog.logDebug("onLoadingCancelled " + poiModel + " " + imageUri);
                // The memory cache is queried, but only a disk cache hit is used
                ImageLoader.getInstance().getMemoryCache().get(imageUri);
                // A disk cache hit is decoded twice from the same file, once as the task bitmap
                // and once as the map descriptor. Without a hit the bundled fashion icon is used.
                if (ImageLoader.getInstance().getDiskCache().get(imageUri) != null) {
                    // Sets the task bitmap and the map descriptor from the disk cache hit.
                    poiRendererTask.setPOIBitmap(BitmapFactory.decodeFile(ImageLoader.getInstance().getDiskCache().get(imageUri).getAbsolutePath(),new BitmapFactory.Options()));
                    onBitmapLoaded(BitmapDescriptorFactory.fromPath(ImageLoader.getInstance().getDiskCache().get(imageUri).getAbsolutePath()), firstOverlayOptions, secondOverlayOptions);
                }else{
                    // No disk cache entry, so the bundled fashion icon is used for both the bitmap
                    // and the descriptor.
                    poiRendererTask.setPOIBitmap(BitmapFactory.decodeResource(poiRendererTask.getContext().getResources(), R.drawable.poi_fashions));
                    onBitmapLoaded(BitmapDescriptorFactory.fromResource(R.drawable.poi_fashions), firstOverlayOptions, secondOverlayOptions);
                }

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A missing or recycled bitmap cannot be drawn, so the fallback icon is reported
                // as a normal completion.
                if (loadedImage == null || loadedImage.isRecycled()) {
                    poiRendererTask.setPOIBitmap(BitmapFactory.decodeResource(poiRendererTask.getContext().getResources(), R.drawable.poi_fashions));
                    onBitmapLoaded(BitmapDescriptorFactory.fromResource(R.drawable.poi_fashions), firstOverlayOptions, secondOverlayOptions);
                    return;
                }
                try {
                    // run assigns firstOverlayOptions before any load starts, so this guard is met
                    // for loads that run started.
                    if (firstOverlayOptions != null) {
                        poiRendererTask.setPOIBitmap(loadedImage);
                        com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(loadedImage);
                        onBitmapLoaded(bitmapDescriptor, firstOverlayOptions, secondOverlayOptions);
                    }
                } catch (Exception e) {
                    // Any failure while building the descriptor is rethrown unchecked, as a
                    // RuntimeException whose cause carries only the original message.
                    try {
                        throw new Exception(e.getMessage());
                    } catch (Exception e1) {
                        throw new RuntimeException(e1);
                    }
                }

            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Failed loads are logged with the failure type and cause. They still end in
                // LOAD_BITMAP_STATE_COMPLETED, with the fallback icon in place of the logo.
                MyLog.logDebug("onLoadingFailed " + poiModel + " " + imageUri + " "
                        + failReason.getType() + " " + failReason.getCause());
                Bitmap fallbackBitmap = BitmapFactory.decodeResource(poiRendererTask.getContext().getResources(), R.drawable.poi_fashions);
                poiRendererTask.setPOIBitmap(fallbackBitmap);
                com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.poi_fashions);
                onBitmapLoaded(bitmapDescriptor, firstOverlayOptions, secondOverlayOptions);
            }
        };

    }

    /**
     * Renders the POI name to a bitmap with the task's IconGenerator. Width follows the same rule
     * as the POI overlay: radius 15 gives 30 × 0.8 = 24 m, and radius 0 gives 10 × 0.8 = 8 m.
     * zIndex 13 draws it above the POI overlay.
     */
    private GroundOverlayOptions createNameOverlayForAirportGate(PoiModel poiModel) {
        Bitmap nameBitmap = poiRendererTask.getIconGenerator().makeIcon(poiModel.getName());
        LatLng latLng = new LatLng(poiModel.getLocation().latitude, poiModel.getLocation().longitude);
        float radius = poiModel.getRadius() * 2;
        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                .position(latLng, (radius == 0f ? 10f : radius) * 0.8f)
                .zIndex(13)
                .clickable(false)
                .image(BitmapDescriptorFactory.fromBitmap(nameBitmap))
                .bearing(0.0f);
        return groundOverlayOptions;
    }

    /**
     * Reads the ad count from the poiModel field, which run sets to the same object as the
     * argument. For example, radius 10 gives a badge 8 m wide. With anchor (0, 1), the badge's
     * bottom-left corner sits on the POI location. Returns null when there are no ads.
     */
    private GroundOverlayOptions createOverlayForAds(PoiModel poiModel) {
        GroundOverlayOptions groundOverlayOptions;
        if (this.poiModel.getNumberOfAds() > 0) {
            LatLng adsCenterPosition = new LatLng(poiModel.getLocation().latitude, poiModel.getLocation().longitude);
            float adsRadius = poiModel.getRadius();
            Bitmap badgeBitmap = ImageLoaderHelper.loadImageFromDrawable(R.drawable.ic_ads_poi);
            groundOverlayOptions = new GroundOverlayOptions()
                    .position(adsCenterPosition, adsRadius * 0.8f)
                    .anchor(0f, 1.0f)
                    .zIndex(13)
                    .clickable(false)
                    .image(BitmapDescriptorFactory.fromBitmap(badgeBitmap))
                    .bearing(0.0f);
        } else {
            groundOverlayOptions = null;
        }
        return groundOverlayOptions;
    }

    /**
     * Width in metres is the diameter scaled by 0.8, with a zero radius replaced by 10: radius 10
     * gives 16 m and radius 0 gives 8 m. No image is set here; onBitmapLoaded adds it before the
     * overlay is handed to the task. This overlay alone is clickable.
     */
    private GroundOverlayOptions createOverlayForPoi(PoiModel poiModel) {
        LatLng poiCenterPosition = new LatLng(poiModel.getLocation().latitude, poiModel.getLocation().longitude);
        float poiRadius = poiModel.getRadius() * 2;

        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                .position(poiCenterPosition, (poiRadius == 0f ? 10f : poiRadius) * 0.8f)
                .zIndex(12)
                .clickable(true)
                .bearing(0.0f);
        return groundOverlayOptions;
    }

    /**
     * The bands are radius ≤ 5 → 76 px, (5, 20] → 86 px, (20, 40] → 102 px, and anything larger →
     * 120 px. For example, radius 12 gives 86 × 86 and radius 41 gives 120 × 120. Zero or negative
     * radii fall into the smallest band.
     */
    private ImageSize getImageSizeByPOIRadius(PoiModel poiModel) {
        float poiRadius = poiModel.getRadius();
        if (poiRadius <= 5) {
            return smallPoiSize;
        } else if (poiRadius > 5 && poiRadius <= 20) {
            return mediumPoiSize;
        } else if (poiRadius > 20 && poiRadius <= 40) {
            return largePoiSize;
        } else {
            return xLargePoiSize;
        }
    }


    /**
     * Does nothing for a null descriptor, so no state is reported in that case. Otherwise it sets
     * the descriptor as the first overlay's image, publishes both overlays (the second may be
     * null) and reports completion. Callers set the task bitmap before calling this.
     */
    private void onBitmapLoaded(BitmapDescriptor bitmapDescriptor, GroundOverlayOptions overlayOption,
                                GroundOverlayOptions secondOverlayOption) {
        if (bitmapDescriptor != null) {
            poiRendererTask.setPOIBitmapDescriptor(bitmapDescriptor);
            overlayOption.image(bitmapDescriptor);
            poiRendererTask.setFirstOverlayOption(overlayOption);
            poiRendererTask.setSecondOverlayOption(secondOverlayOption);
            poiRendererTask.handleBitmapLoaderState(LOAD_BITMAP_STATE_COMPLETED);
        }
    }

    /**
     * Builds the overlays for the POI and loads its logo, either from the offline path, the online URL or a
     * bundled icon.
     */
    @Override
    public void run() {
        // Must run first: the overlay builders and the listener callbacks all read this field.
        poiModel = poiRendererTask.getPOIModel();

        Log.i(TAG, "begin running thread getOfflineLogoPath " + poiModel.getOfflineLogoPath() + " onlineLogo " + poiModel.getImageLogoUrl());

        // Lowers this worker thread's priority and registers it with the task before any work
        // starts.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        poiRendererTask.setPOIRendererThread(Thread.currentThread());
        firstOverlayOptions = createOverlayForPoi(poiModel);
        secondOverlayOptions = createOverlayForAds(poiModel);
        // Drinking and charging POIs have their logo URL cleared, so they take the bundled-icon
        // branch unless an offline logo is available, because the offline check comes first.
        if ("poi-drinking".equals(poiModel.getPoiType())) {
            poiModel.setImageLogoUrl("");
        }

        if ("poi-charging".equals(poiModel.getPoiType())) {
            poiModel.setImageLogoUrl("");
        }

        // The offline logo wins only when the parent venue's data has been downloaded and a path
        // is present. Otherwise an empty URL selects a bundled icon, and any other URL is loaded
        // online.
        if (poiModel.getParentVenue() != null && poiModel.getParentVenue().isDataOfflineDownloaded() && !TextUtils.isEmpty(poiModel.getOfflineLogoPath())) {
            ImageLoaderHelper.loadPOILogo(poiModel.getOfflineLogoPath(), getImageSizeByPOIRadius(poiModel), poiLogoLoadingListener);
        } else if (TextUtils.isEmpty(poiModel.getImageLogoUrl())) {
            Integer iconResId = null;
            // Landmarks look up their icon by POI type, and airport gates then switch to the
            // fashion icon and get a name label as the second overlay. Exhibitors use their own
            // icon. Other POIs look up their first category.
            if (POIHelper.isLandmarkPOI(poiModel)) {
                iconResId = Constants.POI_LANDMARK_TYPE_ICON.TYPE_ICON_MAP.get(poiModel.getPoiType());
                if (POIHelper.isAirportGate(poiModel)) {
                    iconResId = R.drawable.poi_fashions;
                    secondOverlayOptions = createNameOverlayForAirportGate(poiModel);
                }
            } else if (POIHelper.isExhibitor(poiModel)) {
                iconResId = R.drawable.poi_exhibitor;
            } else {
                List<String > categories =  poiModel.getListCategories();
                if (!(categories == null || categories.isEmpty())) {
                    String category = categories.get(0);
                    iconResId = Constants.POI_CATEGORY_ICON.TYPE_ICON_MAP.get(category);
                }
            }
            // Covers a type or category missing from its map and a POI with no categories; for
            // example, a plain POI with an empty category list ends up with the fashion icon.
            if (iconResId == null) {
                iconResId = R.drawable.poi_fashions;
            }
            com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptor = null;
            poiRendererTask.setPOIBitmap(BitmapFactory.decodeResource(poiRendererTask.getContext().getResources(), iconResId));
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(iconResId);
            if (bitmapDescriptor != null) {
                onBitmapLoaded(bitmapDescriptor, firstOverlayOptions, secondOverlayOptions);
            } else {
                // Reports completion without setting a descriptor or any overlays.
                poiRendererTask.handleBitmapLoaderState(LOAD_BITMAP_STATE_COMPLETED);
            }
        } else {
            // The result arrives asynchronously in poiLogoLoadingListener, which completes the
            // task.
            ImageLoaderHelper.loadPOILogo(poiModel.getImageLogoUrl(), getImageSizeByPOIRadius(poiModel), poiLogoLoadingListener);
        }
    }
}
