// Optimiser name of AndroidX's SoftwareKeyboardControllerCompat (stand-in): holds the view whose
// window the insets controllers act on.
package app.actions

import android.view.View

class c0_2(val view: View)
