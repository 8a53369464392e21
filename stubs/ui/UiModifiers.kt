// Hand-renamed names of Compose UI's Modifier and Alignment, as lowered Kotlin names them: the
// modifier type, the empty modifier, materialize (nothing to compose here) and the alignments.
package ui

typealias UiModifier = androidx.compose.ui.Modifier

object EmptyUiModifier {
    @JvmField val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object ModifierMaterializer {
    @JvmStatic fun materialize(modifier: androidx.compose.ui.Modifier, composer: Any?): androidx.compose.ui.Modifier = modifier
}

object Alignments {
    @JvmField val CENTER_VERTICALLY = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val START = androidx.compose.ui.Alignment.Start
    @JvmField val TOP_START = androidx.compose.ui.Alignment.TopStart
    @JvmField val CENTER_END = androidx.compose.ui.Alignment.CenterEnd
    @JvmField val CENTER_START = androidx.compose.ui.Alignment.CenterStart
}
