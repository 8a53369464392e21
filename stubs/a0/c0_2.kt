// Optimiser name of Compose UI's PathBuilder (stand-in): it records the path's commands in e; the
// path is not drawn.
package a0

class c0_2(capacity: Int) {
    @JvmField val e = java.util.ArrayList<Any?>(capacity)

    private fun add(vararg values: Any?) = e.add(values.toList())

    fun y(x: Float, y: Float) = add("M", x, y)
    fun w(x: Float, y: Float) = add("L", x, y)
    fun x(dx: Float, dy: Float) = add("l", dx, dy)
    fun u(x: Float) = add("H", x)
    fun H(dx: Float) = add("h", dx)
    fun I(dy: Float) = add("v", dy)
    fun v(y: Float) = add("V", y)
    fun o(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("C", x1, y1, x2, y2, x3, y3)
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("c", dx1, dy1, dx2, dy2, dx3, dy3)
    fun m() = add("Z")
}
