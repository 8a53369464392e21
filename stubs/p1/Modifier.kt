// Optimiser names of Compose UI's Modifier (stand-in; see androidx/compose/ui): p_2 is the type
// lowered code declares modifiers as (every stand-in modifier is one), m_2 the type of
// Modifier.Companion, whose instance is m_2.a; a_2.c materializes a modifier (nothing to do here).
package p1

import androidx.compose.ui.Modifier

interface p_2 : Modifier {
    fun then(other: p_2): p_2 = then(other as Modifier) as p_2
}

abstract class m_2 : p_2 {
    companion object {
        /** Modifier.Companion; when that is made first, its own init sets this (see Modifier). */
        @JvmField var a: m_2 = Modifier
    }
}

object a_2 {
    @JvmStatic fun c(modifier: p_2, composer: Any?): p_2 = modifier
    @JvmStatic fun a(modifier: p_2, element: Any?): p_2 = if (element is Modifier) modifier.then(element) as p_2 else modifier
}
