// Hand-renamed name of Compose's FontWeight constants, as lowered Java names them (the same objects
// as their optimiser names in e3.l_2 where the card lambdas in app/ui read them).
package text

class TextStyles(weight: Int) : e3.l_2(weight) {
    companion object {
        @JvmField val SEMI_BOLD = TextStyles(600)
        @JvmField val BOLD = TextStyles(700)
        @JvmField val normal: e3.l_2 = e3.l_2.g
        @JvmField val bold: e3.l_2 = e3.l_2.j
        @JvmField val extraBold: e3.l_2 = e3.l_2.k
    }
}
