// Hand-renamed names of kotlinx.coroutines' Job and CoroutineScope, as the g_2 lambda hub names them.
package coroutines

typealias TaskHandle = kotlinx.coroutines.Job
typealias TaskScope = kotlinx.coroutines.CoroutineScope
