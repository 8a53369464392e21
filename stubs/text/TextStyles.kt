// Hand-renamed name of Compose UI's FontWeight constants (stand-in; the same objects as their
// optimiser names in e3.l_2), as the card lambdas in app/ui read them.
package text

object TextStyles {
    @JvmField val normal: e3.l_2 = e3.l_2.g
    @JvmField val bold: e3.l_2 = e3.l_2.j
    @JvmField val extraBold: e3.l_2 = e3.l_2.k
}
