package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.catalog.CatalogViewModel
import app.catalog.LivePlayerRoute
import com.cyratra.tv.data.MediaItemData

class ChannelSettingsHandler(
    private val viewModel: CatalogViewModel?,
    private val selection: MutableState<Any?>?,
    private val kind: Int
) : (Any?) -> Unit, () -> Unit {
    private var tab: MutableIntState? = null

    /** The sports hub's kinds 3 and 4 (its live and where-to-watch tabs): a click goes to its channels tab. */
    constructor(tab: MutableIntState, kind: Int) : this(null, null, kind) {
        this.tab = tab
    }

    override fun invoke() {
        tab!!.intValue = 6
    }

    /**
     * kind 0 expects a Float and any other kind a MediaItemData. Any other type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Tamanho da fonte
                selection!!.value = arg as Float
                viewModel!!.fontScaleState.floatValue = ClampUtil.clamp(arg, 0.9f, 1.35f)
                // The preference is read back from the state, so it stores the clamped value
                // rather than arg.
                viewModel.repository.preferences.setUiFontScale(viewModel.fontScaleState.floatValue)
            }
            else -> {
                // Canal escolhido: limpa a seleção e abre o item.
                val item = arg as MediaItemData
                // The selection is cleared before navigating away.
                selection!!.value = null
                viewModel!!.navigateTo(LivePlayerRoute(item))
            }
        }
    }
}
