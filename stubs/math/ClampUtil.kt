// Hand-renamed name of Kotlin's coerceIn (served for real), as the card lambdas in app/ui call it.
package math

object ClampUtil {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
