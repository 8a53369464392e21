/*
 * Immutable value pairing a settings tile's icon with its title and subtitle.
 */
package app.ui2

data class SettingsTileDef(val icon: c2.f_2, val title: String, val subtitle: String)
