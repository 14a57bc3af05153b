package app.card.validation

import app.payment.card.ProcessReducer
import kotlin.jvm.internal.Lambda

/**
 * One shared instance; every call returns a new card form reducer.
 */
class InitialStateFactory constructor(arity: Int) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any {
        return ProcessReducer()
    }

    companion object {
        @JvmField
        val INSTANCE = InitialStateFactory(0)
    }
}
