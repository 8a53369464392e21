package app.util

/** The string joins the compiled panels make (`SyncSettingsLambda`'s delay labels). */
object ComposeLayoutHelper {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
