// Hand-renamed names of Compose UI's Modifier, its companion, the alignments and materialize, as
// the sports overlay hub names them under an app. prefix (see androidx/compose/ui).
package app.modifier

typealias Modifier = androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val instance: Modifier = androidx.compose.ui.Modifier
}

object ModifierMaterializer {
    @JvmStatic fun materialize(modifier: Modifier, composer: Any?): Modifier = modifier
}

object Alignment {
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val end: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.End
}
