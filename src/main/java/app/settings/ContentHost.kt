package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import app.catalog.CatalogViewModel
import app.playback.PlaybackContinuation
import app.theme3.ThemeStore
import app.ui2.HomeContent
import app.ui2.MediaItemClickAction2
import app.ui2.ProfileSelector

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
     * Search over the catalog: the query is the view model's, applied once it rests for the
     * debounce (PlaybackContinuation kind 12); a result opens as search does.
     */
    @JvmStatic
    @Composable
    fun SearchPopup(model: CatalogViewModel, onClose: () -> Any?) {
        BackHandler { onClose() }
        val debounced = remember { mutableStateOf("") }
        val pending = remember { mutableStateOf(true) }
        LaunchedEffect(model.searchQuery.value) { PlaybackContinuation(model.searchQuery, debounced, pending, 12).invoke(null) }
        val query = debounced.value
        val catalog = model.catalog
        val results = remember(query, catalog) {
            if (query.isEmpty()) emptyList()
            else (catalog.movies + catalog.series + catalog.live).filter { it.name.contains(query, ignoreCase = true) }
        }
        Box(Modifier.fillMaxSize().background(Color(0xE6040812))) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                BasicTextField(
                    value = model.searchQuery.value,
                    onValueChange = { model.searchQuery.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                    singleLine = true,
                    decorationBox = { inner ->
                        if (model.searchQuery.value.isEmpty()) {
                            Text("Filmes, séries ou canais…", color = ThemeStore.mutedColor, fontSize = 16.sp)
                        }
                        inner()
                    },
                )
                LazyColumn {
                    items(results) { item ->
                        val open = remember(item) { MediaItemClickAction2(model, query, item, 0) }
                        Text(
                            item.name,
                            modifier = Modifier.fillMaxWidth().clickable { onClose(); open() }.padding(vertical = 10.dp),
                            color = ThemeStore.textColor,
                            fontSize = 15.sp,
                        )
                    }
                }
            }
        }
    }
}
