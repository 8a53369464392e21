package app.ui2

import android.content.Context
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.sports.SportsEngine

/** The sports hub's team click (kind 17, the teams tab): makes the team a favourite, or no longer one. */
class PreferenceSetterAction(private val context: Context, private val kind: Int) : o6.c_2 {
    override fun invoke(team: Any?): Any? {
        AstraEnginePrefs.toggleFavoriteTeam(context, SportsEngine.normalize((team as SportsEngine.SportTeam).name))
        return Unit
    }
}
