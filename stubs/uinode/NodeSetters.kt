// Hand-renamed names of Compose UI's ComposeUiNode.Companion, as lowered Kotlin names them (node.ComposeDefaults).
package uinode

import node.ComposeDefaults

object NodeSetters {
    @JvmField val CONSTRUCTOR = ComposeDefaults.CONSTRUCTOR
    @JvmField val SET_MEASURE_POLICY = ComposeDefaults.SET_MEASURE_POLICY
    @JvmField val SET_LOCAL_MAP = ComposeDefaults.SET_COMPOSITION_LOCALS
    @JvmField val SET_KEY_HASH = ComposeDefaults.SET_KEY_HASH
    @JvmField val APPLY_KEY_HASH = ComposeDefaults.ON_APPLY
    @JvmField val SET_MODIFIER = ComposeDefaults.SET_MODIFIER
}
