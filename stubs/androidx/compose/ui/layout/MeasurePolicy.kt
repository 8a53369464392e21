// Stand-in for Compose UI's MeasurePolicy: nothing is measured; a policy only names the kind of
// node it lays out ("Box", "Row", "Column", ...), which the node takes when the policy is set.
package androidx.compose.ui.layout

interface MeasurePolicy {
    val kind: String get() = "Layout"
}

enum class ContentScale { Crop, Fit, FillBounds, FillWidth, FillHeight, Inside, None }

/** A child a measure policy measures; nothing is measured here, so it carries nothing. */
interface Measurable

/** What a measure policy measures in: it only tells the layout direction. */
interface MeasureScope {
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection
}

/** A measured child, placed in a PlacementScope; it has no size here. */
abstract class Placeable {
    abstract class PlacementScope
}
