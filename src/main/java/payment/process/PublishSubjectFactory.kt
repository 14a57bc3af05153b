/*
 * Returns a new PublishSubject on every call; nothing is cached or shared.
 */
package payment.process

import io.reactivex.subjects.PublishSubject

object PublishSubjectFactory : () -> PublishSubject<Any> {
    override fun invoke(): PublishSubject<Any> {
        return PublishSubject.create()
    }
}
