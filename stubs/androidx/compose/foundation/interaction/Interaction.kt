// Stand-in for Compose foundation interactions: a source that nothing emits into here.
package androidx.compose.foundation.interaction

interface Interaction

interface InteractionSource

class MutableInteractionSource : InteractionSource {
    suspend fun emit(interaction: Interaction) {}
    fun tryEmit(interaction: Interaction): Boolean = true
}
