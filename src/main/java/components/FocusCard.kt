package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.focusableButton
import app.ui.sharedState

/** Whether focus cards take focus, keys and clicks; the focusable buttons' flag. */
val LocalFocusCardsEnabled: ProvidableCompositionLocal<Boolean> get() = sharedState

/** A focusable card that scales while focused: the focusable button. */
@Composable
fun FocusCard(
    onClick: () -> Any?,
    modifier: Modifier,
    cornerRadius: Dp,
    focusedScale: Float,
    content: @Composable () -> Unit,
) {
    focusableButton({ onClick() }, modifier, cornerRadius.value, focusedScale) { content() }
}
