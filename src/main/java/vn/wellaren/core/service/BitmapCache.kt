package vn.wellaren.core.service

import android.graphics.Bitmap

/**
 * A store of bitmaps by their url.
 */
internal interface BitmapCache {
    fun containsKey(key: String): Boolean
    fun save(key: String, bitmap: Bitmap)
    fun get(key: String): Bitmap?
    fun clear()
    fun getName(): String
}
