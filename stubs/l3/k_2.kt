// Optimiser name (stand-in): a text alignment (TextAlign) as lowered Java code builds it,
// `new l3.k_2(3)`; it holds the alignment's value.
package l3

class k_2(@JvmField val value: Int) {
    val textAlign: androidx.compose.ui.text.style.TextAlign get() = androidx.compose.ui.text.style.TextAlign(value)
}
