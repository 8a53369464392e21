/*
 * Builds the profile screen's lazy-list items and the create form's avatar picker. All profile
 * cards share one ProfileListItem renderer, each row passing its own index. A trailing button sets
 * creatingProfile to true. Each avatar button writes its index into the shared selected state,
 * which every avatar reads to draw itself.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import app.ui.focusableButton

/**
 * The profile screen's cards: one a profile (ProfileListItem: a click makes it the active profile,
 * then runs [onProfileChosen]), then one that opens the create form.
 */
internal fun LazyListScope.profileCards(
    profiles: List<*>,
    cardWidth: Int,
    cardHeight: Int,
    avatarSize: Int,
    viewModel: CatalogViewModel,
    onProfileChosen: () -> Unit,
    creatingProfile: MutableState<Boolean>
) {
    // The card renderer takes its click callback in this interface form, so the plain lambda is
    // wrapped here.
    val onSelected = object : o6.a_2 {
        override fun invoke(): Any? = onProfileChosen()
    }
    val card = ProfileListItem(profiles, cardWidth, cardHeight, avatarSize, viewModel, onSelected)
    // With an empty profile list, only the add button below is shown.
    items(profiles.size) { index -> card.c(this, index, currentComposer, 0) }
    item {
        // This only sets creatingProfile to true; nothing here sets it back.
        focusableButton({ creatingProfile.value = true }, Modifier.width(cardWidth.dp).height(cardHeight.dp), 16f) {
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text("+", color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.Bold)
                Text("Adicionar perfil", color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

/** The avatars of the create form; a click makes one the [selected] avatar. */
internal fun LazyListScope.avatarChoices(selected: MutableIntState) {
    // selected is cast to y0.y0_2 for both the click and the face, so it must be that state type
    // or the cast throws.
    items(AVATAR_COUNT) { index ->
        focusableButton(DelegatingAction(index, selected as y0.y0_2, 0) as () -> Unit, Modifier.size(64.dp), 12f) { focused ->
            ProgressBarComposable(selected as y0.y0_2, index).invoke(focused, currentComposer, 0)
        }
    }
}
