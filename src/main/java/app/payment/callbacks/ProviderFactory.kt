/*
 * Function objects that return a new main-looper Handler or a new PublishSubject on every invoke,
 * chosen by kind. The three shared instances cover kinds 0, 1 and 2; kinds 1 and 2 both build a
 * PublishSubject.
 */
package app.payment.callbacks

import android.os.Handler
import android.os.Looper
import io.reactivex.subjects.PublishSubject

internal class ProviderFactory private constructor(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Handler(Looper.getMainLooper())
            1 -> PublishSubject.create<Any>()
            else -> PublishSubject.create<Any>()
        }
    }

    companion object {
        @JvmField
        val mainThreadHandler: ProviderFactory = ProviderFactory(0)

        @JvmField
        val publishSubject: ProviderFactory = ProviderFactory(1)

        @JvmField
        val fallbackSubject: ProviderFactory = ProviderFactory(2)
    }
}
