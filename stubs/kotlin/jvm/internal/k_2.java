// Optimiser name of Kotlin's kotlin.jvm.internal.Intrinsics.Kotlin, the owner class that function
// references to local functions name (served for real as a plain marker class).
package kotlin.jvm.internal;

public final class k_2 {
    private k_2() {
    }
}
