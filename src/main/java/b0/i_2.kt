package b0

/**
 * A merged lambda class filed under a library package; [kind] picks the body. Only kind 20 is
 * built: the radio visualizer's AUTO button, which turns the automatic effect change on or off
 * and counts the switch (restarting the wait).
 */
class i_2(private val kind: Int, private val first: Any?, private val second: Any?) : o6.a_2 {
    override fun invoke(): Any? {
        val autoCycle = first as y0.a1_2<Any?>
        autoCycle.value = autoCycle.value != true
        val switchCount = second as y0.y0_2
        switchCount.intValue = switchCount.intValue + 1
        return Unit
    }
}
