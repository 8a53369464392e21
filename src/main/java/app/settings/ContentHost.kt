package app.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.catalog.CatalogViewModel
import app.ui.sharedState
import app.ui2.HomeContent
import app.ui2.ProfileSelector
import app.ui2.SearchContent
import app.ui2.navigateToMediaDetail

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

    /**
     * The search popup (ScreenLambda's frame: the scrim, the panel, SearchContent); a result
     * closes it and opens as c_2 kind 26 does.
     */
    @JvmStatic
    @Composable
    fun SearchPopup(model: CatalogViewModel, onClose: () -> Any?) {
        BackHandler { onClose() }
        CompositionLocalProvider(sharedState provides true) { Box(Modifier.fillMaxSize().background(Color(0xB8000000)).padding(14.dp)) {
            Box(
                Modifier.widthIn(max = 680.dp).fillMaxWidth().fillMaxHeight(0.9f)
                    .background(Color(0xFA050915), RoundedCornerShape(16.dp))
                    .border(1.dp, Color(0xFF4E6B5F), RoundedCornerShape(16.dp)).padding(16.dp)
            ) {
                SearchContent(model, true, onClose) { item -> onClose(); navigateToMediaDetail(model, item) }
            }
        } }
    }
}
