// Optimiser names of Compose foundation's gesture detectors, as compiled code calls them (with the
// continuation): s2.d detects taps, i0_2.f horizontal drags. The stand-in has no touch input, so a
// detector stays suspended until its pointer input block is cancelled.
package u

object s2 {
    @JvmStatic
    fun d(scope: Any?, onDoubleTap: Any?, onTap: Any?, continuation: Any?, mask: Int): Any? =
        kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object i0_2 {
    @JvmStatic
    fun f(scope: Any?, onDragStart: Any?, onDragEnd: Any?, onDrag: Any?, continuation: Any?, mask: Int): Any? =
        kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
