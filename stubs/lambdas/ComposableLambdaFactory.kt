// Hand-renamed name of Compose runtime's rememberComposableLambda, as lowered Java names it (j1.m_2.d).
package lambdas

object ComposableLambdaFactory {
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Any?): j1.g_2 = j1.m_2.d(key, block, composer)
}
