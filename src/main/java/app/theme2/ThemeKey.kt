/*
 * Pairs a theme with an id; equal only when both match.
 */
package app.theme2

import android.content.res.Resources

internal data class ThemeKey(val theme: Resources.Theme, val id: Int) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
