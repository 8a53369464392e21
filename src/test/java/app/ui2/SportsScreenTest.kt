package app.ui2

import com.cyratra.tv.Astra4KApplication
import com.cyratra.tv.AppStart
import com.cyratra.tv.MainActivity
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.sports.SportsEngine
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.IptvPanel
import stubserver.SportsData

/** Esportes through MainActivity, against the panel and the sports data stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SportsScreenTest {
    private val panel = IptvPanel().start()
    private val sports = SportsData().start()
    private val repository = (RuntimeEnvironment.getApplication() as Astra4KApplication).repository

    init {
        System.setProperty(SportsEngine.BASE_URL_PROPERTY, sports.baseUrl)
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        repository.preferences.createProfile("Ana", 0)
    }

    @After
    fun stop() {
        AstraEnginePrefs.sportsManualChannelMap.clear()
        System.clearProperty(SportsEngine.BASE_URL_PROPERTY)
        sports.stop()
        panel.stop()
    }

    @Test
    fun todaysEventsShowByLeagueAndAChannelLinkedByHandPlaysTheMatch() {
        val screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        for (step in listOf("click Ana", "click Esportes")) {
            screen.step(step)
            screen.settle()
        }
        for (text in listOf("Brasileirão Série A", "Libertadores", "AO VIVO • 2º tempo", "ENCERRADO", "Grêmio")) {
            assertNotNull(text, screen.root.find(text))
        }
        // Corinthians x Grêmio has no channel: its card opens the match center, where one is linked.
        for (step in listOf("click Grêmio", "click Escolher / Corrigir Canal", "click Flamengo TV")) {
            screen.step(step)
            screen.settle()
        }
        assertNull(screen.root.find("Escolher canal"))
        screen.step("click Grêmio")
        screen.settle()
        assertNotNull(screen.root.find("Flamengo TV"))
        assertNull(screen.root.find("Brasileirão Série A"))
    }
}
