// Hand-renamed names of Compose UI's draw scope, canvas and fill style, as the g_2 lambda hub's
// text drawing kind 3 (which nothing starts) names them: types to compile against, not run.
package drawing

abstract class DrawCanvas {
    abstract fun save()
    abstract fun restore()
    abstract fun clipRect(rect: Any)
    abstract fun drawPath(path: Any, paint: Any)
}

abstract class DrawContext {
    abstract fun canvas(): DrawCanvas
}

abstract class DrawScope {
    abstract fun drawContext(): DrawContext
}

class Fill private constructor() {
    companion object {
        @JvmField val INSTANCE = Fill()
    }
}
