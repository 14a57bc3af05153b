/*
 * Kotlin extensions for visibility shortcuts, turning TextInputLayout errors on and off, a text
 * default, a grayscale copy of a bitmap, hiding the keyboard, and saving a bitmap to the shared
 * image store.
 */
package vn.wellaren.core.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The receiver is nullable, and the ?. operator makes these three do nothing on null, so callers
 * need no null check.
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun TextInputLayout.showError(message: String?) {
    isErrorEnabled = true
    error = message
}

fun TextInputLayout.hideError() {
    error = null
    isErrorEnabled = false
}

/**
 * Writes the text only while the view shows none.
 */
fun TextView.textIfEmpty(value: CharSequence?) {
    if (text.isNullOrEmpty()) text = value
}

/**
 * Draws the bitmap once through a saturation-0 colour matrix into a new ARGB_8888 bitmap of the
 * same size; the receiver is left unchanged.
 */
fun Bitmap.toGrayscale(): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
    Canvas(result).drawBitmap(this, 0f, 0f, paint)
    return result
}

fun androidx.fragment.app.Fragment.hideKeyboard(view: View) {
    val manager = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
        as android.view.inputmethod.InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Saves the bitmap as a JPEG in the pictures collection; gives whether it was saved and the
 * saved image's uri.
 */
fun android.content.ContentResolver.saveImage(bitmap: Bitmap, fileName: String): Pair<Boolean, String> {
    val values = android.content.ContentValues().apply {
        put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    }
    // A failed insert returns (false, "") before anything is written; once the row exists, the
    // pair carries its uri even when saved is false because no stream opened or compress failed.
    val uri = insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: return Pair(false, "")
    val saved = openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    return Pair(saved, uri.toString())
}
