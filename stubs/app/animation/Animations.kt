// Hand-renamed names of a Compose animation entry point and its types, as only a kind of the
// sports overlay hub that nothing builds names them: types to compile against, not run.
package app.animation

import androidx.compose.runtime.unsupportedInternal

interface AnimationHost

interface AnimationSpec

interface AnimationCallback

object Animations {
    @JvmStatic
    fun animate(host: AnimationHost, spec: AnimationSpec, from: Float?, to: Float?, callback: AnimationCallback, composer: Any?, changed: Int): Unit =
        unsupportedInternal()
}
