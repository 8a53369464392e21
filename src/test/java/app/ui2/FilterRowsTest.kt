/*
 * Hosts the rows in a plain activity's ComposeView, drives them with clicks and a D-pad key, then
 * reads back the mutable states it handed in. The text test calls the callbacks directly with
 * overlong strings and checks the lengths that remain.
 */
package app.ui2

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.media3.ui.compose.b_2
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.getAstraRadioGenres
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The filter rows of the search and radio screens and the text limits, through the b_2 lambda hub. */
@RunWith(RobolectricTestRunner::class)
class FilterRowsTest {

    /**
     * Each row is given its own LazyRow scope. Idling the main looper lets the first composition
     * finish before the test reads the tree.
     */
    private fun show(vararg rows: b_2): ComposeView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { rows.forEach { row -> LazyRow { row.invoke(this) } } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun choosingAChipSetsTheStateTheScreenReads() {
        val filter = mutableStateOf<Any?>("Todos")
        val scope = mutableStateOf<Any?>(RadioScope.BRAZIL)
        val genre = mutableStateOf<Any?>(getAstraRadioGenres().first())
        // Each row gets its own state, so each click below is checked against exactly one value.
        val view = show(b_2(filter, 10), b_2(scope, 16), b_2(genre, 17))
        view.root.click("Filmes")
        view.root.click("Mundo")
        view.root.click("Rock")
        assertEquals("Filmes", filter.value)
        assertSame(RadioScope.WORLD, scope.value)
        assertEquals("rock", (genre.value as RadioGenre).apiTag)
        // On TV the D-pad moves the focus, and a focused chip is the chosen one.
        shadowOf(Looper.getMainLooper()).idle()
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Todos", filter.value)
    }

    @Test
    fun typedTextIsCutToTheFieldsLimit() {
        val name = mutableStateOf<Any?>("")
        // 31 characters go in and the state is expected to hold 30.
        b_2(name, 8).invoke("x".repeat(31))
        assertEquals(30, (name.value as String).length)
        // For this kind, 25 characters go in and 24 are expected to remain.
        b_2(name, 15).invoke("y".repeat(25))
        assertEquals(24, (name.value as String).length)
    }
}
