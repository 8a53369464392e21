// Hand-renamed name of Compose UI's key-hash setter, as lowered Kotlin names it.
package helpers

object NodeHelpers {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Any?, key: node.ComposeKey, composer2: Any?, callback: node.ComposeCallback) =
        ComposeLayoutHelper.setCompositeKeyHash(hash, composer, key, composer2, callback)
}
