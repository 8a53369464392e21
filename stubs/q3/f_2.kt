// Optimiser name of merged statics (stand-in): material icon getters (z Settings, q Replay10,
// w Pause, x PlayArrow, s) and icon caches (a_3, j, r); and, referenced only by a lambda hub, the
// clamps k and j.
package q3

import androidx.compose.runtime.unsupportedInternal
import androidx.compose.material.icons.materialIcon

object f_2 {
    @JvmField var a_3: c2.f_2? = null
    @JvmField var j: c2.f_2? = null
    /** A built icon kept once made (Outlined.Leaderboard, by the match center). */
    @JvmField var r: c2.f_2? = null
    @JvmStatic fun z(): c2.f_2 = materialIcon("Filled.Settings")
    @JvmStatic fun q(): c2.f_2 = materialIcon("Filled.Replay10")
    @JvmStatic fun w(): c2.f_2 = materialIcon("Filled.Pause")
    @JvmStatic fun x(): c2.f_2 = materialIcon("Filled.PlayArrow")
    @JvmStatic fun s(): c2.f_2 = materialIcon("q3.f_2.s")

    @JvmStatic fun k(value: Int, min: Int, max: Int): Int = unsupportedInternal()
    @JvmStatic fun j(value: Float, min: Float, max: Float): Float = unsupportedInternal()
    @JvmStatic fun r(): c2.f_2 = materialIcon("q3.f_2.r")
}
