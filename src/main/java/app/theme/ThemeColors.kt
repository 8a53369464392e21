package app.theme

import androidx.compose.ui.graphics.Color

// The guide rows' colours (EpgProgramItem): the cyan of the programme on air and the secondary
// text of the titles.
val cyanSoftTone2 = Color(0xFF67E8F9)
val secondaryTextColor = Color(0xFFCAD5E2)
