/*
 * Sets up shared display options once through init and then hands image requests to the Universal
 * Image Loader singleton, which must already be configured. Views get bitmaps directly, POI logos
 * arrive through a listener, and drawables are decoded on the calling thread. init must run before
 * any other method, because each one reads the fields it fills.
 */
package place.where.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image loading of the map screens through the configured ImageLoader: plain display, display in
 * list rows (no fade, memory and disk cache), POI logos at a target size, and bundled drawables.
 */
public class ImageLoaderHelper {
    /**
     * Holds the application context when there is one, so that the static field does not keep an
     * activity alive.
     */
    private static Context sContext;
    private static DisplayImageOptions sDisplayOptions;
    private static DisplayImageOptions sListOptions;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDisplayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // resetViewBeforeLoading clears the old image a recycled row still shows. RGB_565 stores 2
        // bytes per pixel instead of 4, which halves the memory of list images.
        sListOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static void displayImage(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView, sDisplayOptions);
    }

    public static void displayImageInRecyclerAdapter(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView, sListOptions);
    }

    /**
     * The bitmap is decoded to about targetSize and given to the listener instead of a view, with
     * the same caching as plain display.
     */
    public static void loadPOILogo(String uri, ImageSize targetSize, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(uri, targetSize, sDisplayOptions, listener);
    }

    /**
     * Decodes synchronously on the calling thread, at full size, from the context stored by init.
     */
    public static Bitmap loadImageFromDrawable(int resId) {
        return BitmapFactory.decodeResource(sContext.getResources(), resId);
    }
}
