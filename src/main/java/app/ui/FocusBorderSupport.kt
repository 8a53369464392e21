/*
 * Wraps composable content in a box that scales up and draws a border when focused, and, when
 * sharedState is true, makes it a focus target driven by confirm keys, clicks and long clicks.
 * focusableButton picks one border from focus, enabled, selected and ThemeStore.isNebulaTheme,
 * then chains scale, border and input modifiers onto the caller's modifier. A confirm-key press is
 * tracked by isPressed, longPressFired and longPressJob, which focus loss and key-up both reset
 * together. activeFocusBorder strokes a moving diagonal gradient whose offset is read only at draw
 * time.
 */
@file:JvmName("FocusBorderSupport")

package app.ui

import android.view.ViewConfiguration
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import app.theme3.ThemeStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Defaults to false; unless a provider sets it true, focusableButton adds no focus, key or click
 * handling, so onClick and onLongClick are never called.
 */
@JvmField val sharedState = staticCompositionLocalOf { false }

/**
 * ARGB colours paired index by index with stopPositions; both hold 16 entries and must stay equal
 * in length, since the brush indexes this array by stopPositions' indices.
 */
val argbColors = intArrayOf(
    0,
    0,
    449566177,
    -1714694687,
    -920071,
    -1999907359,
    449566177,
    0,
    0,
    617914430,
    -924469173,
    -2607,
    -420100245,
    1255448638,
    0,
    0
)

val stopPositions = floatArrayOf(
    0f, 0.06f, 0.13f, 0.21f, 0.26f, 0.32f, 0.39f, 0.45f, 0.54f, 0.61f, 0.69f, 0.75f, 0.81f, 0.88f, 0.94f, 1f
)

/**
 * content gets the current focus flag. With the defaults (enabled false, selected true), an
 * unfocused button gets the thin static outline.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun focusableButton(
    onClick: () -> Unit,
    modifier: Modifier,
    cornerRadius: Float,
    focusScale: Float = 1.025f,
    borderWidth: Float = 1.5f,
    selected: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = false,
    content: @Composable (Boolean) -> Unit
) {
    val isFocusable = sharedState.current
    // Set only by onFocusChanged, so it stays false when sharedState is false.
    val isFocused = remember { mutableStateOf(false) }
    // isPressed, longPressFired and longPressJob hold one confirm-key press from KeyDown through
    // the long-press timer to KeyUp.
    val isPressed = remember { mutableStateOf(false) }
    val longPressFired = remember { mutableStateOf(false) }
    val longPressJob = remember { mutableStateOf<Job?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Goes to focusScale over 90 ms when focused and back to 1f otherwise; 1.025f draws a 200 dp
    // button 205 dp wide, while graphicsLayer leaves its layout size unchanged.
    val scale by animateFloatAsState(
        targetValue = if (isFocused.value) focusScale else 1f,
        animationSpec = tween(durationMillis = 90),
        label = "focusScale"
    )
    val shape = remember(cornerRadius) { RoundedCornerShape(cornerRadius.dp) }
    val interactionSource = remember { MutableInteractionSource() }
    val isNebulaTheme = ThemeStore.isNebulaTheme

    // First match wins: focused, then enabled with Nebula, then enabled, then selected, else none.
    // Focus uses the multi-stop gradient only under Nebula; the two-colour accent gradient
    // otherwise.
    val borderModifier = when {
        isFocused.value -> {
            Modifier.activeFocusBorder(borderWidth, cornerRadius, isNebulaTheme)
        }

        enabled && isNebulaTheme -> Modifier.activeFocusBorder(borderWidth, cornerRadius, true)
        enabled -> {
            Modifier.border(
                borderWidth.dp,
                brush = androidx.compose.ui.graphics.SolidColor(
                    ThemeStore.accent.copy(alpha = 0.85f)
                ),
                shape = shape
            )
        }

        selected -> {
            Modifier.border(
                1.dp,
                brush = SolidColor(Color(if (isNebulaTheme) 0xFF232734 else 0xFF20283A)),
                shape = shape
            )
        }

        else -> Modifier
    }
    // graphicsLayer comes before the border, so the border scales with the box; input modifiers
    // are appended last.
    val combined = modifier
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .then(borderModifier)
        .let {
            if (isFocusable) {
                it.then(
                    Modifier
                        .onFocusChanged { state ->
                            isFocused.value = state.isFocused
                            // Losing focus cancels a pending long-press timer and clears both
                            // flags, so onLongClick cannot fire for an unfocused button and the
                            // next press starts clean.
                            if (!state.isFocused) {
                                longPressJob.value?.cancel()
                                longPressJob.value = null
                                isPressed.value = false
                                longPressFired.value = false
                            }
                        }
                        // Confirm keys: a short press clicks, holding past the long-press timeout long-clicks.
                        .onKeyEvent { event ->
                            val isConfirmKey = event.key == Key.DirectionCenter ||
                                event.key == Key.Enter ||
                                event.key == Key.NumPadEnter
                            if (!isFocused.value || !isConfirmKey) {
                                return@onKeyEvent false
                            }
                            when (event.type) {
                                KeyEventType.KeyDown -> {
                                    // Held keys repeat KeyDown; this guard starts the timer only
                                    // on the first one, while repeats are still consumed.
                                    if (!isPressed.value) {
                                        isPressed.value = true
                                        longPressFired.value = false
                                        if (onLongClick != null) {
                                            // The timer runs in the composition's scope, so it is
                                            // also cancelled when the button leaves the
                                            // composition.
                                            longPressJob.value = coroutineScope.launch {
                                                delay(ViewConfiguration.getLongPressTimeout().toLong())
                                                longPressFired.value = true
                                                onLongClick()
                                            }
                                        }
                                    }
                                    true
                                }

                                // Released before the timeout: the timer is cancelled with
                                // longPressFired false, so onClick runs. Held: the timer sets
                                // longPressFired and calls onLongClick, so onClick is skipped.
                                // With onLongClick null, every release clicks.
                                KeyEventType.KeyUp -> {
                                    longPressJob.value?.cancel()
                                    longPressJob.value = null
                                    val wasPressed = isPressed.value
                                    isPressed.value = false
                                    // wasPressed skips a KeyUp whose KeyDown this handler never
                                    // saw, such as a key pressed before this button gained focus.
                                    if (wasPressed && !longPressFired.value) {
                                        onClick()
                                    }
                                    true
                                }

                                else -> false
                            }
                        }
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onLongClick = onLongClick,
                            onClick = onClick
                        )
                        .focusable(interactionSource = interactionSource)
                )
            } else {
                it
            }
        }
    Box(
        modifier = combined,
        contentAlignment = Alignment.Center
    ) {
        content(isFocused.value)
    }
}

/**
 * selected picks the multi-stop argbColors gradient on a 3.8 s cycle; otherwise a primary,
 * secondary, primary accent gradient cycles in 2.2 s.
 */
@Composable
private fun Modifier.activeFocusBorder(
    borderWidth: Float,
    cornerRadius: Float,
    selected: Boolean
): Modifier {
    val transition = rememberInfiniteTransition(label = "activeFocusBorder")
    val phase = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = if (selected) 3_800 else 2_200,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "activeFocusBorderPhase"
    )
    val primary = ThemeStore.accent
    val secondary = ThemeStore.accent2
    // The phase is read while drawing, so the gradient moves without recomposing.
    return this.drawBehind {
        val strokePx = borderWidth.dp.toPx()
        // The stroke is centred on the rectangle's edge, so a half-width inset keeps it inside the
        // bounds: 1.5 dp at density 2 gives 3 px, a 1.5 px inset and a rect 3 px smaller each way.
        val inset = strokePx / 2f
        // For width 100 px, phase 0 gives start (-100, 0) to end (100, h); phase 0.5 gives (0, 0)
        // to (200, h). Mirror tiling fills the area outside that span.
        val shift = phase.value * size.width * 2f
        val start = Offset(shift - size.width, 0f)
        val end = Offset(shift + size.width, size.height)
        val brush = if (selected) {
            Brush.linearGradient(
                *Array(stopPositions.size) { index -> stopPositions[index] to Color(argbColors[index]) },
                start = start,
                end = end,
                tileMode = TileMode.Mirror
            )
        } else {
            Brush.linearGradient(
                colors = listOf(primary, secondary, primary),
                start = start,
                end = end,
                tileMode = TileMode.Mirror
            )
        }
        drawRoundRect(
            brush = brush,
            topLeft = Offset(inset, inset),
            size = Size(size.width - strokePx, size.height - strokePx),
            cornerRadius = CornerRadius(cornerRadius.dp.toPx()),
            style = Stroke(width = strokePx)
        )
    }
}
