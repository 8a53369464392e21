// Stand-in for Compose UI's FocusManager (the ComposeView's FocusOwner is the one given through
// LocalFocusManager) and FocusDirection.
package androidx.compose.ui.focus

interface FocusManager {
    fun clearFocus(force: Boolean = false)
    fun moveFocus(focusDirection: FocusDirection): Boolean
}

class FocusDirection private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val Next = FocusDirection("Next")
        val Previous = FocusDirection("Previous")
        val Left = FocusDirection("Left")
        val Right = FocusDirection("Right")
        val Up = FocusDirection("Up")
        val Down = FocusDirection("Down")
    }
}
