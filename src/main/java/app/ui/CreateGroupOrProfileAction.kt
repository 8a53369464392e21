/*
 * Carries out the confirm step for a name typed into nameState, writing through the view model's
 * repository preferences and bumping counters that the UI reads. The roles of item, countState and
 * screenState change with caseIndex. A caller must pass the matching types, or the casts throw
 * ClassCastException.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.catalog.CatalogViewModel
import com.cyratra.tv.data.CustomGroup
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.UserProfile

// Case 0 creates a group from the typed name and puts the item in it;
// any other case creates a profile and then runs the callback held in item.
internal class CreateGroupOrProfileAction(
    val viewModel: CatalogViewModel,
    val item: Any,
    val nameState: MutableState<String>,
    val countState: MutableIntState,
    val screenState: MutableState<*>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val item = item as MediaItemData
                // A blank or whitespace-only name does nothing: no group is created and no state
                // changes.
                if (nameState.value.trim().isNotBlank()) {
                    // Trimming is used only for the check, so the stored name keeps any
                    // surrounding spaces.
                    val groupName = nameState.value
                    val repository: LunaRepository = viewModel.repository
                    val group: CustomGroup = repository.preferences.createGroup(groupName, item.type)
                    // An item that is already in the group is left untouched, because the toggle
                    // is skipped.
                    if (!repository.preferences.isInGroup(group.id, item.id)) {
                        repository.preferences.toggleInGroup(group.id, item.id)
                    }
                    nameState.value = ""
                    // The counter goes up once per created group, for example from 2 to 3.
                    countState.intValue = countState.intValue + 1
                    val screen = screenState as MutableState<SheetMode>
                    screen.value = SheetMode.FAVORITES
                }
            }

            else -> {
                val onCreated = item as () -> Unit
                // In this case screenState is an int counter and countState is the second argument
                // to createProfile, which reverses their roles from case 0.
                val profileCount = screenState as MutableIntState
                val profile: UserProfile =
                    viewModel.repository.preferences.createProfile(nameState.value, countState.intValue)
                profileCount.intValue = profileCount.intValue + 1
                viewModel.switchProfile(profile)
                // The callback runs only after the new profile has been switched to.
                onCreated()
            }
        }
    }
}
