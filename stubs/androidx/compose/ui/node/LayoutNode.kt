// Stand-in for Compose UI's LayoutNode: the one node class of the plain UI tree. It is neither
// measured nor drawn; it keeps a kind ("Box", "Text", "Button", ...), a text, the modifier and the
// children, and the tree can be printed, searched and driven (click, type).
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

/** A click target (clickable, buttons). */
class ClickElement(val enabled: Boolean, val onLongClick: (() -> Unit)?, val onClick: () -> Unit) : Modifier.Element

/** Text read by the tests and the start class: a test tag or a content description. */
data class SemanticsElement(val text: String) : Modifier.Element

class LayoutNode(var kind: String) {
    var text: String? = null
    var modifier: Modifier = Modifier
    var path: String = ""
    var parent: LayoutNode? = null
        private set

    /** For text fields: what typing hands the new text to. */
    var onValueChange: ((String) -> Unit)? = null

    /** Set while the node holds the focus. */
    var focused = false

    val children: MutableList<LayoutNode> = object : java.util.ArrayList<LayoutNode>() {
        override fun add(element: LayoutNode): Boolean {
            element.parent = this@LayoutNode
            return super.add(element)
        }
    }

    inline fun <reified T : Modifier.Element> elements(): List<T> = modifier.elements().filterIsInstance<T>()

    fun walk(): Sequence<LayoutNode> = sequence {
        yield(this@LayoutNode)
        for (child in children) yieldAll(child.walk())
    }

    fun ancestors(): List<LayoutNode> = generateSequence(this) { it.parent }.toList()

    /** All the text under this node, in order: what a user reads on it. */
    fun allText(): String = walk().mapNotNull { it.label() }.joinToString(" ")

    private fun label(): String? = text ?: elements<SemanticsElement>().firstOrNull()?.text

    /** The first node whose text or description is [text], else the first that contains it. */
    fun find(text: String): LayoutNode? =
        walk().firstOrNull { it.label() == text } ?: walk().firstOrNull { it.label()?.contains(text) == true }

    fun findAll(kind: String): List<LayoutNode> = walk().filter { it.kind == kind }.toList()

    /**
     * Clicks the nearest clickable node at or above the one showing [text]; while a dialog is open,
     * what it shows comes first, as the content behind a modal dialog takes no clicks.
     */
    fun click(text: String): Boolean {
        val target = walk().lastOrNull { it.kind == "Dialog" }?.find(text) ?: find(text) ?: return false
        val click = target.ancestors().firstNotNullOfOrNull { node ->
            node.elements<ClickElement>().firstOrNull { it.enabled }
        } ?: return false
        click.onClick()
        return true
    }

    /** Types [value] into the text field labelled [label] (a text inside or before the field). */
    fun type(label: String, value: String): Boolean {
        val fields = walk().filter { it.onValueChange != null }.toList()
        val field = fields.firstOrNull { f -> f.walk().drop(1).any { it.label() == label } }
            ?: fields.firstOrNull { f -> f.elements<SemanticsElement>().any { it.text == label } }
            ?: find(label)?.let { hit -> fields.firstOrNull { hit.isBefore(it) } }
            ?: return false
        field.onValueChange!!(value)
        return true
    }

    private fun isBefore(other: LayoutNode): Boolean {
        val order = generateSequence(this) { it.parent }.last().walk().toList()
        return order.indexOf(this) < order.indexOf(other)
    }

    /** The tree as indented lines: kind, then text in quotes. */
    fun dump(): String = buildString { dumpTo(this, 0) }

    private fun dumpTo(out: StringBuilder, depth: Int) {
        val own = label()
        val clickable = elements<ClickElement>().any { it.enabled }
        val plain = own == null && !focused && !clickable && children.size == 1 && kind in PLAIN
        if (!plain) {
            out.append("  ".repeat(depth)).append(kind)
            if (own != null) out.append(" \"").append(own.replace("\n", "\\n")).append('"')
            if (clickable) out.append(" [clickable]")
            if (focused) out.append(" [focused]")
            out.append('\n')
        }
        for (child in children) child.dumpTo(out, if (plain) depth else depth + 1)
    }

    override fun toString() = "$kind(${text ?: ""})"

    companion object {
        /** Wrappers left out of the print when they hold one child and nothing else. */
        private val PLAIN = setOf("Box", "Row", "Column", "Layout")
    }
}
