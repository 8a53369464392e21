package app.ui

import androidx.compose.runtime.Composable

/** The movie details' playback prompt. */
object MovieCardsKt2 {
    /** Continue ([onPlay]) or start again ([onRestart]) [name], [fraction] watched: the resume prompt. */
    @Composable
    fun showPlaybackDialog(name: String, fraction: Float, watched: Boolean, hasProgress: Boolean, onPlay: () -> Unit, onRestart: () -> Unit, onClose: () -> Unit) {
        UiComponents.ResumeDialog(title = name, hours = fraction, isTv = watched, isSerie = hasProgress, onContinue = onPlay, onRestart = onRestart, onDismiss = onClose)
    }
}
