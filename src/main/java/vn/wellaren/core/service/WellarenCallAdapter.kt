/*
 * Adapts a Retrofit call into the RxJava type the service method declares. Each WellarenResponse
 * first passes through result(), so reserved server codes and connection failures arrive as
 * errors.
 */
package vn.wellaren.core.service

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import vn.wellaren.model.WellarenResponse

internal class WellarenCallAdapter<T>(private val delegateType: Type,
                                   private val delegateAdapter: CallAdapter<T, Observable<T>> ,
                                   private val isFlowable : Boolean,
                                   private val isSingle : Boolean,
                                   private val isMaybe: Boolean,
                                   private val isCompletable: Boolean) : CallAdapter<T, Any> {

    override fun adapt(call: Call<T>): Any {
        // Each emitted item is the whole WellarenResponse, not its data, and result() may turn it
        // into an error.
        val result = delegateAdapter.adapt(call)
                .map { it as WellarenResponse<*> }
                .result()
        // The flags are checked in order, so only the first true one applies. singleOrError fails
        // if no response arrives, and ignoreElements keeps only the completion or the error.
        return if (isFlowable) {
            result.toFlowable(BackpressureStrategy.LATEST)
        } else if (isSingle) {
            result.singleOrError()
        } else if (isMaybe) {
            result.singleElement()
        } else if (isCompletable) {
            result.ignoreElements()
        } else {
            result
        }
    }

    override fun responseType(): Type {
        return delegateType
    }
}
