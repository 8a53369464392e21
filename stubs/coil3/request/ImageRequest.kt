// Stand-in for coil3's ImageRequest: the data to load and the options the code sets; nothing is
// loaded here.
package coil3.request

import android.content.Context

class ImageRequest private constructor(val context: Context, val data: Any?, val crossfade: Boolean, val allowHardware: Boolean) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        internal var crossfade = false
        internal var allowHardware = true

        fun data(data: Any?) = apply { this.data = data }
        fun build() = ImageRequest(context, data, crossfade, allowHardware)
    }

    override fun toString() = "ImageRequest($data)"
}

fun ImageRequest.Builder.crossfade(enable: Boolean) = apply { crossfade = enable }

fun ImageRequest.Builder.allowHardware(enable: Boolean) = apply { allowHardware = enable }
