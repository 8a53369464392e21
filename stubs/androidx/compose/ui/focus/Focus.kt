// Stand-in for Compose UI focus: a FocusRequester marks its node focused in the ComposeView that
// holds it; focus listeners hear when their node gains or loses the focus.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

open class FocusRequester : u1.u_2(), app.navigation.Navigator {
    internal var owner: ComposeView? = null
    private var pending = false

    fun requestFocus() {
        val view = owner
        if (view == null) pending = true else view.focusOwner.focus(this)
    }

    fun freeFocus(): Boolean = true

    fun captureFocus(): Boolean = true

    internal fun bind(view: ComposeView) {
        owner = view
        if (pending) {
            pending = false
            view.focusOwner.focus(this)
        }
    }

    companion object {
        val Default = FocusRequester()
    }

    override fun request() = requestFocus()
}

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean get() = false
}

class FocusRequesterElement(val requester: FocusRequester) : Modifier.Element
class FocusChangedElement(val onChanged: (FocusState) -> Unit) : Modifier.Element
class FocusableElement(val enabled: Boolean) : Modifier.Element

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = then(FocusRequesterElement(focusRequester))
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = then(FocusChangedElement(onFocusChanged))
fun Modifier.onFocusEvent(onFocusEvent: (FocusState) -> Unit): Modifier = then(FocusChangedElement(onFocusEvent))

/** The focus state that focus listeners receive; lowered code reads the flag as isFocused(). */
class FocusStateImpl(override val isFocused: Boolean, override val hasFocus: Boolean) : FocusState {
    @JvmName("focused")
    fun isFocused(): Boolean = isFocused
}
