package app.rx

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs an API call off the main thread and hands its answer back on it. */
object ApiCalls {
    @JvmStatic
    fun <T> prepare(call: Single<T>): Single<T> =
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
