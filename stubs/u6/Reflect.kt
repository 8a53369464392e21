// Optimiser name of kotlin.reflect.KFunction (served for real), and the base of the compiler's
// bound method references that lowered code constructs (arity, receiver, owner class, name,
// signature, flags): invoking one calls that method on the receiver.
package u6

import kotlin.jvm.internal.FunctionReferenceImpl

/** KFunction under the name lowered code casts references to (the references are KFunctions). */
interface e_2

abstract class BoundMethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), e_2 {

    protected fun invokeMethod(vararg args: Any?): Any? {
        val target = boundReceiver
        val method = target.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
        return method.invoke(target, *args) ?: Unit
    }
}

/** KProperty0 under the name PropertyRefGetter implements (its base, PropertyReference0, is one). */
interface g_2

/** KCallable, the reflected form a property reference returns. */
typealias b_2 = kotlin.reflect.KCallable<*>
