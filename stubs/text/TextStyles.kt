// Hand-renamed name of Compose's FontWeight constants, as lowered Java names them.
package text

class TextStyles(weight: Int) : e3.l_2(weight) {
    companion object {
        @JvmField val SEMI_BOLD = TextStyles(600)
        @JvmField val BOLD = TextStyles(700)
    }
}
