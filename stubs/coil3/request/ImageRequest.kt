// Stand-in for Coil 3's image request (not served here): what to load, built as the app builds it.
package coil3.request

import android.content.Context

class ImageRequest private constructor(val context: Context, val data: Any?, val crossfade: Boolean, val allowHardware: Boolean) {
    override fun toString() = data.toString()

    class Builder(private val context: Context) {
        private var data: Any? = null
        internal var crossfade = false
        internal var allowHardware = true
        fun data(data: Any?) = apply { this.data = data }
        fun build() = ImageRequest(context, data, crossfade, allowHardware)
    }
}

fun ImageRequest.Builder.crossfade(enable: Boolean) = apply { crossfade = enable }

fun ImageRequest.Builder.allowHardware(enable: Boolean) = apply { allowHardware = enable }
