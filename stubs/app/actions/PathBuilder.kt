// Hand-renamed name of Compose UI's vector PathBuilder, placed in a project package: the same
// commands as its optimiser name a0.c0_2, which records them in nodes.
package app.actions

class PathBuilder(capacity: Int) {
    private val builder = a0.c0_2(capacity)

    val nodes: java.util.ArrayList<Any?> get() = builder.e

    fun moveTo(x: Float, y: Float) = builder.y(x, y)
    fun lineTo(x: Float, y: Float) = builder.w(x, y)
    fun lineToRelative(dx: Float, dy: Float) = builder.x(dx, dy)
    fun horizontalLineToRelative(dx: Float) = builder.H(dx)
    fun verticalLineToRelative(dy: Float) = builder.I(dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = builder.o(x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = builder.p(dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = builder.e.add(listOf("s", dx1, dy1, dx2, dy2))
    fun close() = builder.m()
}
