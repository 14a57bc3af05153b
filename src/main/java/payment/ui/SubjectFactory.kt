/*
 * Each call returns a new BehaviorSubject, and every kind, including all three companion
 * instances, produces the same plain subject.
 */
package payment.ui

import io.reactivex.subjects.BehaviorSubject

class SubjectFactory(val kind: Int) : () -> BehaviorSubject<Any> {
    companion object {
        val BEHAVIOR_DEFAULT = SubjectFactory(0)
        val BEHAVIOR_SECOND = SubjectFactory(1)
        val BEHAVIOR_THIRD = SubjectFactory(2)
    }

    override fun invoke(): BehaviorSubject<Any> = when (kind) {
        0 -> BehaviorSubject.create()
        1 -> BehaviorSubject.create()
        else -> BehaviorSubject.create()
    }
}
