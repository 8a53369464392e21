/*
 * Runs the repository against a stub IPTV panel on loopback. It loads an Xtream panel and an M3U
 * playlist with its XMLTV guide into catalogs, resolves stream, movie, series and guide data from
 * them, and checks loadCatalog's error texts and cache. A true second argument to loadCatalog
 * forces a fresh fetch. panel.requests counts hits per path, which shows whether the cache or the
 * panel answered.
 */
package com.cyratra.tv.data

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.IptvPanel

@RunWith(RobolectricTestRunner::class)
class LunaRepositoryTest {
    private val panel = IptvPanel().start()
    private val repository = LunaRepository(RuntimeEnvironment.getApplication())
    /**
     * The server is given with a trailing slash, yet the stream URLs asserted below have a single
     * slash after the base URL.
     */
    private val xtream = SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl + "/", "demo", "s3cret", "", "")

    @After
    fun stop() = panel.stop()

    @Test
    fun loadsAnXtreamPanel() = runBlocking {
        val catalog = repository.loadCatalog(xtream, true).catalog!!
        assertEquals(listOf("Notícias", "Esportes", "Adultos +18"), catalog.liveCategories.map { it.name })
        // Counts of live channels, movies and series, in that order; channel 109 must carry the
        // adult flag.
        assertEquals(listOf(5, 3, 1), listOf(catalog.live.size, catalog.movies.size, catalog.series.size))
        val news = catalog.live.first { it.sourceId == "101" }
        assertEquals("live:101" to "Notícias", news.id to news.categoryName)
        assertTrue(catalog.live.first { it.sourceId == "109" }.isAdult)
        val urls = repository.streamUrls(news)
        // A live channel yields two URLs, the .ts one first and the .m3u8 one after it.
        assertEquals(listOf("${panel.baseUrl}/live/demo/s3cret/101.ts", "${panel.baseUrl}/live/demo/s3cret/101.m3u8"), urls)

        // Resolving fills in the .mkv stream URL and the genre and year from the panel's movie
        // details.
        val movie = repository.resolveMovieForPlayback(catalog.movies.first { it.sourceId == "201" })!!
        assertEquals("${panel.baseUrl}/movie/demo/s3cret/201.mkv", movie.streamUrl)
        assertEquals("Ação, Aventura" to "2021", movie.genre to movie.year)

        val details = repository.seriesDetails(catalog.series.single())
        assertEquals(mapOf(1 to listOf("O Retorno", "A Carta"), 2 to listOf("Inverno")), details.episodesBySeason.mapValues { (_, e) -> e.map { it.title } })
        assertEquals("${panel.baseUrl}/series/demo/s3cret/3021.mkv", details.episodesBySeason[2]!![0].streamUrl)
        assertEquals(2, details.series.seasonsCount)

        // Asks for two guide entries; the first must be airing at the test's current time.
        val epg = repository.shortEpg(news, 2)
        val now = System.currentTimeMillis()
        assertEquals(listOf("Jornal da Manhã", "Debate Aberto"), epg.map { it.title })
        assertTrue(epg[0].startMillis <= now && now < epg[0].endMillis)
    }

    @Test
    fun aSeriesAskCancelledOnItsWayStillCachesTheDetails() = runBlocking {
        val series = repository.loadCatalog(xtream, true).catalog!!.series.single()
        // The page that asked is taken down before the panel answers (the loading screen does so).
        launch(start = CoroutineStart.ATOMIC) { repository.seriesDetails(series) }.apply { cancel() }.join()
        val asked = panel.requests("/player_api.php")
        // This second ask must add no call to player_api.php, which shows that the cancelled first
        // ask still stored the details.
        assertEquals(listOf(1, 2), repository.seriesDetails(series).episodesBySeason.keys.sorted())
        assertEquals(asked, panel.requests("/player_api.php"))
    }

    @Test
    fun loadsAnM3uPlaylistWithItsGuide() = runBlocking {
        val auth = "username=demo&password=s3cret"
        val source = SourceConfig(SourceType.M3U, "Lista", "", "", "", "${panel.baseUrl}/get.php?$auth&type=m3u_plus&output=ts", "${panel.baseUrl}/xmltv.php?$auth")
        val catalog = repository.loadCatalog(source, true).catalog!!
        assertEquals(listOf("Notícias", "Esportes", "Adultos +18"), catalog.liveCategories.map { it.id })
        assertEquals(listOf(5, 3, 1), listOf(catalog.live.size, catalog.movies.size, catalog.series.size))
        val series = catalog.series.single()
        assertEquals("Vale das Sombras", series.name)
        assertEquals(mapOf(1 to listOf(1, 2), 2 to listOf(1)), repository.seriesDetails(series).episodesBySeason.mapValues { (_, e) -> e.map { it.episode } })
        val news = catalog.live.first { it.name == "Canal Notícias" }
        assertEquals(listOf("Jornal da Manhã", "Debate Aberto", "Previsão do Tempo"), repository.shortEpg(news, 3).map { it.title })
        // Arena Sports has no programmes and comes back as an empty list, not an error.
        assertEquals(emptyList<EpgProgram>(), repository.shortEpg(catalog.live.first { it.name == "Arena Sports" }, 3))
    }

    @Test
    fun anM3uGroupTitleWithACommaKeepsTheChannelsName() = runBlocking {
        // The group-title value holds a comma inside its quotes; the name must come from after the
        // attribute list, not from that comma.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"Filmes, Séries\" tvg-logo=\"\",Canal Um\nhttp://canal.example/live/1.ts\n")) }
        try {
            val channel = repository.loadCatalog(SourceConfig(SourceType.M3U, m3uUrl = server.url("/lista.m3u").toString()), true).catalog!!.live.single()
            assertEquals(listOf("Canal Um", "Filmes, Séries"), listOf(channel.name, channel.categoryName))
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun failedLoadsGiveTheMessagesTheUiShows() = runBlocking {
        assertEquals(LoadResult(null, "Não foi possível conectar."), repository.loadCatalog(xtream.copy(password = "wrong"), true))
        assertEquals("Informe uma URL M3U válida.", repository.loadCatalog(SourceConfig(SourceType.M3U, m3uUrl = "lista.m3u")).error)
        // A username of one space counts as missing.
        assertEquals("Preencha servidor, usuário e senha.", repository.loadCatalog(xtream.copy(username = " ")).error)
        // a loaded catalog is served from the cache; a forced refresh asks the panel again
        val loaded = repository.loadCatalog(xtream, true).catalog
        val asked = panel.requests("/player_api.php")
        panel.failPath("/")
        // After failPath the panel fails, yet the plain load returns the very same catalog object
        // (===) and asks the panel nothing.
        assertTrue(loaded === repository.loadCatalog(xtream).catalog)
        assertEquals(asked, panel.requests("/player_api.php"))
        // A forced load does go to the panel, fails and gives the connect message;
        // refreshLiveStreams then returns null as well.
        assertEquals("Não foi possível conectar.", repository.loadCatalog(xtream, true).error)
        assertTrue(panel.requests("/player_api.php") > asked)
        assertNull(repository.refreshLiveStreams())
    }
}
