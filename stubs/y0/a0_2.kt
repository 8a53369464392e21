// Alias: y0.a0_2 is the optimiser's name for the Compose runtime's DisposableEffectScope.
package y0

typealias a0_2 = androidx.compose.runtime.DisposableEffectScope
