/*
 * Lets Retrofit service methods return an RxJava type that wraps WellarenResponse. get checks the
 * outer RxJava type, then the WellarenResponse parameter, and returns null for anything else so
 * that Retrofit asks the next factory. A matching call is built on the next adapter for Observable
 * of the data type. That adapter is wrapped in WellarenCallAdapter, which converts the result to
 * the declared type.
 */
package vn.wellaren.core.service

import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import vn.wellaren.model.WellarenResponse

class WellarenCallAdapterFactory private constructor() : CallAdapter.Factory()  {

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // For Single<WellarenResponse<User>> the raw type is Single, so isSingle and isRxType are
        // both true.
        val rawType = getRawType(returnType)
        val isFlowable = rawType == Flowable::class.java
        val isSingle = rawType == Single::class.java
        val isMaybe = rawType == Maybe::class.java
        val isRxType = isFlowable || isSingle || isMaybe
        val isCompletable = rawType == Completable::class.java

        if (rawType != Observable::class.java &&
                !isRxType &&
                !isCompletable) {
            // Returning null instead of throwing lets other factories handle plain Call or other
            // return types.
            return null
        }
        // A raw Observable or Flowable has no type argument, so the body type cannot be found.
        if (returnType !is ParameterizedType) {
            val name = when {
                isFlowable -> "Flowable"
                isSingle -> "Single"
                isMaybe -> "Maybe"
                isCompletable -> "Completable"
                else  -> "Observable"}
            throw IllegalStateException(name +
                    " return type must be parameterized"
                    + " as " + name + "<Foo> or " + name + "<? extends Foo>")
        }

        // For Observable<WellarenResponse<Foo>>, observableType is WellarenResponse<Foo> and dataType
        // below is Foo.
        val observableType = getParameterUpperBound(0, returnType)
        val responseType = getRawType(observableType)

        // Non-WellarenResponse bodies are left to other adapters.
        if (responseType != WellarenResponse::class.java) {
            return null
        }

        if (observableType !is ParameterizedType) {
            throw IllegalStateException("Response must be parameterized"
                    + " as Response<T>")
        }

        // In the Single example, dataType is User and delegateType is Observable<User>.
        val dataType = getParameterUpperBound(0, observableType)

        val delegateType = TypeToken.getParameterized(Observable::class.java, dataType)
        // nextCallAdapter skips this factory and takes the next one that can produce
        // Observable<User>. The delegate is always requested as Observable, whatever the declared
        // type, and the cast only fixes the generics.
        val delegateAdapter = retrofit.nextCallAdapter(this, delegateType.type, annotations) as CallAdapter<Any, Observable<Any>>
        // observableType is reported as the response type, so the body is converted as
        // WellarenResponse<Foo>.
        return WellarenCallAdapter<Any>(observableType, delegateAdapter, isFlowable, isSingle, isMaybe, isCompletable)
    }

    companion object {
        /**
         * The constructor is private, so instances come only from here.
         */
        fun create() = WellarenCallAdapterFactory()
    }
}
