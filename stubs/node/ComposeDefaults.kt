// Hand-renamed names of Compose UI's ComposeUiNode.Companion, as lowered Java names it: the node
// constructor and the setters (measure policy, locals, key hash, modifier, apply) of p2.f_2.
package node

interface ComposeKey : o6.e_2

interface ComposeCallback : o6.e_2

interface NodeConstructor : p2.z_2

/** The node factory under the name the card lambdas in app/ui give it. */
interface ComposeAction : p2.z_2

/** The ComposeUiNode companion itself. */
object ComposeNodes

object ComposeDefaults {
    private fun key(setter: o6.e_2) = object : ComposeKey { override fun invoke(node: Any?, value: Any?) = setter.invoke(node, value) }

    @JvmField val CONSTRUCTOR: NodeConstructor = object : NodeConstructor { override fun invoke() = p2.f_2.b.invoke() }
    @JvmField val SET_MEASURE_POLICY: ComposeKey = key(p2.f_2.e)
    @JvmField val SET_COMPOSITION_LOCALS: ComposeKey = key(p2.f_2.d)
    @JvmField val SET_KEY_HASH: ComposeKey = key(p2.f_2.f)
    @JvmField val SET_MODIFIER: ComposeKey = key(p2.f_2.c)
    @JvmField val constructor: ComposeAction = object : ComposeAction { override fun invoke() = p2.f_2.b.invoke() }
    @JvmField val setMeasurePolicy: ComposeKey = SET_MEASURE_POLICY
    @JvmField val setLocalMap: ComposeKey = SET_COMPOSITION_LOCALS
    @JvmField val setCompositeKeyHash: ComposeKey = SET_KEY_HASH
    @JvmField val compositeKeyHashUpdate: ComposeKey = key(p2.f_2.g)
    @JvmField val setModifier: ComposeKey = SET_MODIFIER
    @JvmField val ON_APPLY: ComposeCallback = object : ComposeCallback { override fun invoke(node: Any?, value: Any?) = p2.f_2.g.invoke(node, value) }
}
