// Optimiser name of Compose UI's picture-in-picture helpers (stand-in): a makes the parameters'
// builder, i asks the activity to enter picture-in-picture.
package q2

import android.app.Activity
import android.app.PictureInPictureParams

object k0_2 {
    @JvmStatic fun a(): PictureInPictureParams.Builder = PictureInPictureParams.Builder()

    @JvmStatic fun i(activity: Activity, params: PictureInPictureParams) {
        activity.enterPictureInPictureMode(params)
    }
}
