// Hand-renamed names of Compose's FontWeight constants, as lowered Kotlin names them.
package fonts

object FontWeights {
    @JvmField val STATION_TITLE = e3.l_2(600)
    @JvmField val CARD_TITLE = e3.l_2(600)
    @JvmField val BADGE = e3.l_2(700)
    @JvmField val LABEL = e3.l_2(500)
}
