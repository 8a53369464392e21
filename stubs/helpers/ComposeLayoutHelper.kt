// Hand-renamed name of Compose UI's layout helpers, as lowered Java names them: setting a node's
// key hash (then its apply callback), and the fill-max-width modifier of a column's child.
package helpers

object ComposeLayoutHelper {
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Any?, key: node.ComposeKey, composer2: Any?, callback: node.ComposeCallback) {
        y0.q_2.F(hash, key, composer)
        y0.q_2.B(composer2, callback)
    }

    @JvmStatic fun expandModifier(modifier: ui.Modifier): ui.Modifier = y.w0_2.d(modifier as p1.p_2, 1f)
}
