package ui

import io.reactivex.Single
import io.reactivex.functions.Function
import vn.wellaren.model.WellarenResponse

/**
 * Routes a response to [handleSuccess] when its code is 0 and it carries data,
 * otherwise to [handleFailure].
 */
abstract class ResponseMapper : Function<WellarenResponse<*>, Single<Any?>> {

    abstract fun handleSuccess(response: WellarenResponse<*>): Single<Any?>

    abstract fun handleFailure(response: WellarenResponse<*>): Single<Any?>

    override fun apply(t: WellarenResponse<*>): Single<Any?> {
        // A code of 0 with null data still goes to handleFailure, so handleSuccess always receives
        // non-null data.
        return if (t.code == 0 && t.data != null) {
            handleSuccess(t)
        } else {
            handleFailure(t)
        }
    }
}
