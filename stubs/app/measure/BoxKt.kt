// Hand-renamed name of a Compose UI modifier that hands its listener what it observes on the
// node; which one is not known from its one caller, so here it is kept as a named element.
package app.measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.named

object BoxKt {
    @JvmStatic fun observe(modifier: Modifier, listener: (Any?) -> Any?): Modifier = modifier.named("observe", listener)
}
