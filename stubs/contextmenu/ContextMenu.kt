// Hand-renamed names of Compose foundation's text context menu model (its data, components, keys
// and state), as the g_2 lambda hub's menu kinds (6, 10), which nothing starts, name them: types
// to compile against, not run.
package contextmenu

import android.view.textclassifier.TextClassification

interface MenuComponent

class MenuItem(@JvmField val key: Any, @JvmField val label: String, @JvmField val leadingIcon: Int, @JvmField val onClick: Any?) : MenuComponent

abstract class ClassificationItem : MenuComponent {
    abstract val actionIndex: Int
    abstract val classification: TextClassification
}

class MenuSeparator private constructor() : MenuComponent {
    companion object {
        @JvmField val INSTANCE = MenuSeparator()
    }
}

abstract class MenuData {
    abstract val components: List<Any?>
}

abstract class MenuState

object MenuKeys {
    @JvmField val CUT = Any()
    @JvmField val COPY = Any()
    @JvmField val PASTE = Any()
    @JvmField val SELECT_ALL = Any()
    @JvmField val AUTOFILL = Any()
}
