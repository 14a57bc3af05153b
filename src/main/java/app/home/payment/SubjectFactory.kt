/*
 * Each call creates a fresh RxJava subject. Kind 0 gives a PublishSubject, which replays nothing,
 * and any other kind gives a BehaviorSubject, which replays its latest value.
 */
package app.home.payment

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class SubjectFactory(val kind: Int) : Function0<Any> {
    companion object {
        val publishFactory = SubjectFactory(0)
        val behaviorFactory = SubjectFactory(1)
    }

    override operator fun invoke(): Any = when (kind) {
        0 -> PublishSubject.create<Any>()
        else -> BehaviorSubject.create<Any>()
    }
}
