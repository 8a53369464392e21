// Optimiser name of Compose foundation-layout's inline-class helper (stand-in): a throws the
// IllegalArgumentException that a failed requirement gives.
package z

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
