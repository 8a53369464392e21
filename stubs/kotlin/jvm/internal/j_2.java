// Optimiser name of Kotlin's kotlin.jvm.internal.FunctionReferenceImpl (served for real): the base
// of the project's function-reference classes (arity, owner, name, signature, flags).
package kotlin.jvm.internal;

public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
