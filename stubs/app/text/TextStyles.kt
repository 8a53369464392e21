// Hand-renamed name of Compose's FontWeight constants, as the sports overlay hub names them (the
// same objects as e3.l_2's).
package app.text

object TextStyles {
    @JvmField val semiBold: e3.l_2 = e3.l_2.i
    @JvmField val bold: e3.l_2 = e3.l_2.j
}
