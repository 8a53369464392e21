// Hand-renamed name of Compose UI's key-hash setter, as the sports overlay hub names it.
package app.nodes

object NodeUpdates {
    @JvmStatic
    fun setKeyHashAndInit(hash: Int, composer: Any?, key: node.ComposeKey, composer2: Any?, callback: node.ComposeCallback) =
        helpers.ComposeLayoutHelper.setCompositeKeyHash(hash, composer, key, composer2, callback)
}
