package app.media

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore

/**
 * Saves a picture (the payment QR code) into the device's gallery under the given file name.
 */
class ImageSaver(private val contentResolver: ContentResolver) {

    /** (true, the picture's uri) once written; (false, "") when the gallery refuses it. */
    fun save(bitmap: Bitmap, name: String): Pair<Boolean, String> {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return Pair(false, "")
        val written = contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        } ?: false
        if (!written) contentResolver.delete(uri, null, null)
        return if (written) Pair(true, uri.toString()) else Pair(false, "")
    }
}
