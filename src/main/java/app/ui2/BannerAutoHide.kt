package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Esconde o estado visível após 4,5 s se o contador não mudou nesse tempo.
 */
class BannerAutoHide(
    private val bannerVisible: MutableState<Boolean>,
    private val counter: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the banner is already hidden, this returns at once without waiting.
        if (!bannerVisible.value) return
        // Any counter change during the 4500 ms wait keeps the banner visible. Visibility is
        // checked again because it may have changed meanwhile.
        val token = counter.intValue
        delay(4500)
        if (bannerVisible.value && counter.intValue == token) {
            bannerVisible.value = false
        }
    }
}
