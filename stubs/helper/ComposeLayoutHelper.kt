// Hand-renamed name of an outlined Compose UI helper (stand-in; see n.b0_2.B), as the card lambdas
// in app/ui call it: sets a node's compound key hash and applies the deferred setter.
package helper

object ComposeLayoutHelper {
    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Any?, setKeyHash: node.ComposeKey, composer2: Any?, apply: node.ComposeKey) =
        n.b0_2.B(keyHash, composer, setKeyHash, composer2, apply)
}
