// Stand-in for Compose UI's MeasurePolicy: nothing is measured; a policy only names the kind of
// node it lays out ("Box", "Row", "Column", ...), which the node takes when the policy is set.
package androidx.compose.ui.layout

interface MeasurePolicy {
    val kind: String get() = "Layout"
}

enum class ContentScale { Crop, Fit, FillBounds, FillWidth, FillHeight, Inside, None }
