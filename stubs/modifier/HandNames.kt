// Hand-renamed names of Compose UI's Modifier and Alignment (stand-in; see androidx/compose/ui), as
// the card lambdas in app/ui declare them: Modifier is what every stand-in modifier is (p1.p_2
// extends it), Alignment2.INSTANCE the empty Modifier, Alignment the Box alignments (BoxAlignment)
// and Start, and ComposedModifierKt.composed materializes a modifier (nothing to do here).
package modifier

interface Modifier : androidx.compose.ui.Modifier

interface Alignment2 : Modifier {
    companion object {
        @JvmField val INSTANCE: Alignment2 = androidx.compose.ui.Modifier as Alignment2
    }
}

class BoxAlignment(@JvmField val alignment: androidx.compose.ui.Alignment)

object Alignment {
    @JvmField val topStart = BoxAlignment(androidx.compose.ui.Alignment.TopStart)
    @JvmField val topEnd = BoxAlignment(androidx.compose.ui.Alignment.TopEnd)
    @JvmField val center = BoxAlignment(androidx.compose.ui.Alignment.Center)
    @JvmField val bottomStart = BoxAlignment(androidx.compose.ui.Alignment.BottomStart)
    @JvmField val bottomCenter = BoxAlignment(androidx.compose.ui.Alignment.BottomCenter)
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}

object ComposedModifierKt {
    @JvmStatic fun composed(modifier: Modifier, composer: Any?): Modifier = modifier
}
