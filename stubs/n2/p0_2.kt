// Optimiser name of Compose UI's MeasurePolicy (stand-in; see androidx/compose/ui/layout).
package n2

interface p0_2 : androidx.compose.ui.layout.MeasurePolicy
