/*
 * Custom Application that sets up process-wide state: the Universal Image Loader configuration,
 * the dependency component, a Dispatcher over its own ActionBus, the screen size in portrait
 * order, and a two-value language code. The same setup runs from two entry points. The first is
 * onCreate, when the system creates the application. The second is the Context constructor, which
 * first attaches the given context as its base through reflection and records itself for
 * getInstance. Other code reads the results through the getters and the static currentLanguage.
 */
package place.where.common.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import place.where.common.MyLog;
import place.where.common.busses.ActionBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.utils.ImageLoaderHelper;
import place.where.common.utils.Log;


public class ApplicationLoader extends MultiDexApplication {

    private static final String APP_NAMESPACE = "YOUR_APP_NAMESPACE";
    private static final String APP_ID = "YOUR_APP_ID";

    private static final String TAG = ApplicationLoader.class.getSimpleName();
    private static Context applicationContext;

    private int latestBuildNumber;
    public Dispatcher mDispatcher;
    public ActionBus mActionBus;
    private ApplicationComponents mApplicationComponents;
    /**
     * Shorter side of the display in pixels, set by getSizeScreen; heightPixels holds the longer
     * side.
     */
    private int widthPixels;
    private int heightPixels;
    /**
     * Holds only "vi" or "en" once setup has run, and null before then.
     */
    public static String currentLanguage;
    private Context context;

    private static Context localeContext;

    /**
     * Assigned only in the Context constructor, so it stays null when the system-created instance
     * is the only one.
     */
    private static ApplicationLoader applicationLoader = null;
    private LocationUpdateService mLocationUpdateService;
    /**
     * Constant false, so the tuning block in initImageLoader runs on every build of this class.
     */
    private static final boolean IS_BUILD_DEBUG = false;

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.i(TAG, "onTerminate");
    }

    /**
     * Stores the component for getApplicationComponents; no inject method is called here, so the
     * injectable fields keep whatever they already held.
     */
    private void buildComponentAndInject() {
        mApplicationComponents = ApplicationComponents.Initializer.init(this);
    }


    public static String getCurrentLanguage(){
        return currentLanguage;
    }

    private void initImageLoader(Context context) {
        // Configuration defaults
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);

        // Custom tuning of the configuration
        if (!IS_BUILD_DEBUG){
            // NORM_PRIORITY (5) replaces the default priority of 3.
            builder.threadPriority(Thread.NORM_PRIORITY);
            // The memory cache then keeps one size of each image.
            builder.denyCacheImageMultipleSizesInMemory();
            // Disk cache files are named by the MD5 hash of the image URI.
            builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            // 50 * 1024 * 1024 = 52,428,800 bytes; being above zero, it selects the size-limited
            // disk cache.
            builder.diskCacheSize(50 * 1024 * 1024); // 50 MiB
            // Queued load tasks run newest first, so the most recently requested images load
            // before older requests.
            builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        }

        // Initialize ImageLoader with configuration; build() fills the remaining values.
        // First configuration wins: a second call, e.g. from both the constructor and onCreate,
        // only logs a warning and keeps the existing engine.
        ImageLoader.getInstance().init(builder.build());
        ImageLoaderHelper.init(this);
    }

    public static ApplicationLoader getInstance() {
        return applicationLoader;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        initImageLoader(this);
        buildComponentAndInject();
        // Filled only if still null: the new ActionBus and Dispatcher are separate objects from
        // the pair the ApplicationModule constructor creates during buildComponentAndInject.
        if(mDispatcher == null){
            mActionBus = new ActionBus();
            mDispatcher = new Dispatcher(mActionBus);
        }
        Runtime.getRuntime().maxMemory();
        getSizeScreen(this);

        // Example: a device locale of vi_VN gives "vi", while fr_FR or en_US gives "en".
        currentLanguage = getResources().getConfiguration().locale.getLanguage();
        android.util.Log.e(TAG, "currentLanguage: "+currentLanguage);
        if (currentLanguage.toLowerCase().equals("vi"))
            currentLanguage = "vi";
        else
            currentLanguage = "en";
    }

    /**
     * Stores the display size portrait-first: a 1920 x 1080 landscape reading becomes widthPixels
     * 1080 and heightPixels 1920. A portrait reading, or one with equal sides, is kept as is.
     */
    private void getSizeScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        widthPixels = displayMetrics.widthPixels;
        heightPixels = displayMetrics.heightPixels;
        if (widthPixels > heightPixels) {
            widthPixels = displayMetrics.heightPixels;
            heightPixels = displayMetrics.widthPixels;
        }
    }

    public int getWidthPixels() {
        return widthPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public ApplicationComponents getApplicationComponents() {
        return mApplicationComponents;
    }

    public int getLatestBuildNumber() {
        return latestBuildNumber;
    }

    public void setLatestBuildNumber(int latestBuildNumber) {
        this.latestBuildNumber = latestBuildNumber;
    }

    // start the location update service once, after 30 seconds
    private void startLocationService(){
        // The 30 * 1000 = 30,000 ms delay counts from this call; run executes on the Timer's own
        // background thread, which calls startService with this application as the context.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(ApplicationLoader.this, LocationUpdateService.class);
                startService(intent);
            }
        }, 30*1000);
    }

    public ApplicationLoader() {
    }

    /**
     * Builds a usable instance outside normal system creation. MMKV is initialized first, and the
     * base context must be attached before initImageLoader, getResources and getSystemService run,
     * because ContextWrapper forwards those calls to its base.
     */
    public ApplicationLoader(Context context) {
        Log.i(TAG, "ApplicationLoader");
        this.context = context;
        MMKV.initialize(context);
        try {
            Field[] fields;
            int fieldCount = (fields = ContextWrapper.class.getDeclaredFields()).length;

            // attach the given context as base context
            for(int index = 0; index < fieldCount; ++index) {
                Field field = fields[index];
                if (field.getName().equals("mBase")) {
                    field.setAccessible(true);
                    // Writes the context straight into ContextWrapper's mBase, the field it
                    // delegates to; if no declared field has that name, nothing is set.
                    field.set(this, context);
                }
            }
        } catch (Exception e) {
            // Any reflection failure, such as access being refused, is only logged, and
            // construction continues with the remaining setup.
            MyLog.logDebug("set mBase failed " + e.getMessage());
        }
        // From here on, getInstance returns this object.
        applicationLoader = this;

        initImageLoader(this);
        buildComponentAndInject();
        if (mDispatcher == null) {
            mActionBus = new ActionBus();
            mDispatcher = new Dispatcher(mActionBus);
        }
        Runtime.getRuntime().maxMemory();
        getSizeScreen(this);
        currentLanguage = getResources().getConfiguration().locale.getLanguage();
        android.util.Log.e(TAG, "currentLanguage: " + currentLanguage);
        if (currentLanguage.toLowerCase().equals("vi")) {
            currentLanguage = "vi";
        } else {
            currentLanguage = "en";
        }
    }
}
