// Hand-renamed names of Compose UI's LayoutCoordinates (stand-in): Coordinates is the type, and
// NodeCoordinates (NodeCoordinates.java) the node's, whose size is packed (width in the high half).
package app.coordinates

interface Coordinates
