// Hand-renamed name of Kotlin's ranges helpers (served for real): clamp is coerceIn.
package app.math

object ClampUtil {
    @JvmStatic fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
