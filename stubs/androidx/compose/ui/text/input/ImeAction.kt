// Stand-in for Compose's ImeAction: the action a text field's keyboard offers.
package androidx.compose.ui.text.input

class ImeAction private constructor() {
    companion object {
        val Search = ImeAction()
    }
}
