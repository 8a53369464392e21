// Stand-in for Compose runtime's composition locals: an immutable map carried by each group.
package androidx.compose.runtime

abstract class CompositionLocal<T> internal constructor(internal val defaultFactory: () -> T) {
    val current: T
        @Composable get() = currentComposer.consume(this)
}

open class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) :
    CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
    /**
     * Here this is the same as provides. In Compose, providesDefault takes effect only where no
     * value for this local is already provided.
     */
    infix fun providesDefault(value: T) = ProvidedValue(this, value)

    /** provides, under the optimiser's name. */
    fun a(value: T) = provides(value)
}

open class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

interface CompositionLocalMap {
    operator fun <T> get(key: CompositionLocal<T>): T
}

/** The locals in force in a group; a provider adds to a copy. */
class LocalsMap(private val values: Map<CompositionLocal<*>, Any?> = emptyMap()) : CompositionLocalMap, y0.o1_2, runtime.CompositionLocalMap {
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: CompositionLocal<T>): T =
        if (key in values) values[key] as T else key.defaultFactory()

    override fun <T> get(key: CompositionLocal<T>): T = read(key)

    fun plus(provided: Array<out ProvidedValue<*>>): LocalsMap =
        LocalsMap(values + provided.map { it.compositionLocal to it.value })
}

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    (currentComposer as ComposerImpl).provide(values, content)
