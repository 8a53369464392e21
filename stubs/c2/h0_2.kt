// Optimiser name of Compose UI's vector defaults (stand-in): a is the default fill type.
package c2

object h0_2 {
    @JvmField val a: Int = 0
}
