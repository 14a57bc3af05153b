/*
 * Creates a new subject on each invoke. Ids 0 and 1 give a BehaviorSubject, which replays its
 * latest item to new subscribers, and any other id gives a PublishSubject. The companion holds one
 * factory for each id from 0 to 3.
 */
package app.payment3

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SubjectFactory(val id: Int) : Function0<Any> {

    override fun invoke(): Any = when (id) {
        0 -> BehaviorSubject.create<Any>()
        1 -> BehaviorSubject.create<Any>()
        2 -> PublishSubject.create<Any>()
        else -> PublishSubject.create<Any>()
    }

    companion object {
        @JvmField val newBehaviorSubject = SubjectFactory(0)
        @JvmField val newBehaviorSubjectAlt = SubjectFactory(1)
        @JvmField val newPublishSubject = SubjectFactory(2)
        @JvmField val newPublishSubjectAlt = SubjectFactory(3)
    }
}
