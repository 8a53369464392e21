// Stand-in for Compose foundation's interaction sources: a value handed to clickable and
// focusable (no interactions are emitted).
package androidx.compose.foundation.interaction

interface InteractionSource

class MutableInteractionSource : InteractionSource
