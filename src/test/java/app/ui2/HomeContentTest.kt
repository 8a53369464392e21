/*
 * Starts the panel server, saves it as an Xtream source and loads the catalog into a
 * CatalogViewModel before each test. It then composes HomeContent with that model inside the theme
 * and reads the resulting layout tree. A row is found by its title: it is the lazy row that
 * follows the title's node in the single LazyColumn. Each test's server is stopped afterwards.
 */
package app.ui2

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.node.LayoutNode
import app.catalog.CatalogViewModel
import app.catalog.Screen
import app.theme3.ThemeStore
import app.ui.sharedState
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.IptvPanel

/** The home screen over the stand-in panel's catalog, hosted as the app hosts its content. */
@RunWith(RobolectricTestRunner::class)
class HomeContentTest {
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own server, which stop()
     * closes.
     */
    private val panel = IptvPanel().start()
    private val repository = LunaRepository(RuntimeEnvironment.getApplication())
    private val vm: CatalogViewModel

    /**
     * The source is saved before the view model is built. The catalog is loaded blocking, so it is
     * in place before any test composes the screen.
     */
    init {
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl + "/", "demo", "s3cret", "", ""))
        vm = CatalogViewModel(repository)
        runBlocking { vm.loadCatalog(false) }
    }

    @After
    fun stop() = panel.stop()

    private fun home(): LayoutNode {
        val activity = Robolectric.buildActivity(c.i_2::class.java).setup().get()
        val view = q2.l1_2(activity)
        // The shell hands its content the focus-border buttons' flag on.
        view.setContent { CompositionLocalProvider(sharedState provides true) { ThemeStore.ThemeContent { HomeContent(vm) } } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view.root
    }

    /** The text of the first lazy row after the row titled [title]. */
    private fun LayoutNode.row(title: String): String {
        // Only the LazyColumn's direct children are searched. If the title is absent, indexOfFirst
        // gives -1, and the search then starts at the first child.
        val items = findAll("LazyColumn").single().children
        val at = items.indexOfFirst { it.allText().contains(title) }
        // first throws when no LazyRow follows the title.
        return items.drop(at + 1).first { it.kind == "LazyRow" }.allText()
    }

    @Test
    fun theHeroShowsACatalogMovie() {
        val hero = home().findAll("LazyColumn").single().children.first().allText()
        assertTrue(hero, hero.contains(vm.catalog.movies.first().name) && hero.contains("Assistir"))
    }

    @Test
    fun theTrendingRowsListThePanelsMoviesAndSeries() {
        val root = home()
        // Adult movies are left out, so every other catalog movie is expected in the row.
        assertTrue(vm.catalog.movies.filter { !it.isAdult }.all { it.name in root.row("Filmes em alta") })
        assertTrue(root.row("Séries em alta").contains(vm.catalog.series.single().name))
    }

    @Test
    fun aStartedMovieIsUnderContinueWatching() {
        // Takes the first two movies; this throws unless the catalog holds at least two.
        val (other, movie) = vm.catalog.movies
        // Both movies are recent, but only this one has a saved position (60 of 600 s), so only it
        // is expected under the title.
        repository.preferences.savePlaybackState(movie.id, 60_000, 600_000)
        repository.addRecent(movie)
        repository.addRecent(other)
        val row = home().row("Continue Assistindo")
        assertTrue(row, movie.name in row && other.name !in row)
    }

    @Test
    fun clickingACardNavigates() {
        // The last non-adult movie is used; its card is expected in the first LazyRow.
        val movie = vm.catalog.movies.last { !it.isAdult }
        home().findAll("LazyRow").first().click(movie.name)
        assertEquals(Screen.MovieDetails(movie), vm.screen)
    }

    @Test
    fun aStartedPosterFillsItsShareOfTheProgressTrack() {
        val movie = vm.catalog.movies.first()
        // 150,000 of 600,000 ms played gives 150/600 = 0.25, the fraction the progress fill is
        // expected to carry.
        repository.preferences.savePlaybackState(movie.id, 150_000, 600_000)
        repository.addRecent(movie)
        val items = home().findAll("LazyColumn").single().children
        val card = items.drop(items.indexOfFirst { it.allText().contains("Continue Assistindo") } + 1)
            .first { it.kind == "LazyRow" }.children.single { movie.name in it.allText() }
        // Gathers the single argument of every fillMaxWidth modifier in the card's subtree; 0.25
        // must be among them.
        val fills = card.walk().flatMap { it.elements<NamedModifier>() }.filter { it.name == "fillMaxWidth" }.map { it.args.single() }.toList()
        assertTrue(fills.toString(), 0.25f in fills)
    }
}
