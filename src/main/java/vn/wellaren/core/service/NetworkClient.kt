/*
 * Downloads a URL with a blocking OkHttp call and decodes the body into a bitmap, returning any
 * exception as an error Observable instead of throwing it.
 */
package vn.wellaren.core.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

internal class NetworkClient private constructor(private val okHttpClient: OkHttpClient) {

    /**
     * The request runs when this method is called, not on subscription, so callers wrap it in
     * defer to choose when and where it runs.
     */
    fun fetchImage(imageUrl: String): Observable<Bitmap> {
        return try {
            val request = Request.Builder().url(imageUrl).build()
            val response = okHttpClient.newCall(request).execute()
            // use closes the response after decoding. An empty or undecodable body gives null,
            // which is reported as NullPointerException.
            return response.use { BitmapFactory.decodeStream(it.body?.byteStream()) }?.let { Observable.just(it) }?: Observable.error(NullPointerException())

        } catch (e: Exception) {
            Observable.error(e)
        }
    }

    companion object {
        @Volatile private var instance: NetworkClient? = null

        /**
         * The client passed on the first call is kept, and later arguments are ignored.
         */
        fun getInstance(okHttpClient: OkHttpClient): NetworkClient {
            return instance
                    ?: synchronized(NetworkClient::class.java) {
                        instance ?: NetworkClient(okHttpClient).also { instance = it }
                    }
        }
    }
}
