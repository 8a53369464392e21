// Hand-renamed name of Compose UI's Offset (stand-in: androidx/compose/ui/geometry).
package geometry

typealias PointOffset = androidx.compose.ui.geometry.Offset
