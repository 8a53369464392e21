// Hand-renamed names of Compose UI's LayoutCoordinates (stand-in): Coordinates is the type, and
// NodeCoordinates the node's, whose size is packed (width in the high half).
package app.coordinates

interface Coordinates

abstract class NodeCoordinates : Coordinates {
    @JvmField var size: Long = 0L
}
