// Hand-renamed name of AndroidX activity-compose's BackHandler file, as lowered code calls it:
// show(enabled, onBack, composer, changed, default) is BackHandler in lowered form, bit 1 of the
// default mask leaving enabled at its default (true). It hands on to the stand-in's BackHandler.
package app.ui

import androidx.activity.compose.BackHandler

object ChannelListView {
    @JvmStatic
    fun show(enabled: Boolean, onBack: Function0<*>, composer: Any?, changed: Int, default: Int) =
        BackHandler(if (default and 1 != 0) true else enabled) { onBack() }
}
