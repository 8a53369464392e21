// Stands for Compose runtime's composableLambdaInstance (androidx.compose.runtime.internal): the
// composable lambda made outside composition, here the same wrapper as j1.m_2.d makes.
package androidx.compose.runtime.internal

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): j1.g_2 = j1.g_2(key, tracked, block)
