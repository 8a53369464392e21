// Optimiser name of kotlinx.coroutines.channels.BufferOverflow (served for real), as a lambda hub
// names it.
package a7

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
