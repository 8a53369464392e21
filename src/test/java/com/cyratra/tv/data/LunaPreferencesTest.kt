/*
 * Checks the preferences behind the repository on Robolectric's application. Favourites, recents
 * and the adult filter are stored per active profile, and custom groups keep their ids, their
 * media type and the order the user gives.
 */
package com.cyratra.tv.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LunaPreferencesTest {
    private val repository = LunaRepository(RuntimeEnvironment.getApplication())
    private val prefs = repository.preferences
    private val channel = MediaItemData(id = "live:1", name = "Um", type = MediaType.LIVE)
    private val movie = MediaItemData(id = "movie:2", name = "Dois", type = MediaType.MOVIE)

    @Test
    fun favouritesHistoryAndAdultFilterBelongToTheProfile() {
        assertTrue(repository.toggleFavorite(channel))
        repository.addRecent(movie)
        repository.addRecent(channel)
        prefs.setHideAdultContent(false)
        // The name is trimmed. The new profile starts with no favourites, an empty history and the
        // adult filter on, even though the default profile had it turned off.
        val kid = prefs.createProfile(" Kid ", 3)
        assertEquals(listOf(UserProfile(kid.id, "Kid", 3)), prefs.profiles())
        prefs.setActiveProfile(kid.id)
        assertEquals(emptySet<String>(), prefs.favorites())
        assertTrue(prefs.hideAdultContent())
        assertEquals(emptyList<MediaItemData>(), repository.recents(Catalog(live = listOf(channel), movies = listOf(movie))))
        prefs.setActiveProfile("default")
        assertTrue(repository.isFavorite(channel))
        assertFalse(repository.toggleFavorite(channel))
        prefs.savePlaybackState(movie.id, 30_000, 120_000)
        val recents = repository.recents(Catalog(live = listOf(channel), movies = listOf(movie)))
        // Recents come newest first, so the channel added last leads; the movie's progress is 30
        // 000 of 120 000 ms, giving 0.25.
        assertEquals(listOf(channel.id, movie.id), recents.map { it.id })
        assertEquals(0.25f, recents[1].progress)
        repository.clearHistory()
        assertEquals(emptyList<String>(), prefs.recentIds())
    }

    @Test
    fun groupsKeepTheOrderTheUserGives() {
        val group = prefs.createGroup("Noite", MediaType.MOVIE)
        assertTrue(group.id.startsWith("group:"))
        assertEquals(listOf(group), prefs.customGroups(MediaType.MOVIE))
        assertEquals(emptyList<CustomGroup>(), prefs.customGroups(MediaType.SERIES))
        for (id in listOf("a", "b", "c")) prefs.toggleInGroup(group.id, id)
        // Moving c up passes b, giving a, c, b; moving a up from the top leaves that order as it
        // is.
        prefs.moveItemInGroup(group.id, "c", -1)
        prefs.moveItemInGroup(group.id, "a", -1)
        assertEquals(listOf("a", "c", "b"), prefs.groupItemsOrdered(group.id))
        prefs.toggleInGroup(group.id, "a")
        assertFalse(prefs.isInGroup(group.id, "a"))
        // A blank name is refused with false; a padded one is trimmed.
        assertFalse(prefs.renameGroup(group.id, "  "))
        assertTrue(prefs.renameGroup(group.id, " Sessão "))
        assertEquals("Sessão", prefs.customGroups(MediaType.MOVIE).single().name)
        prefs.deleteGroup(group.id)
        // Deleting the group also empties its ordered items.
        assertEquals(emptyList<String>(), prefs.groupItemsOrdered(group.id))
    }
}
