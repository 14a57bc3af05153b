/*
 * Signs outgoing OkHttp request bodies. The body is read out as a UTF-8 string, and
 * EncryptionService computes a checksum of it. The original JSON, that checksum and the merchant
 * id are then wrapped into a request object that replaces the body. Requests without a body, or
 * whose checksum is empty, pass through unchanged.
 */
package vn.wellaren.core.service

import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import vn.wellaren.core.helper.GsonProvider
import vn.wellaren.model.Authorize
import vn.wellaren.model.AuthorizeRequest

@Keep
internal class AuthorizeInterceptor(
        private val encryptionService: EncryptionService
) : Interceptor {
    private val gson: Gson = GsonProvider.getInstance()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val body = originalRequest.body
        return if (body != null) {
            val json: String = bodyToString(body)
            val checksum = encryptionService.checksum(json)
            if (checksum.isEmpty()) {
                chain.proceed(originalRequest)
            } else {
                val authorize = Authorize.create(checksum, encryptionService.merchantId)
                val authorizeRequest = AuthorizeRequest.create(authorize, json)

                // The rebuilt request is sent as POST with the original body's content type,
                // whatever method the original request used.
                val request = originalRequest.newBuilder()
                        .post(gson.toJson(authorizeRequest).toRequestBody(body.contentType()))
                        .build()
                chain.proceed(request)
            }
        } else {
            chain.proceed(originalRequest)
        }
    }

    companion object {
        /**
         * Serializes the body into an in-memory buffer and decodes it as UTF-8. An IOException
         * yields an empty string, which is then checksummed like any other JSON.
         */
        private fun bodyToString(body: RequestBody): String {
            val buffer = Buffer()
            return try {
                body.writeTo(buffer)
                buffer.readUtf8()
            } catch (ignored: IOException) {
                ""
            }
        }
    }
}
