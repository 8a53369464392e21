package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the navigation, built once. */
object IconsFilled {
    /** The profile icon, built by the rail the first time it is drawn. */
    var accountCircleIcon: ImageVector? = null

    /** The muted-volume icon, built by the volume gesture the first time the volume reaches 0. */
    @JvmField var volumeOff: ImageVector? = null

    fun liveIcon() = ImageVector("LiveTv")

    fun historyIcon() = ImageVector("History")
}
