// Optimiser name of a Compose lazy-layout internal (a frame callback) that only a lambda hub
// references.
package b0

class w_2(val target: Any?, val spec: q.c0_2, val fraction: kotlin.jvm.internal.Ref.FloatRef, val scope: Any?, val kind: Int)
