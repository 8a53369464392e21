// Stand-in for Compose UI graphics' Path and StrokeCap: a path keeps its points (nothing is drawn).
package androidx.compose.ui.graphics

class Path {
    val points = ArrayList<Pair<Float, Float>>()
    fun moveTo(x: Float, y: Float) { points += x to y }
    fun lineTo(x: Float, y: Float) { points += x to y }
    fun close() {}
    fun reset() = points.clear()
}

enum class StrokeCap { Butt, Round, Square }
