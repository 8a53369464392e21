// Hand-renamed name of Compose UI's sp sizes (stand-in; see androidx/compose/ui/unit), as the card
// lambdas in app/ui make them: a TextUnit's packed value.
package unit

import androidx.compose.ui.unit.spOf as sp

object FontFamilies {
    @JvmStatic fun spOf(value: Float): Long = sp(value).packedValue
    @JvmStatic fun spOfDouble(value: Double): Long = sp(value.toFloat()).packedValue
}
