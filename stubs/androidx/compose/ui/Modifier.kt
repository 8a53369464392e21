// Stand-in for Compose UI's Modifier: a chain of elements. Elements with behaviour (click, keys,
// focus, pointer input, test tags, semantics) keep it; the rest are plain named elements.
// Every modifier is also a p1.p_2, the optimiser's name that lowered code declares modifiers as.
package androidx.compose.ui

interface Modifier {
    fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    /** The elements of this chain, outermost first. */
    fun elements(): List<Element> = emptyList()

    interface Element : p1.p_2 {
        override fun elements(): List<Element> = listOf(this)
    }

    companion object : p1.m_2() {
        // Made while p1.m_2's statics may still be starting, which then read no companion yet.
        init { p1.m_2.a = this }

        override fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : p1.p_2 {
    override fun elements(): List<Modifier.Element> = outer.elements() + inner.elements()
    override fun toString() = elements().joinToString(", ", "[", "]")
}

/** A layout or drawing element with no behaviour here (size, padding, background, ...). */
data class NamedModifier(val name: String, val args: List<Any?> = emptyList()) : Modifier.Element

fun Modifier.named(name: String, vararg args: Any?): Modifier = then(NamedModifier(name, args.toList()))
