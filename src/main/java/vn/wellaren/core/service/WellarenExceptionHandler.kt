/*
 * Adds result() to a stream of WellarenResponse values. It turns reserved server codes into typed
 * errors and connection-level failures into NetworkUnavailableException.
 */
package vn.wellaren.core.service

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException
import vn.wellaren.model.CommonException
import vn.wellaren.model.InternalServerErrorException
import vn.wellaren.model.NetworkUnavailableException
import vn.wellaren.model.WellarenResponse
import vn.wellaren.model.UnauthorizedErrorException
import vn.wellaren.model.UnderMaintenanceException

internal fun Observable<WellarenResponse<*>>.result() : Observable<WellarenResponse<*>> {
    // The onErrorResumeNext below also sees errors raised in this flatMap; they match none of its
    // cases and pass through. An HTTP error status is treated as network unavailable, like unknown
    // hosts and refused connections, while other exceptions such as timeouts are passed on
    // unchanged.
    return this.flatMap({
        // Server result codes that are turned into errors
        when(it.code) {
            // Codes 9000, 9001, 9002 and 9026 become errors, and any other code passes through
            // unchanged.
            9000 -> Observable.error(InternalServerErrorException)
            9001 -> Observable.error(UnderMaintenanceException)
            9002 -> Observable.error(UnauthorizedErrorException)
            // A 9026 response with no message gets an empty message.
            9026 -> Observable.error(CommonException(message = it.message ?: "" ))
            else ->  Observable.just(it)
        }
    })
            .onErrorResumeNext(Function { t ->
            when (t) {
                is UnknownHostException, is ConnectException, is HttpException -> Observable.error(NetworkUnavailableException as Throwable)
                else -> Observable.error<WellarenResponse<*>>(t)
            }
        })

}
