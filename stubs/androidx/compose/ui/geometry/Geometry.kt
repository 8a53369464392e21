// Stand-in for Compose UI geometry's Size: a plain value holder (Offset is in Offset.kt).
package androidx.compose.ui.geometry

data class Size(val width: Float, val height: Float) {
    companion object {
        val Zero = Size(0f, 0f)
    }

    val minDimension: Float get() = minOf(width, height)
}

data class CornerRadius(val x: Float, val y: Float = x) {
    companion object {
        val Zero = CornerRadius(0f)
    }
}
