// Optimiser name of Compose foundation-layout's InlineClassHelper (stand-in): a throws the
// IllegalArgumentException a failed requirement gives.
package z

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
