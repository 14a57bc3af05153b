package app.card.validation

import app.payment.card.WrapperResult
import kotlin.jvm.internal.Lambda

/**
 * One shared instance; every call returns a new empty WrapperResult.
 */
class InitialStateFactory constructor(arity: Int) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any {
        return WrapperResult()
    }

    companion object {
        @JvmField
        val INSTANCE = InitialStateFactory(0)
    }
}
