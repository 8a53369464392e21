// Stand-in for Compose UI's Dialog: a "Dialog" node in the same tree (no window of its own); back
// dismisses it when its properties say so, through the activity's back dispatcher.
package androidx.compose.ui.window

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

@Composable
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    BackHandler(enabled = properties.dismissOnBackPress) { onDismissRequest() }
    emitLayout("Dialog", Modifier) { content() }
}
