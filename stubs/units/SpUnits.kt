// Hand-renamed name of Compose's sp text units, as lowered Kotlin names them (packed TextUnit longs).
package units

object SpUnits {
    @JvmStatic fun fromInt(value: Int): Long = i4.d_2.E(value)
    @JvmStatic fun fromDouble(value: Double): Long = i4.d_2.D(value)
}
