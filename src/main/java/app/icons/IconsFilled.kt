package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the navigation, built once. */
object IconsFilled {
    /** The profile icon, built by the rail the first time it is drawn. */
    var accountCircleIcon: ImageVector? = null

    fun liveIcon() = ImageVector("LiveTv")

    fun historyIcon() = ImageVector("History")
}
