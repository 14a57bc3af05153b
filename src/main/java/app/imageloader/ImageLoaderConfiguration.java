/*
 * Copies the builder's executors, caches, processor, displayer and decoding options into final
 * fields. It then creates a downloader and an image decoder, both wrapping the same memory-cache
 * processor. ImageLoaderEngine later reads the two executors from here.
 */
package app.imageloader;

import android.content.res.Resources;

import java.util.concurrent.ThreadPoolExecutor;

import memcache.MemoryCache;
import app.core.MultiDispatcher;
import app.dispatch2.DeviceRoute;
import app.versions.Loader;
import processing.ImageProcessor;
import diskcache.DiskCache;

// Configuration for the image loader, built from an {@link ImageLoaderConfigurationBuilder}.
public final class ImageLoaderConfiguration {

    public final Resources resources;
    public final ThreadPoolExecutor taskExecutor;
    public final ThreadPoolExecutor taskExecutorForCached;

    /**
     * Fixed at 3 for every configuration; the builder has no matching field, so it cannot vary per
     * instance.
     */
    public final int threadPoolSize = 3;
    public final int threadPriority;
    public final int tasksProcessingType;
    public final DiskCache diskCache;
    public final MemoryCache memoryCache;
    public final DecodingOptions decodingOptions;
    public final Loader downloader;
    public final DeviceRoute imageDecoder;
    public final ImageProcessor memoryCacheProcessor;
    public final MultiDispatcher displayer;
    public final boolean customExecutor;
    public final boolean customExecutorForCached;

    public ImageLoaderConfiguration(ImageLoaderConfigurationBuilder imageLoaderConfigurationBuilder) {
        // Calls getResources on the builder's context, so a null context throws here.
        this.resources = imageLoaderConfigurationBuilder.context.getResources();
        this.taskExecutor = imageLoaderConfigurationBuilder.taskExecutor;
        this.taskExecutorForCached = imageLoaderConfigurationBuilder.taskExecutorForCached;
        this.threadPriority = imageLoaderConfigurationBuilder.threadPriority;
        this.tasksProcessingType = imageLoaderConfigurationBuilder.tasksProcessingType;
        this.diskCache = imageLoaderConfigurationBuilder.diskCache;
        this.memoryCache = imageLoaderConfigurationBuilder.memoryCache;
        this.memoryCacheProcessor = imageLoaderConfigurationBuilder.memoryCacheProcessor;
        this.decodingOptions = imageLoaderConfigurationBuilder.decodingOptions;
        this.displayer = imageLoaderConfigurationBuilder.displayer;
        this.customExecutor = imageLoaderConfigurationBuilder.customExecutor;
        this.customExecutorForCached = imageLoaderConfigurationBuilder.customExecutorForCached;
        // These must stay after memoryCacheProcessor is assigned; placed earlier, they would
        // receive null.
        this.downloader = new Loader(this.memoryCacheProcessor, 4);
        this.imageDecoder = new DeviceRoute(this.memoryCacheProcessor, 3);
    }
}
