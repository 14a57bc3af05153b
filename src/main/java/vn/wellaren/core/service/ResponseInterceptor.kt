package vn.wellaren.core.service

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets only answers of the payment server through to the converter: an answer with an empty body
 * becomes an error instead of a null result.
 */
class ResponseInterceptor(private val encryptionService: EncryptionService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful && response.body?.contentLength() == 0L) {
            response.close()
            throw java.io.IOException("Empty answer from merchant ${encryptionService.merchantId}")
        }
        return response
    }
}
