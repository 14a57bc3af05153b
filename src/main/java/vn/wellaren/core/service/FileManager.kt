/*
 * Writes a bitmap as a JPEG at quality 60 into the app cache under a timestamped name. It returns
 * a content Uri for the file from the app's FileProvider, whose authority is the package name plus
 * a fixed suffix.
 */
package vn.wellaren.core.service

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal object FileManager {
    @Throws(IOException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri {
        val cachePath = File(context.cacheDir, "examplo_image_${System.currentTimeMillis()}.jpg")
        val stream = FileOutputStream(cachePath)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
        stream.close()
        return FileProvider.getUriForFile(
                context,
                "${context.packageName}.paymentsdk.fileprovider",
                cachePath)
    }
}
