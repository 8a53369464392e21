package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.catalog.CatalogViewModel
import app.ui2.HomeContent
import app.ui2.ProfileSelector
import app.ui2.ScreenLambda

/** What the shell hosts around the main content: the plain home, the profile choice, search. */
object ContentHost {
    /** The home content alone, without the navigation. */
    @JvmStatic
    @Composable
    fun SimpleHome(model: CatalogViewModel, showContent: Boolean) {
        if (showContent) HomeContent(model)
    }

    /** "Quem está assistindo?": the profile choice that opens the app. */
    @JvmStatic
    @Composable
    fun Intro(model: CatalogViewModel, onDone: () -> Any?) = ProfileSelector(model, onDone)

    /** The search popup: ScreenLambda's frame (the scrim, the panel, SearchContent). */
    @JvmStatic
    @Composable
    fun SearchPopup(model: CatalogViewModel, onClose: o6.a_2) { ScreenLambda(model, onClose, 1).invoke(currentComposer, 0) }
}
