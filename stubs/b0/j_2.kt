// Optimiser name of Compose foundation's LazyGridItemScope (stand-in; see
// androidx/compose/foundation/lazy/grid): the scope lazy-grid cells are composed in.
package b0

interface j_2 : androidx.compose.foundation.lazy.grid.LazyGridItemScope
