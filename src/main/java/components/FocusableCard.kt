package components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.ThemeStore
import app.ui.focusableButton

/**
 * The settings' card: the focusable button with corners of [cornerRadius], growing by
 * [focusScale] while focused; a [selected] card gets the accent border and is filled with the
 * accent (the cards then draw dark text under Nebula).
 */
@Composable
fun FocusableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    focusScale: Float = 1.025f,
    selected: Boolean = false,
    borderWidth: Dp = 1.5.dp,
    content: @Composable () -> Unit,
) {
    val fill = modifier.background(if (selected) ThemeStore.accent else ThemeStore.panel, RoundedCornerShape(cornerRadius))
    focusableButton(onClick, fill, cornerRadius.value, focusScale, borderWidth.value, enabled = selected) { content() }
}
