package app.theme

import androidx.compose.ui.graphics.Color
import app.theme3.ThemeStore

// The guide rows' colours (EpgProgramItem): the cyan of the programme on air, the muted text of
// the times and the secondary text of the titles.
val cyanSoftTone2 = Color(0xFF67E8F9)
val mutedTextColor: Color get() = ThemeStore.mutedColor
val secondaryTextColor = Color(0xFFCAD5E2)
