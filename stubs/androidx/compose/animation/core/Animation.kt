// Stand-in for Compose animation: nothing moves; an animated value is its target at once, and
// an infinite transition holds its initial value.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember

interface Easing
object LinearEasing : Easing
object FastOutSlowInEasing : Easing

interface AnimationSpec<T>
class TweenSpec<T>(val durationMillis: Int, val delayMillis: Int, val easing: Easing) : AnimationSpec<T>
class InfiniteRepeatableSpec<T>(val animation: AnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T>

enum class RepeatMode { Restart, Reverse }

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

@Composable
fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = tween(),
    visibilityThreshold: Float = 0.01f,
    label: String = "FloatAnimation",
    finishedListener: ((Float) -> Unit)? = null,
): State<Float> {
    // Set to targetValue at once on each recomposition, ignoring animationSpec and
    // finishedListener; Compose animates toward the target.
    val state = remember { mutableFloatStateOf(targetValue) }
    state.floatValue = targetValue
    return state
}

class InfiniteTransition

@Composable
fun rememberInfiniteTransition(label: String = "InfiniteTransition") = remember { InfiniteTransition() }

/**
 * Stays at initialValue here; Compose's version keeps moving between initialValue and targetValue.
 */
@Composable
fun InfiniteTransition.animateFloat(
    initialValue: Float,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
    label: String = "FloatAnimation",
): State<Float> = remember { mutableFloatStateOf(initialValue) }
