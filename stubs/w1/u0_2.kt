// Optimiser name of Compose UI graphics' SolidColor (stand-in), over a packed colour.
package w1

class u0_2(@JvmField val a: Long)
