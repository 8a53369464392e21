// Hand-renamed names of Compose UI's Modifier and Alignment, as lowered Java names them: Modifier
// is the type every stand-in modifier has (p1.p_2 extends it), Alignment2 the empty modifier
// (Modifier.Companion), Alignment the row and column alignments, ComposedModifierKt.materialize
// the modifier as it is (nothing composed here).
package ui

interface Modifier : androidx.compose.ui.Modifier {
    fun then(other: Modifier): Modifier = (this as androidx.compose.ui.Modifier).then(other) as Modifier
}

interface Alignment2 : Modifier {
    companion object {
        @JvmField val INSTANCE: Alignment2 = androidx.compose.ui.Modifier as Alignment2
    }
}

interface VerticalAlignment

object Alignment {
    @JvmField val CENTER_VERTICALLY: VerticalAlignment = object : VerticalAlignment {}
    @JvmField val START: Any = androidx.compose.ui.Alignment.Start
}

object ComposedModifierKt {
    @JvmStatic fun materialize(modifier: Modifier, composer: Any?): Modifier = modifier
}
