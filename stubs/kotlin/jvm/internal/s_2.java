// Optimiser name of Kotlin's kotlin.jvm.internal.Ref.IntRef (d is its element), as DispatchTask
// kind 4 reads it: a type to compile against, not run.
package kotlin.jvm.internal;

public final class s_2 {
    public int d;
}
