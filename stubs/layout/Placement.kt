// Hand-renamed names of Compose UI's Placeable and its PlacementScope, referenced only from the
// c_2 lambda hub's offset placement: compiled, not run (the stand-in places nothing).
package layout

import androidx.compose.runtime.unsupportedInternal

abstract class Placeable

abstract class PlacementScope {
    companion object {
        @JvmStatic fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int): Unit = unsupportedInternal()
        @JvmStatic fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int): Unit = unsupportedInternal()
    }
}
