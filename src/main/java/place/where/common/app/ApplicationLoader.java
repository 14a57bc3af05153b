package place.where.common.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import app.core.MultiDispatcher;
import app.imageloader.DecodingOptions;
import app.imageloader.DecodingOptionsBuilder;
import app.imageloader.ImageLoaderConfiguration;
import app.imageloader.ImageLoaderConfigurationBuilder;
import app.imageloader.ImageLoaderEngine;
import app.imageloader.MatcherHolder;

import bh.BitmapCache;

import c0.ViewBindings;

import cm.Closeables;

import com.google.android.material.internal.m0_2;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import ld.HashCodeFileNameGenerator;
import ld.Md5FileNameGenerator;

import md.LazyKt;

import ni.ComparatorMemoryCache;

import place.where.common.MyLog;
import place.where.common.busses.ActionBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.utils.ImageLoaderHelper;
import place.where.common.utils.Log;

import wg.DiskCache;

import xg.UnlimitedDiskCache;

import yg.SizeLimitedDiskCache;

import zg.FileNameGenerator;

/**
 * Application that sets up the image loader, component graph, screen size and UI language, either
 * from onCreate or from the Context constructor.
 */
public class ApplicationLoader extends MultiDexApplication {

    private static final String APP_NAMESPACE = "YOUR_APP_NAMESPACE";
    private static final String APP_ID = "YOUR_APP_ID";

    private static final String TAG = ApplicationLoader.class.getSimpleName();
    private static Context applicationContext;

    private int latestBuildNumber;
    public Dispatcher mDispatcher;
    public ActionBus mActionBus;
    private ApplicationComponents mApplicationComponents;
    private int widthPixels;
    private int heightPixels;
    public static String currentLanguage;
    private Context context;

    private static Context localeContext;

    private static ApplicationLoader applicationLoader = null;
    private LocationUpdateService mLocationUpdateService;
    private static final boolean IS_BUILD_DEBUG = false;

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.i(TAG, "onTerminate");
    }

    private void buildComponentAndInject() {
        mApplicationComponents = ApplicationComponents.Initializer.init(this);
    }


    public static String getCurrentLanguage(){
        return currentLanguage;
    }

    /**
     * Builds the image loader configuration in three passes: library defaults, app tuning, then
     * filling any slot still null. Later passes must not overwrite values set earlier.
     */
    private void initImageLoader(Context context) {
        // Configuration defaults
        ImageLoaderConfigurationBuilder builder = new ImageLoaderConfigurationBuilder();
        builder.taskExecutor = null;
        builder.taskExecutorForCachedImages = null;
        builder.customExecutor = false;
        builder.customExecutorForCachedImages = false;
        builder.threadPriority = 3;
        builder.denyCacheImageMultipleSizesInMemory = false;
        builder.tasksProcessingType = 1;
        builder.diskCacheSize = 0L;
        builder.memoryCache = null;
        builder.diskCache = null;
        builder.diskCacheFileNameGenerator = null;
        builder.imageDownloader = null;
        builder.defaultDisplayImageOptions = null;
        Context appContext = context.getApplicationContext();
        builder.context = appContext;

        // Custom tuning of the configuration
        if (!IS_BUILD_DEBUG){
            if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
                Closeables.log(5, null,
                        "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // NORM_PRIORITY (5) replaces the default priority of 3 set above.
            builder.threadPriority = Thread.NORM_PRIORITY;
            // When true, the memory cache is wrapped in ComparatorMemoryCache further down.
            builder.denyCacheImageMultipleSizesInMemory = true;
            Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
            if (builder.diskCache != null) {
                Closeables.log(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            builder.diskCacheFileNameGenerator = md5FileNameGenerator;
            if (builder.diskCache != null) {
                Closeables.log(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            // 50 * 1024 * 1024 = 52,428,800 bytes; being above zero, it selects the size-limited
            // disk cache below.
            builder.diskCacheSize = 50 * 1024 * 1024; // 50 MiB
            if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
                Closeables.log(5, null,
                        "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            builder.tasksProcessingType = 1;
        }

        // Process-wide holder; its configuration is set once, under the lock further down.
        MatcherHolder imageLoader = MatcherHolder.getInstance();

        // Fill the remaining configuration values
        if (builder.taskExecutor == null) {
            // Executors are built after the tuning block, so they pick up the tuned priority and
            // processing type.
            builder.taskExecutor = ViewBindings.createExecutor(3, builder.threadPriority, builder.tasksProcessingType);
        } else {
            builder.customExecutor = true;
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = ViewBindings.createExecutor(3, builder.threadPriority, builder.tasksProcessingType);
        } else {
            builder.customExecutorForCachedImages = true;
        }
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator(0);
            }
            FileNameGenerator fileNameGenerator = builder.diskCacheFileNameGenerator;
            long diskCacheSize = builder.diskCacheSize;
            File cacheDir = LazyKt.getCacheDirectory(appContext, false);
            File reserveCacheDir = new File(cacheDir, "uil-images");
            // If the subdirectory cannot be created, the cache directory itself serves as the
            // reserve location.
            if (!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
                reserveCacheDir = cacheDir;
            }
            DiskCache diskCache;
            // Labeled block: a successful SizeLimitedDiskCache breaks out; a zero size or an
            // IOException falls through to the unlimited cache.
            createDiskCache: {
                if (diskCacheSize > 0L) {
                    File individualDir = LazyKt.getCacheDirectory(appContext, true);
                    File individualCacheDir = new File(individualDir, "uil-images");
                    File sizedCacheDir = !individualCacheDir.exists() && !individualCacheDir.mkdir()
                            ? individualDir : individualCacheDir;
                    try {
                        diskCache = new SizeLimitedDiskCache(sizedCacheDir, reserveCacheDir, fileNameGenerator, diskCacheSize);
                        break createDiskCache;
                    } catch (IOException e) {
                        // The error is only logged; construction continues with the unlimited
                        // cache below.
                        Closeables.error(e);
                    }
                }
                // Fall back to a cache without size limit
                File unlimitedCacheDir = LazyKt.getCacheDirectory(appContext, true);
                diskCache = new UnlimitedDiskCache(unlimitedCacheDir, reserveCacheDir, fileNameGenerator);
            }
            builder.diskCache = diskCache;
        }
        if (builder.memoryCache == null) {
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // One eighth of the per-app memory class, in bytes; the large class counts when the
            // manifest requests a large heap. Example: 256 MB gives 33,554,432 bytes.
            int memoryCacheSize = ((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                    ? activityManager.getLargeMemoryClass() : memoryClass) * 1024 * 1024 / 8;
            builder.memoryCache = new BitmapCache(memoryCacheSize);
        }
        if (builder.denyCacheImageMultipleSizesInMemory) {
            builder.memoryCache = new ComparatorMemoryCache(builder.memoryCache, new m0_2(2), 13, false);
        }
        if (builder.imageDownloader == null) {
            builder.imageDownloader = new BitmapCache(appContext);
        }
        if (builder.imageDecoder == null) {
            builder.imageDecoder = new MultiDispatcher(13);
        }
        if (builder.defaultDisplayImageOptions == null) {
            DecodingOptionsBuilder optionsBuilder = new DecodingOptionsBuilder();
            builder.defaultDisplayImageOptions = new DecodingOptions(optionsBuilder);
        }

        // Initialize ImageLoader with configuration.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(builder);
        // First configuration wins: a second call, e.g. from both the constructor and onCreate,
        // only logs a warning and keeps the existing engine.
        synchronized (imageLoader) {
            if (imageLoader.configuration == null) {
                imageLoader.engine = new ImageLoaderEngine(configuration);
                imageLoader.configuration = configuration;
            } else {
                Closeables.log(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
        ImageLoaderHelper.init(this);
    }

    /**
     * Returns null unless the Context constructor has run.
     */
    public static ApplicationLoader getInstance() {
        return applicationLoader;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        initImageLoader(this);
        buildComponentAndInject();
        // buildComponentAndInject does not assign these fields, so they are created here; this
        // ActionBus and Dispatcher are distinct from the ones ApplicationModule creates.
        if(mDispatcher == null){
            mActionBus = new ActionBus();
            mDispatcher = new Dispatcher(mActionBus);
        }
        Runtime.getRuntime().maxMemory();
        getSizeScreen(this);

        currentLanguage = getResources().getConfiguration().locale.getLanguage();
        android.util.Log.e(TAG, "currentLanguage: "+currentLanguage);
        // Only Vietnamese is kept; any other language, e.g. "fr", maps to "en".
        if (currentLanguage.toLowerCase().equals("vi"))
            currentLanguage = "vi";
        else
            currentLanguage = "en";
    }

    /**
     * Stores portrait-oriented sizes, with width always the shorter side. Example: 2400 x 1080 in
     * landscape gives width 1080, height 2400.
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
     * Alternative entry that builds the application around an existing context and runs the same
     * setup as onCreate.
     */
    public ApplicationLoader(Context context) {
        Log.i(TAG, "ApplicationLoader");
        this.context = context;
        // MMKV is initialized with the given context, before the base context is attached.
        MMKV.initialize(context);
        try {
            Field[] fields;
            // Reflection sets ContextWrapper.mBase so that getResources and getSystemService below
            // go through the given context; it must precede all setup calls.
            int fieldCount = (fields = ContextWrapper.class.getDeclaredFields()).length;

            // attach the given context as base context
            for(int index = 0; index < fieldCount; ++index) {
                Field field = fields[index];
                if (field.getName().equals("mBase")) {
                    field.setAccessible(true);
                    field.set(this, context);
                }
            }
        } catch (Exception e) {
            // A failure is only logged; later calls that need a base context may then throw.
            MyLog.logDebug("set mBase failed " + e.getMessage());
        }
        // Published before setup, so getInstance returns this object even while setup is still
        // running.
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
