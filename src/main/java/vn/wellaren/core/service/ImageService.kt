/*
 * Loads bitmaps by URL through a three-level lookup: memory cache first, then disk cache, then
 * network. Disk hits are copied into memory, and network results are copied into both caches. The
 * companion builds one shared instance from the cache singletons and a network client, so
 * initialize must run before getInstance. Each load returns a cold Observable that emits one
 * bitmap, completes empty or fails.
 */
package vn.wellaren.core.service

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@Keep // For R8 obfuscation. Leave this alone.
class ImageService
private constructor(private val memoryBitmapCache : MemoryBitmapCache,
                    private val diskBitmapCache: DiskBitmapCache,
                    private val networkClient: NetworkClient) {

    @Keep // For R8 obfuscation. Leave this alone.
    fun clearCache() {
        // Empties both caches, so the next loadImage for any URL falls through to the network.
        diskBitmapCache.clear()
        memoryBitmapCache.clear()
    }

    @Keep // For R8 obfuscation. Leave this alone.
    fun loadImage(imageUrl : String) : Observable<Bitmap> {
        return Observable.just(imageUrl)
                .flatMap(fetchImage())
    }

    @Keep // For R8 obfuscation. Leave this alone.
    fun loadImageWithoutCache(imageUrl : String) : Observable<Bitmap> {
        // Skips both caches in both directions: nothing is read from or saved to them. The defer
        // delays the blocking request until subscription, and with no subscribeOn the request runs
        // on the subscribing thread.
        return Observable.just(imageUrl)
                .flatMap { Observable.defer { networkClient.fetchImage(imageUrl)
                            .onErrorResumeNext(Function<Throwable, ObservableSource<out Bitmap>> { Observable.error(it) })
                    }
                }
    }

    private fun fetchImage(): Function<String, ObservableSource<Bitmap>> {
        return Function<String, ObservableSource<Bitmap>> {
            imageUrl ->
            val fromMemory = loadFromCache(imageUrl, memoryBitmapCache)
            // Both cache lookups run as soon as this function is applied, not on subscription. A
            // miss gives an empty Observable so concat moves on, and a disk hit is copied into
            // memory so the next load stops at the first source.
            val fromDisk = loadFromCache(imageUrl, diskBitmapCache).doOnNext(saveToCache(imageUrl, memoryBitmapCache))
            // The request is deferred and moved to the io scheduler, so it runs only if both
            // caches missed and never on the subscriber's thread. A fetched bitmap is saved to
            // memory, then to disk.
            val fromNetwork = Observable.defer { networkClient.fetchImage(imageUrl)
                            .onErrorResumeNext(Function<Throwable, ObservableSource<out Bitmap>> { Observable.error(it) })
                            .doOnNext(saveToCache(imageUrl, memoryBitmapCache))
                            .doOnNext(saveToCache(imageUrl, diskBitmapCache))
                    }.subscribeOn(Schedulers.io())
            // concat subscribes to the sources in order, and firstElement stops after the first
            // bitmap. For example, a memory hit never subscribes to fromNetwork.
            Observable.concat(fromMemory, fromDisk, fromNetwork).firstElement().toObservable()
        }
    }

    internal fun loadFromCache(imageUrl: String, cache: BitmapCache): Observable<Bitmap> {
        // Wraps a possibly null cache entry so that a miss completes empty instead of emitting
        // null, which RxJava does not allow.
        return cache.get(imageUrl)?.let { Observable.just(it) }?: Observable.empty()
    }

    internal fun saveToCache(imageUrl: String, cache: BitmapCache): Consumer<Bitmap> {
        return Consumer { value -> value?.let { cache.save(imageUrl, value) } }
    }

    companion object {
        @Volatile private var instance: ImageService? = null

        /**
         * Double-checked locking: only the first call builds the instance, and later calls with
         * any arguments are ignored.
         */
        fun initialize(context: Context, trustAll : Boolean = false) {
            if (instance == null) {
                synchronized(ImageService::class.java) {
                    if (instance == null) {
                        val memoryCache = MemoryBitmapCache.getInstance()
                        val diskCache = DiskBitmapCache.getInstance(context);
                        instance = ImageService(memoryCache, diskCache, NetworkClient.getInstance(getImageHttpClient(trustAll)))
                    }
                }
            }
        }

        fun getInstance(): ImageService {
            // Throws until initialize has completed once.
            return instance ?: throw IllegalArgumentException("Please initialize ImageService before call this getInstance() method.")
        }

        private fun getImageHttpClient(trustAll : Boolean): OkHttpClient {
            // Connect, read and write each time out after 120 seconds, and OkHttp retries failed
            // connections.
            return OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
        }
    }
}
