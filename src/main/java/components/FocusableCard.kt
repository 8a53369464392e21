package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.ThemeStore

/**
 * The settings' card: a focusable, clickable box that grows by [focusScale] while focused. A
 * focused or [selected] card gets the accent border of [borderWidth], any other a faint one; a
 * selected card is filled with the accent (the cards then draw dark text under Nebula).
 */
@Composable
fun FocusableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 12.dp,
    focusScale: Float = 1.02f,
    selected: Boolean = false,
    borderWidth: Dp = 1.5.dp,
    content: @Composable () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(cornerRadius)
    val border = if (focused || selected) {
        Modifier.border(borderWidth, ThemeStore.accent, shape)
    } else {
        Modifier.border(1.dp, Color(if (ThemeStore.isNebulaTheme) 0xFF232734 else 0xFF20283A), shape)
    }
    Box(
        modifier = modifier
            .scale(if (focused) focusScale else 1f)
            .then(border)
            .background(if (selected) ThemeStore.accent else ThemeStore.panel, shape)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
