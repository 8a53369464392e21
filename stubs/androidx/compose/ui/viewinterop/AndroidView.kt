// Stand-in for Compose UI's AndroidView: the view is made once by the factory (with the
// composition's context) and updated on each pass; an "AndroidView" node names its class. The view
// is not attached to a window.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    emitLayout("AndroidView", modifier, view.javaClass.simpleName)
}
