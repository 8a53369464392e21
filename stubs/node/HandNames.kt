// Hand-renamed names of Compose UI's ComposeUiNode companion (stand-in; see p2.f_2, whose node
// factory and setters these hand on to), as the card lambdas in app/ui emit their nodes:
// ComposeDefaults.constructor makes a node, the ComposeKey fields set its measure policy, locals,
// key hash and modifier; ComposeNodes.INSTANCE is the companion itself.
package node

interface ComposeAction : p2.z_2

class ComposeKey(private val setter: o6.e_2) : o6.e_2 by setter

object ComposeNodes

object ComposeDefaults {
    @JvmField val constructor: ComposeAction = object : ComposeAction {
        override fun invoke(): Any? = p2.f_2.b.invoke()
    }
    @JvmField val setMeasurePolicy = ComposeKey(p2.f_2.e)
    @JvmField val setLocalMap = ComposeKey(p2.f_2.d)
    @JvmField val setCompositeKeyHash = ComposeKey(p2.f_2.f)
    @JvmField val compositeKeyHashUpdate = ComposeKey(p2.f_2.g)
    @JvmField val setModifier = ComposeKey(p2.f_2.c)
}
