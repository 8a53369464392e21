// Optimiser name of Kotlin's Continuation (served for real): the interface decompiled coroutine
// bodies take their completion as; it is a real Continuation, so kotlinx can resume it.
package d6

interface c_2 : kotlin.coroutines.Continuation<Any?>
