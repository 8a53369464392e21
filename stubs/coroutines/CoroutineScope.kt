// Hand-renamed name of kotlinx's CoroutineScope (the real one).
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
