// Names that only the g_2 lambda hub's list kinds 12, 14, 15 and 18 reference (the catalog
// grid, a focus list, the next-item dock and the home's capped row), whose
// callers are not built yet: types to compile against, not run. ContentTypeGetter is LazyDsl's
// content type of the item at an index, which is null when the list gives none.
package screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.unsupportedInternal
import com.cyratra.tv.data.MediaItemData

class ContentTypeGetter(@JvmField val kind: Int, @JvmField val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

class MediaKeyLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = unsupportedInternal()
}

class ItemKeyLambda(@JvmField val kind: Int, @JvmField val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = unsupportedInternal()
}

class MediaRowItemContent(@JvmField val items: List<Any?>, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = unsupportedInternal()
}

object NextItemKt {
    @JvmStatic fun selectNext(current: MutableState<Any?>, queue: MutableState<Any?>, next: MediaItemData): Unit = unsupportedInternal()
}
