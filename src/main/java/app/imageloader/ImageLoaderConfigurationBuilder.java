/*
 * Plain mutable holder that ImageLoaderConfiguration copies at construction; with no setters or
 * defaults, unset references stay null and numbers stay 0. Its writeLogs, diskCacheSize and
 * imageDownloader fields are not read by that constructor.
 */
package app.imageloader;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

import memcache.MemoryCache;
import app.core.MultiDispatcher;
import processing.ImageProcessor;
import diskcache.DiskCache;
import download.ImageDownloader;

public final class ImageLoaderConfigurationBuilder {

    public Context context;

    public ThreadPoolExecutor taskExecutor;

    public ThreadPoolExecutor taskExecutorForCached;

    public boolean customExecutor;

    public boolean customExecutorForCached;

    public int threadPriority;

    public boolean writeLogs;

    public long diskCacheSize;

    public MemoryCache memoryCache;

    public DiskCache diskCache;

    public ImageDownloader imageDownloader;

    public ImageProcessor memoryCacheProcessor;

    public MultiDispatcher displayer;

    public DecodingOptions decodingOptions;

    public int tasksProcessingType;
}
