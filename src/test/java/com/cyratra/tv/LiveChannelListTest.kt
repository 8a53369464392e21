package com.cyratra.tv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A live category's channel list through MainActivity, with a source already saved and one profile. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelListTest : AppHarness() {
    @Test
    fun aCategoryListsItsChannelsWithTheGuideAndTheSelectedOneOpensItsPlayer() {
        val screen = home()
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
