// Optimiser name (stand-in): ProvidableCompositionLocal (a static or plain composition local),
// built from its default's factory.
package y0

class u_2<T>(defaultFactory: () -> T) : androidx.compose.runtime.ProvidableCompositionLocal<T>(defaultFactory)
