package com.cyratra.tv

import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.IptvPanel

/** A live category's channel list through MainActivity, with a source already saved and one profile. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelListTest {
    private val panel = IptvPanel().start()
    private val repository = (RuntimeEnvironment.getApplication() as Astra4KApplication).repository

    init {
        repository.preferences.createProfile("Ana", 0)
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
    }

    @After
    fun stop() = panel.stop()

    @Test
    fun aCategoryListsItsChannelsWithTheGuideAndTheSelectedOneOpensItsPlayer() {
        val screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        screen.step("click Ana")
        screen.settle()
        screen.step("click Ao Vivo")
        screen.settle()
        // A new profile has no favourite channel (the chip; the top bar's "Favoritos" opens the page).
        screen.root.findAll("LazyRow").single().click("Favoritos")
        screen.settle()
        assertNotNull(screen.root.find("Nenhum canal encontrado nesta categoria."))
        screen.step("click Esportes")
        screen.settle()
        // The list is the lazy column whose rows carry the "Assistir" buttons.
        fun channels() = screen.root.findAll("LazyColumn").single { it.find("Assistir") != null }
        val list = channels()
        val names = list.children.map { row -> row.walk().first { it.kind == "Text" && it.text!!.toIntOrNull() == null }.text }
        assertEquals(listOf("Esporte Total", "Arena Sports", "Flamengo TV"), names)
        // The first channel is selected: its row shows the programme on air from the panel's guide,
        // which its info lists with the one on air marked.
        assertTrue(list.children[0].allText().contains(" • "))
        assertNotNull(screen.root.find("AGORA"))
        // The live preview is on by default: the selected channel plays over the list.
        assertEquals(1, screen.root.findAll("ContentFrame").size)
        // A click selects another channel (the panel has no guide for it); a click on the selected
        // one plays it.
        channels().click("Arena Sports")
        screen.settle()
        assertNull(screen.root.find("AGORA"))
        assertNull(screen.root.find("Canal 2/3"))
        channels().click("Arena Sports")
        screen.settle()
        assertNotNull(screen.root.find("Canal 2/3"))
    }
}
