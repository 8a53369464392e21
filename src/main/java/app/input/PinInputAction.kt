package app.input

import androidx.compose.runtime.MutableState

/**
 * The digit handler of the protected-content PIN prompt (PinEntryContent builds it with kind 1,
 * the only kind built). A digit is added while fewer than four are typed and clears the error;
 * the fourth digit submits the PIN to [verify]. A refused PIN shows the error and empties the
 * input, so the next attempt starts over.
 */
class PinInputAction(
    private val verify: (String) -> Boolean,
    private val pinText: MutableState<String>,
    private val showError: MutableState<Boolean>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        if (pinText.value.length < 4) {
            val typed = pinText.value + digit
            pinText.value = typed
            showError.value = false
            if (typed.length == 4 && !verify(typed)) {
                showError.value = true
                pinText.value = ""
            }
        }
    }
}
