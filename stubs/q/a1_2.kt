// Optimiser name of a merged class of Compose foundation's small one-argument lambdas (stand-in);
// [kind] picks which. Kind 11 is a drag detector's default onDragStart, which does nothing;
// kind 29 is the dual-view picker's channel key (SportsUiLambda kind 9), the channel's id.
package q

import androidx.compose.runtime.unsupportedInternal

class a1_2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> Unit
        29 -> (value as com.cyratra.tv.data.MediaItemData).id
        else -> unsupportedInternal()
    }
}
