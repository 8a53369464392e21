// Hand-renamed names of Compose UI's ComposeUiNode.Companion, as the sports overlay hub names them
// (the node factory and setters of node.ComposeDefaults).
package app.node

import node.ComposeDefaults

object NodeSetters {
    @JvmField val factory = ComposeDefaults.CONSTRUCTOR
    @JvmField val setMeasurePolicy = ComposeDefaults.SET_MEASURE_POLICY
    @JvmField val setLocalMap = ComposeDefaults.SET_COMPOSITION_LOCALS
    @JvmField val setKeyHash = ComposeDefaults.SET_KEY_HASH
    @JvmField val initializer = ComposeDefaults.ON_APPLY
    @JvmField val setModifier = ComposeDefaults.SET_MODIFIER
}
