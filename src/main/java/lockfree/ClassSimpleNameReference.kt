/*
 * A bound zero-argument property reference whose computeReflected returns the reference itself
 * rather than a separately reflected callable.
 */
package lockfree

class ClassSimpleNameReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags), Function0<Any?> {
    public override fun computeReflected(): kotlin.reflect.KCallable<*> {
        return this
    }

    // Simple class name of the bound receiver
    public override fun invoke(): Any? {
        return receiver.javaClass.simpleName
    }
}
