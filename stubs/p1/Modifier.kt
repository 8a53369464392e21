// Optimiser names of Compose UI's Modifier (stand-in; see androidx/compose/ui): p_2 is the type
// lowered code declares modifiers as (every stand-in modifier is one), m_2 the type of
// Modifier.Companion, and of m_2.a, the empty modifier; a_2.c materializes a modifier (nothing to do here).
// p_2 is also the hand-renamed modifier.Modifier, and m_2 modifier.Alignment2 (the empty modifier).
package p1

import androidx.compose.ui.Modifier

interface p_2 : Modifier, ui.Modifier, modifier.Modifier {
    fun then(other: p_2): p_2 = then(other as Modifier) as p_2
}

abstract class m_2 : p_2, ui.Alignment2, modifier.Alignment2 {
    companion object {
        // Set again by Modifier's companion as it is made: when Modifier is loaded first, this
        // class is initialised inside that companion's construction and reads it still null.
        @JvmField var a: m_2 = Modifier
    }
}

object a_2 {
    @JvmStatic fun c(modifier: p_2, composer: Any?): p_2 = modifier
    @JvmStatic fun a(modifier: p_2, element: Any?): p_2 = if (element is Modifier) modifier.then(element) as p_2 else modifier
}
