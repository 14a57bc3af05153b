/*
 * Keeps decoded bitmaps in a process-wide in-memory LRU map keyed by URL string, shared through a
 * lazily created singleton.
 */
package vn.wellaren.core.service

import android.graphics.Bitmap
import android.util.LruCache

internal class MemoryBitmapCache private constructor() : BitmapCache {

    /**
     * sizeOf is not overridden, so the limit counts entries, not bytes, and the least recently
     * used entry is evicted once the count goes past it.
     */
    private val mCache = LruCache<String, Bitmap>(CACHE_SIZE_BYTES)

    override fun containsKey(key: String): Boolean {
        return get(key) != null
    }

    override fun save(key: String, bitmap: Bitmap) {
        mCache.put(key, bitmap)
    }

    override fun get(key: String): Bitmap? {
        return mCache.get(key)
    }

    override fun clear() {
        mCache.evictAll()
    }

    override fun getName(): String {
        return "memory_cache"
    }

    companion object {
        @Volatile private var instance: MemoryBitmapCache? = null
        /**
         * Scales with the heap limit: a 256 MiB heap gives 268435456 / 1024 / 2000 = 131.
         */
        private val CACHE_SIZE_BYTES = (Runtime.getRuntime().maxMemory() / 1024 / 2000).toInt()

        @JvmStatic
        fun getInstance(): MemoryBitmapCache {
            return instance
                    ?: synchronized(MemoryBitmapCache::class.java) {
                        instance ?: MemoryBitmapCache().also { instance = it }
                    }
        }
    }
}
