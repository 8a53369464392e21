// Stand-in for coil3-compose's internal utils file: a and b are the painter-state lambdas' bodies,
// referenced only from the g_2 lambda hub's kinds 1 and 2, which nothing starts: compiled, not run.
package coil3.compose.internal

import androidx.compose.runtime.unsupportedInternal
import coil3.compose.AsyncImagePainter
import paint.ImagePainter

object UtilsKt {
    @JvmStatic fun a(placeholder: ImagePainter, error: ImagePainter, fallback: ImagePainter, state: AsyncImagePainter.State): Any? = unsupportedInternal()

    @JvmStatic fun b(onLoading: Function1<Any?, Any?>, onSuccess: Function1<Any?, Any?>, onError: Function1<Any?, Any?>, state: AsyncImagePainter.State): Any? = unsupportedInternal()
}
