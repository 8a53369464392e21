// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package i4

import androidx.compose.runtime.unsupportedInternal

object k_2 {
    @JvmStatic fun h0(value: Long): Long = unsupportedInternal()
    @JvmStatic fun r(request: Any?, first: Any?, count: Int, last: Any?): List<Any?> = unsupportedInternal()
    @JvmStatic fun p0(reader: Any?, group: Int, slot: Int?): List<Any?> = unsupportedInternal()
}
