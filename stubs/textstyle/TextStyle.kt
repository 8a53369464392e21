// Hand-renamed names of Compose UI's text style internals, as the g_2 lambda hub's text drawing
// kind 3 (which nothing starts) names them: types to compile against, not run.
package textstyle

abstract class Foreground {
    abstract fun brush(): Any?
    abstract fun getAlpha(): Float
    abstract fun color(): Long
}

class UnspecifiedForeground private constructor() : Foreground() {
    override fun brush(): Any? = null
    override fun getAlpha(): Float = Float.NaN
    override fun color(): Long = graphics.Color.UNSPECIFIED

    companion object {
        @JvmField val INSTANCE = UnspecifiedForeground()
    }
}

class Decoration private constructor() {
    companion object {
        @JvmField val NONE = Decoration()
    }
}

abstract class SpanAttributes {
    abstract val textDecoration: Decoration?
    abstract val foreground: Foreground
    abstract val shadow: graphics.Shadow?
    abstract val drawStyle: drawing.Fill?
}

abstract class TextStyleValue {
    abstract fun color(): Long
    abstract val spanAttributes: SpanAttributes
}
