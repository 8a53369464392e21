// Hand-renamed name of Compose foundation's rounded shape, as the sports overlay hub names it.
package app.shapes

object RoundedShapes {
    @JvmStatic fun rounded(radius: Float) = shapes.RoundedShapes.rounded(radius)
}
