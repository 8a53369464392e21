// Hand-renamed names of Compose foundation's text context menu scope and divider, as the g_2
// lambda hub's menu kind 6 (which nothing starts) names them: compiled, not run.
package menu

import androidx.compose.runtime.unsupportedInternal

abstract class MenuScope {
    abstract val entries: MutableList<Any?>

    companion object {
        @JvmStatic fun itemDefault(scope: MenuScope, label: Any?, icon: Any?, onClick: Any?, mask: Int): Unit = unsupportedInternal()
    }
}

class MenuDivider private constructor() {
    companion object {
        @JvmField val INSTANCE = MenuDivider()
    }
}
