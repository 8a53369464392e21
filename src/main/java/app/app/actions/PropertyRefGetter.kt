/*
 * Reads a property through a reference object: variants 0 and 1 both return value from the
 * receiver cast to o2_2, and any other variant returns the receiver's simple class name.
 */
package app.actions

import y0.o2_2

class PropertyRefGetter(arity: Int, val variant: Int, c: Class<*>, owner: Any?, name: String, signature: String) :
    kotlin.jvm.internal.p_2(owner, c, name, signature, arity), u6.g_2 {

    override fun invoke(): Any? = get()

    override fun get(): Any? {
        return when (variant) {
            0 -> (receiver as o2_2<*>).value
            1 -> (receiver as o2_2<*>).value
            else -> receiver.javaClass.simpleName
        }
    }

    public override fun computeReflected(): u6.b_2 {
        return this
    }
}
