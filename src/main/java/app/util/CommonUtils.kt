/*
 * Gathers unrelated helpers on one singleton object: float spacing arithmetic, parent directory
 * creation, decoding an image and turning it by its EXIF orientation, URL query building,
 * line-wrapped Base64 encoding, null-aware equality, a cached database helper, and hiding a shared
 * loading dialog. Most functions are stateless and independent. The only shared state is the
 * dialog, progress bar and text view fields, and hideProgress does nothing until loadingDialog has
 * been set.
 */
package app.util

import android.app.Dialog
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import base64.Base64Tables
import dbholder.RefHolder
import dbwrapper.DatabaseHelper
import app.matrix.ExceptionUtil
import exif.ExifReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask
import util.DialogDismissTask

object CommonUtils {
	fun totalSpacing(start: Float, count: Int, spacing: Float): Float {
		// Gives the span from start to the last of count evenly spaced items, e.g. start 10, count
		// 3, spacing 5 gives 10 + 2 * 5 = 20; a count of 0 or less is clamped so the result is
		// start.
		return start + (maxOf(0, count - 1)) * spacing
	}

	fun halfSpacingOffsetWith(fallback: Float, start: Float, spacing: Float, count: Int): Float {
		// With at least one item this is the middle of the first gap, e.g. 10 + 5 / 2 = 12.5;
		// otherwise the caller's fallback is returned.
		return if (count > 0) {
			start + spacing / 2.0f
		} else {
			fallback
		}
	}

	fun halfSpacingOffset(start: Float, count: Int, spacing: Float): Float {
		return if (count > 0) {
			start + spacing / 2.0f
		} else {
			start
		}
	}

	fun ensureParentDir(path: String) {
		val file = File(path)
		// path must have a parent component because parentFile is dereferenced with !!; mkdirs
		// also creates any missing ancestors.
		if (file.parentFile!!.exists()) {
			return
		}
		file.parentFile!!.mkdirs()
	}


	@Throws(IOException::class)
	fun decodeRotatedBitmap(length: Int, data: ByteArray): Bitmap? {
		// Only the first length bytes are decoded, and a null result from BitmapFactory becomes an
		// IllegalStateException.
		val bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
			?: throw ExceptionUtil.withMessage(IllegalStateException(), "Could not decode image data")
		// EXIF data is read from the whole array, not just the first length bytes, and the stream
		// is closed once the reader is constructed.
		val exifReader = ByteArrayInputStream(data).use { inputStream ->
			ExifReader(
				inputStream
			)
		}
		val rotation = exifReader.orientation()
		if (rotation == 0) {
			return bitmap
		}
		val matrix = Matrix()
		// The orientation value is used directly as degrees; createBitmap then returns a new
		// bitmap whose width and height are swapped for 90 or 270.
		matrix.postRotate(rotation.toFloat())
		return Bitmap.createBitmap(
			bitmap,
			0,
			0,
			bitmap.width,
			bitmap.height,
			matrix,
			false
		)
	}

	/**
	 * Joins entries as key=value pairs separated by &, each side passed through urlEncode, in the
	 * map's iteration order; an empty map gives an empty string.
	 */
	fun toQueryString(map: Map<String, String>): String {
		val sb = StringBuilder()
		for (entry in map.entries) {
			if (sb.isNotEmpty()) {
				sb.append("&")
			}
			sb.append(urlEncode(entry.key))
			sb.append("=")
			sb.append(urlEncode(entry.value))
		}
		return sb.toString()
	}

	fun urlEncode(value: String): String {
		return try {
			// URLEncoder writes a space as + and a literal plus as %2B, so replacing + affects
			// only spaces; the later replacements leave ! ' ( ) ~ unescaped, e.g. "a b!" becomes
			// "a%20b!".
			URLEncoder.encode(value, "UTF-8")
				.replace("+", "%20")
				.replace("%21", "!")
				.replace("%27", "'")
				.replace("%28", "(")
				.replace("%29", ")")
				.replace("%7E", "~")
		} catch (e: UnsupportedEncodingException) {
			throw RuntimeException(e)
		}
	}

	/**
	 * These live for the whole process as members of the singleton, and hideProgress needs
	 * progressBar to be non-null whenever loadingDialog is.
	 */
	var loadingDialog: Dialog? = null
	var progressBar: ProgressBar? = null
	var messageView: TextView? = null

	/**
	 * 76 characters per line are 19 groups of four characters, built from 57 input bytes.
	 */
	private const val kOutputLineLength = 76


	/**
	 * Output is padded Base64 with a newline after every full line and after the last line, and
	 * empty input gives an empty array. For example, 4 bytes give one full group, two characters,
	 * two '=' and '\n', which fills a 9-byte array.
	 */
	fun base64Encode(input: ByteArray): ByteArray {
		val rawLength = input.size

		val codeTable = Base64Tables.encodeTable

		// Base64-encoded strings are padded to a multiple of 4 bytes.
		val outputLength = rawLength / 3 * 4 +
			(if ((rawLength % 3 > 0)) 4 else 0)

		// Linefeed characters (\n) are added at 76 characters per line.
		// (except the last line which may be shorter)
		val lines = (rawLength - 1) / 57 + 1
		// One newline is counted per started block of 57 input bytes; the guard matters for empty
		// input, where (0 - 1) / 57 + 1 would still give 1.
		val breakLength = (if (rawLength > 0) lines else 0)

		val output = ByteArray(outputLength + breakLength)

		var rawIx = 0
		var codeIx = 0
		// Counts the four-character groups left on the current line; at zero a newline is written
		// and the count restarts at 19.
		var lineCounter = kOutputLineLength / 4

		while (rawIx + 3 <= rawLength) {
			// Three bytes are packed into 24 bits, each masked with 0xff so negative bytes don't
			// sign-extend, then split into four 6-bit table indices.
			val x = input[rawIx].toInt() and 0xff shl 16 or
				(input[rawIx + 1].toInt() and 0xff shl 8) or
				(input[rawIx + 2].toInt() and 0xff)

			output[codeIx] = codeTable[(x shr 18) and 0x3f]
			output[codeIx + 1] = codeTable[(x shr 12) and 0x3f]
			output[codeIx + 2] = codeTable[(x shr 6) and 0x3f]
			output[codeIx + 3] = codeTable[x and 0x3f]

			codeIx += 4
			rawIx += 3
			if (--lineCounter == 0) {
				output[codeIx++] = 10
				lineCounter = kOutputLineLength / 4
			}
		}

		if (rawIx == rawLength - 1) {
			// One leftover byte is shifted left by 4 to make 12 bits, which gives two characters
			// and two '=' pads.
			val x = input[rawIx].toInt() and 0xff shl 4
			output[codeIx] = codeTable[(x shr 6) and 0x3f]
			output[codeIx + 1] = codeTable[x and 0x3f]
			output[codeIx + 2] = '='.toByte()
			output[codeIx + 3] = '='.toByte()
			output[codeIx + 4] = '\n'.toByte()
		} else if (rawIx == rawLength - 2) {
			// Two leftover bytes are shifted left by 2 to make 18 bits, which gives three
			// characters and one '='.
			val x = input[rawIx].toInt() and 0xff shl 10 or
				(input[rawIx + 1].toInt() and 0xff shl 2)
			output[codeIx] = codeTable[(x shr 12) and 0x3f]
			output[codeIx + 1] = codeTable[(x shr 6) and 0x3f]
			output[codeIx + 2] = codeTable[x and 0x3f]
			output[codeIx + 3] = '='.toByte()
			output[codeIx + 4] = '\n'.toByte()
		} else if (codeIx > 0) {
			// Terminate a non-empty line, except the special case of a zero-length input array (the output
			// also has zero lines then).
			// A line that was just completed already ends with a newline.
			if (lineCounter != kOutputLineLength / 4) {
				output[codeIx] = '\n'.toByte()
			}
		}

		return output
	}

	fun equalsNullable(left: Any?, right: Any?): Boolean {
		// The identity check covers two nulls; a null left with a non-null right is false, and
		// otherwise left's equals decides.
		return if (left === right) {
			true
		} else if (left == null) {
			false
		} else {
			left == right
		}
	}

	fun getOrCreateDatabaseHelper(
		refHolder: RefHolder,
		database: SQLiteDatabase
	): DatabaseHelper? {
		// The cached helper is reused only while it wraps an equal database, and otherwise it is
		// replaced. The cast throws if helper holds another type, and the result is never null.
		var databaseRef = refHolder.helper as DatabaseHelper?
		if (databaseRef == null || databaseRef.database != database) {
			databaseRef = DatabaseHelper(database).also {
				refHolder.helper = it
			}
		}
		return databaseRef
	}

	fun hideProgress() {
		if (loadingDialog != null) {
			// The bar is hidden at once, while DialogDismissTask runs 200 ms later on the Timer's
			// own thread, and that timer is cancelled after its single run.
			progressBar!!.clearAnimation()
			progressBar!!.visibility = View.INVISIBLE
			// Any exception from creating or scheduling the timer is swallowed, which leaves the
			// dialog shown.
			try {
				val task = DialogDismissTask()
				val timer = Timer("Timer")

				val delay = 200L

				// Schedule the task to be executed after the specified delay
				timer.schedule(object : TimerTask() {
					override fun run() {
						try {
							task.run()
						} finally {
							timer.cancel()
						}
					}
				}, delay)
			} catch (ignored: Exception) {
			}
		}
	}
}
