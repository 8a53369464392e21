package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.focusableButton

/** A button as the app draws them: the focus-border button, with corners of [cornerRadius]. */
@Composable
fun TvButton(onClick: () -> Unit, modifier: Modifier, cornerRadius: Dp, content: @Composable () -> Unit) {
    focusableButton(onClick, modifier, cornerRadius.value) { content() }
}
