// Stand-in for Compose UI geometry's Offset: two floats packed in a Long, as the real one.
package androidx.compose.ui.geometry

@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())
    override fun toString() = "Offset($x, $y)"
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)

    companion object {
        val Zero = Offset(0L)
        val Infinite = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        /** `offset * factor`, as lowered code calls the operator. */
        fun times(offset: Offset, factor: Float) = Offset(offset.x * factor, offset.y * factor)

        /** `offset.copy(...)` with its defaults mask: bit 1 leaves x, bit 2 leaves y as they are. */
        fun copyDefault(offset: Offset, value: Float, mask: Int) =
            Offset(if (mask and 1 != 0) offset.x else value, if (mask and 2 != 0) offset.y else value)
    }
}

fun Offset(x: Float, y: Float) = Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
