package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A hero banner button: the focus-border button, rounded by [radius], growing to [focusedScale]. */
@Composable
fun HeroActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    radius: Dp,
    focusedScale: Float,
    content: @Composable () -> Unit,
) = focusableButton(onClick, modifier, radius.value, focusedScale) { content() }
