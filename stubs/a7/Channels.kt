// Optimiser name of kotlinx.coroutines.channels.BufferOverflow (served for real), as a lambda hub
// names it.
package a7

enum class a_2 { SUSPEND, DROP_OLDEST, DROP_LATEST }
