package app.ui2

/** The visualizer's ‹ (back = 1) and › (back = 0) buttons: step the effect and count the switch. */
class VisualizerStepAction(
    private val autoCycle: y0.a1_2<Any?>,
    private val effectIndex: y0.y0_2,
    private val switchCount: y0.y0_2,
    private val back: Int,
) : o6.a_2 {
    override fun invoke(): Any? {
        shiftVisualizer(if (back == 1) -1 else 1, effectIndex, switchCount)
        return Unit
    }
}
