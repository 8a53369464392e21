// Hand-renamed name of Compose runtime's rememberComposableLambda, as lowered Kotlin names it (j1.m_2.d).
package composables

object LambdaFactory {
    @JvmStatic fun remember(key: Int, block: Any, composer: Any?): j1.g_2 = j1.m_2.d(key, block, composer)
}
