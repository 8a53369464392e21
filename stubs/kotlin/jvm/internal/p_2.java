// Optimiser name of Kotlin's kotlin.jvm.internal.PropertyReference0 (served for real): the base of
// the project's bound property references (receiver, owner, name, signature, flags).
package kotlin.jvm.internal;

public abstract class p_2 extends PropertyReference0 {
    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
