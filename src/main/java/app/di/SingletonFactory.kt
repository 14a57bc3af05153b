/*
 * Three shared instances build, by kind, a CompositeDisposable, a configured Gson or a
 * PageScaleHolder.
 */
package app.di

import app.ui.widget.PageScaleHolder
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Lambda
import provider.ValueProvider

class SingletonFactory(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), ValueProvider {

    companion object {
        val disposablesFactory = SingletonFactory(0, 0)
        val gsonFactory = SingletonFactory(0, 1)
        val storageFactory = SingletonFactory(0, 2)
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> CompositeDisposable()
            // This Gson handles only fields marked with @Expose and formats dates in the given
            // pattern. It also allows NaN and infinities, leaves HTML characters unescaped and
            // parses leniently.
            1 -> GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .excludeFieldsWithoutExposeAnnotation()
                .serializeSpecialFloatingPointValues()
                .disableHtmlEscaping()
                .setLenient()
                .create()
            else -> PageScaleHolder()
        }
    }

}
