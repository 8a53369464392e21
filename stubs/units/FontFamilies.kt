// Hand-renamed name of Compose's sp text units, as lowered Java names them (packed TextUnit longs).
package units

object FontFamilies {
    @JvmStatic fun sp(value: Int): Long = i4.d_2.E(value)
    @JvmStatic fun spDecimal(value: Double): Long = i4.d_2.D(value)
}
