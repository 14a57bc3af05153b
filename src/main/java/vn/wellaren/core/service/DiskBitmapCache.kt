/*
 * Disk-backed BitmapCache: each key is hashed to a file name in one folder under the cache dir,
 * and one instance is shared across the process.
 */
package vn.wellaren.core.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.security.MessageDigest

/**
 * Keeps bitmaps as PNG files in the app's cache folder, one file per url.
 */
internal class DiskBitmapCache private constructor(private val folder: File) : BitmapCache {

    private fun fileOf(key: String): File {
        // SHA-1 gives 20 bytes, and each is formatted as two lowercase hex digits (a byte of -1
        // becomes ff), so every name is 40 hex characters plus .png, whatever characters the url
        // holds.
        val digest = MessageDigest.getInstance("SHA-1").digest(key.toByteArray())
        return File(folder, digest.joinToString("") { "%02x".format(it) } + ".png")
    }

    override fun containsKey(key: String): Boolean = fileOf(key).exists()

    override fun save(key: String, bitmap: Bitmap) {
        folder.mkdirs()
        fileOf(key).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun get(key: String): Bitmap? {
        val file = fileOf(key)
        return if (file.exists()) BitmapFactory.decodeFile(file.path) else null
    }

    override fun clear() {
        folder.listFiles()?.forEach { it.delete() }
    }

    override fun getName(): String = "disk_cache"

    companion object {
        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the folder comes from the first caller's context.
         */
        @Volatile private var instance: DiskBitmapCache? = null

        @JvmStatic
        fun getInstance(context: Context): DiskBitmapCache {
            return instance ?: synchronized(DiskBitmapCache::class.java) {
                instance ?: DiskBitmapCache(File(context.cacheDir, "py_images")).also { instance = it }
            }
        }
    }
}
