// Hand-renamed name of the text context menu's icon lambdas, as the g_2 lambda hub's menu kind 6
// (which nothing starts) names them: compiled, not run.
package contextmenuicons

import androidx.compose.runtime.unsupportedInternal

class IconLambda(@JvmField val kind: Int, @JvmField val owner: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = unsupportedInternal()
}
