// Optimiser name of Compose UI's ComposeView (stand-in; see androidx/compose/ui/platform).
package q2

import android.content.Context

open class l1_2(context: Context) : androidx.compose.ui.platform.ComposeView(context)
