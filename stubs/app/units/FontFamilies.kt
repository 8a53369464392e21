// Hand-renamed name of Compose UI's sp unit, as the sports overlay hub names it (i4.d_2.E).
package app.units

object FontFamilies {
    @JvmStatic fun sp(value: Int): Long = i4.d_2.E(value)
}
