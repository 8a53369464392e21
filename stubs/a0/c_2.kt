// Optimiser name of Compose foundation's LazyItemScope (stand-in; see
// androidx/compose/foundation/lazy): the scope lazy-list items are composed in.
package a0

interface c_2 : androidx.compose.foundation.lazy.LazyItemScope
