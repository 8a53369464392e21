// Hand-renamed name of Compose runtime's DisposableEffectScope (stand-in: androidx/compose/runtime).
package runtime

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
