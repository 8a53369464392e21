// Optimiser name of activity-compose's default content layout params (stand-in).
package d

import android.view.ViewGroup

object d_2 {
    @JvmField val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
