// Optimiser names of Compose UI's ComposeUiNode.Companion (stand-in): f_2.b makes a node and the
// other f_2 fields are the setters that lowered code applies to it through y0.q_2.F: e sets the
// measure policy (which names the node's kind), c the modifier; d, f and g (locals, key hash,
// deferred key hash) have nothing to set here. z_2 is the node factory's type, g_2.b the companion.
package p2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode

interface z_2 : () -> Any?

object g_2 {
    @JvmField val b: Any = g_2
}

object f_2 {
    @JvmField val b: z_2 = object : z_2 {
        override fun invoke(): Any = LayoutNode("Layout")
    }

    private fun setter(block: (LayoutNode, Any?) -> Unit) = object : e_2, d_2 {
        override fun invoke(node: Any?, value: Any?): Any? {
            block(node as LayoutNode, value)
            return Unit
        }
    }

    @JvmField val e: e_2 = setter { node, policy -> node.kind = (policy as MeasurePolicy).kind }
    @JvmField val c: e_2 = setter { node, modifier -> node.modifier = modifier as Modifier }
    @JvmField val d: e_2 = setter { _, _ -> }
    @JvmField val f: e_2 = setter { _, _ -> }
    @JvmField val g: d_2 = setter { _, _ -> }

    /** The measure policy's setter (e) and the locals' setter (d), as getters. */
    @JvmStatic fun d(): e_2 = e
    @JvmStatic fun f(): e_2 = d
}
