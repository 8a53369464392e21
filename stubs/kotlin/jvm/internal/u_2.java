// Optimiser name of Kotlin's kotlin.jvm.internal.Ref.ObjectRef (stand-in): d is its element.
package kotlin.jvm.internal;

public final class u_2<T> {
    public T d;
}
