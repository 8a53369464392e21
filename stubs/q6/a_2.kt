// Optimiser name of merged statics (stand-in): e is Material 3's MaterialTheme(colors, shapes,
// typography, content) in lowered form; the theme values are not used here.
package q6

object a_2 {
    @JvmStatic
    fun e(colors: Any?, shapes: Any?, typography: Any?, content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) {
        content.invoke(composer, 0)
    }
}
