// Optimiser name of merged statics (stand-in): e is Material 3's MaterialTheme(colors, shapes,
// typography, content) in lowered form (the theme values are not used here); a is BackHandler.
package q6

object a_2 {
    /** Channel(capacity, onBufferOverflow) in lowered form, as only a lambda hub makes it: a type to compile against, not run. */
    @JvmStatic fun b(capacity: Int, mask: Int, onUndelivered: Any?): Changes = androidx.compose.runtime.unsupportedInternal()

    interface Changes {
        suspend fun o(): Any?
    }

    @JvmStatic
    fun e(colors: Any?, shapes: Any?, typography: Any?, content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) {
        content.invoke(composer, 0)
    }

    /** activity-compose's BackHandler(enabled, onBack) in lowered form; default bit 1 means enabled. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Any?, changed: Int, default: Int) {
        androidx.activity.compose.BackHandler((default and 1) != 0 || enabled) { onBack() }
    }
}
