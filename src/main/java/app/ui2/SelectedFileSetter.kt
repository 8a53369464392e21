/*
 * Stores each received path and name as one pair in the shared state, replacing any earlier pair.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class SelectedFileSetter(
    private val target: MutableState<Pair<String, String>?>,
    private val kind: Int,
) : Function2<String, String, Unit> {

    override fun invoke(path: String, name: String) {
        target.value = Pair(path, name)
    }
}
