/*
 * A zero-argument function that does nothing and returns Unit.
 */
package app.payment.mask

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

object UnitLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
