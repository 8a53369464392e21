package textfield

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.ui2.drawCategoryChip
import com.cyratra.tv.data.AstraEnginePrefs

/**
 * The sports hub's tab row, after its tabs: kind 8 the mini-scoreboard switch ([owner] is the
 * context it is saved with), kind 9 the refresh ([owner] is the hub's refresh count, which
 * restarts the day's loading when it changes).
 */
class RowContentLambda(@JvmField val kind: Int, @JvmField val owner: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        content()
        return Unit
    }

    @Composable
    private fun content() {
        when (kind) {
            8 -> {
                val on = AstraEnginePrefs.sportsMiniScoreOn
                drawCategoryChip("Mini-placar", null, on, null) { AstraEnginePrefs.setSportsMiniScore(owner as Context, !on) }
            }
            else -> drawCategoryChip("Atualizar placares", null, false, null) { (owner as MutableIntState).intValue += 1 }
        }
    }
}
