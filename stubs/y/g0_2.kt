// Optimiser name of Compose foundation-layout's layout-weight element (stand-in): the
// Modifier.weight(weight, fill) of a Row or Column child, a plain named element here.
package y

import androidx.compose.ui.Modifier

class g0_2(val weight: Float, val fill: Boolean) : Modifier.Element {
    override fun toString() = "weight($weight)"
}
