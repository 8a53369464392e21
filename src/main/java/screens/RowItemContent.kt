package screens

import androidx.compose.runtime.MutableState
import app.ui2.OptionItem
import com.cyratra.tv.data.MediaItemData

/**
 * A lazy list's item content, one class for several kinds. Kind 0, a row of the dual-view picker
 * (SportsUiLambda kind 9), is the one written here: the channel's name, marked when it is the
 * current second channel; a click hands the channel to the pick callback and closes the picker.
 */
class RowItemContent(
    @JvmField val items: List<*>,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    constructor(items: List<*>, second: Any?, third: Any?, fourth: Any?) : this(items, second, third, fourth, -1)
    constructor(items: List<*>, second: Any?, third: Any?, kind: Int) : this(items, second, third, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?): Any? {
        if (kind != 0) throw IllegalStateException("RowItemContent kind $kind is not built")
        val channel = items[(index as Number).toInt()] as MediaItemData
        val onPick = second as (Any?) -> Any?
        val picker = fourth as MutableState<Any?>
        OptionItem(channel.name, {
            onPick(channel)
            picker.value = null
        }, selected = channel.id == (third as MediaItemData?)?.id)
        return Unit
    }
}

/** A rail's item content; its kinds are not built yet. */
class RailItemContent(
    @JvmField val items: List<*>,
    @JvmField val viewModel: Any?,
    @JvmField val onItemClick: Any?,
    @JvmField val railState: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?): Any? = throw IllegalStateException("RailItemContent is not built")
}

/** Composables shared by the screens' lists. */
object ScreenComposables {
    /** The entry an empty list shows; it is not built yet. */
    @JvmField
    val emptyListContent: Function3<Any?, Any?, Any?, Any?> = j1.g_2(0, false, { _: Any?, _: Any?, _: Any? ->
        throw IllegalStateException("ScreenComposables.emptyListContent is not built")
    })
}
