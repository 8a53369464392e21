// Optimiser name of Kotlin's CoroutineSingletons: the marker decompiled coroutine bodies return
// when they suspend. Java code keeps it in locals of this type, so it is its own constant; the
// calls that hand on to kotlinx (y6.z_2.g) and the coroutine stand-in (f6.i_2) translate between
// it and Kotlin's own marker.
package e6

enum class a_2 { COROUTINE_SUSPENDED }
