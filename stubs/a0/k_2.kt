// Alias: a0.k_2 is the optimiser's name for Compose foundation's LazyListScope (its p is items).
package a0

typealias k_2 = androidx.compose.foundation.lazy.LazyListScope
