// Names that only MediaStateContinuation's kinds 2, 5 and 8 reference, kinds that nothing starts:
// types to compile against, not run.
package screens

import androidx.compose.runtime.unsupportedInternal

class AutofillManagerWrapper(val manager: o0.m_2)

object ScreenDefaults {
    @JvmStatic val items: Any? get() = unsupportedInternal()
}

suspend fun loadMediaDetails(
    first: n1.v<*, *>,
    second: n1.v<*, *>,
    third: n1.v<*, *>,
    viewModel: app.catalog.CatalogViewModel,
    item: com.cyratra.tv.data.MediaItemData,
    mask: Int,
): Unit = unsupportedInternal()
