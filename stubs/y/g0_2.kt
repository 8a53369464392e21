// Optimiser name of Compose foundation-layout's LayoutWeightElement (stand-in): a named element.
package y

import androidx.compose.ui.Modifier

data class g0_2(val weight: Float, val fill: Boolean) : Modifier.Element
