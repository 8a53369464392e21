// Hand-renamed name of Compose UI's LayoutCoordinates (stand-in: androidx/compose/ui/layout).
package layout

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
