package x5

import app.theme3.ThemeStore

/** The theme's colours as compiled code reads them (packed): d is the main colour. */
object f_2 {
    @JvmStatic fun d(): Long = ThemeStore.accent.value.toLong()
}
