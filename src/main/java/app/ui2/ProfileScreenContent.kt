/*
 * Builds two composable pieces of the catalog and profile UI: a row item that picks a section
 * title by kind, and a profile picker that switches between a card row and a new-profile form.
 * Every piece of screen state arrives as a MutableState or MutableIntState from the caller, so
 * these functions only read and write it and keep none of their own. The creatingProfile flag
 * selects which branch is shown. Sizes scale down when the available width is narrow.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import com.cyratra.mobile.R
import com.cyratra.tv.data.MediaItemData
import components.TvButton
import app.theme3.ThemeStore

/**
 * kind picks the row: 0 is movies, 1 is live TV, and any other value falls through to series.
 * rowFocus is passed only to the row whose section matches focusSection, and every other row gets
 * null. For example, with focusSection "live", kind 1 receives rowFocus while kind 0 receives
 * null.
 */
@Composable
internal fun LazyItemScope.CatalogRowItem(
    kind: Int,
    items: List<MediaItemData>,
    viewModel: CatalogViewModel,
    onSelect: (MediaItemData) -> Unit,
    focusSection: String,
    rowFocus: FocusRequester,
    menuVisible: MutableState<Boolean>,
    menuFocus: FocusRequester
) {
    // Shows the menu before requesting focus so the menu can be composed as a focus target.
    // requestFocus is wrapped in runCatching, so a failure is ignored instead of thrown.
    fun returnToMenu() {
        menuVisible.value = true
        runCatching { menuFocus.requestFocus() }
    }
    when (kind) {
        0 -> MediaRowSection("Filmes", items, viewModel, onSelect, if (focusSection == "movie") rowFocus else null, ::returnToMenu)
        1 -> MediaRowSection("TV ao Vivo", items, viewModel, onSelect, if (focusSection == "live") rowFocus else null, ::returnToMenu)
        else -> MediaRowSection("Séries", items, viewModel, onSelect, if (focusSection == "series") rowFocus else null, ::returnToMenu)
    }
}

/**
 * Must be called inside a BoxWithConstraints because maxWidth drives the compact layout. The
 * image, the dark overlay and the column are stacked in that order, so the column draws on top.
 */
@Composable
internal fun BoxWithConstraintsScope.ProfileScreenContent(
    profiles: List<*>,
    viewModel: CatalogViewModel,
    onProfileChosen: () -> Unit,
    creatingProfile: MutableState<Boolean>,
    newProfileName: MutableState<String>,
    selectedAvatar: MutableIntState,
    selectedColor: MutableIntState
) {
    // Below 500dp the compact sizes apply. At 400dp the avatar is 132, the card 168 and the name
    // width 92; at 600dp they are 156, 194 and 112.
    val compact = maxWidth < 500.dp
    val avatarSize = if (compact) 132 else 156
    val cardHeight = if (compact) 168 else 194
    val nameWidth = if (compact) 92 else 112
    Image(
        painter = painterResource(R.drawable.astra_space_background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        alpha = 0.38f
    )
    // A translucent overlay placed over the faded background image so that the text stays
    // readable.
    Box(Modifier.fillMaxSize().background(Color(0xB8020711)))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.logo_astra4k),
            contentDescription = "Astra4K Mobile",
            modifier = Modifier.width(150.dp).height(44.dp),
            contentScale = ContentScale.Fit
        )
        Text("Mobile", color = ThemeStore.accent, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.6.sp)
        Spacer(Modifier.height(10.dp))
        Text(
            "Quem está assistindo?",
            color = Color.White,
            fontSize = if (compact) 22.sp else 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Cada perfil mantém favoritos, histórico e progresso separados.",
            color = Color(0xFFC0CAD8),
            fontSize = if (compact) 12.sp else 13.5.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(22.dp))
        // creatingProfile switches between the card row and the form. Cancel sets it back to
        // false, and profileCards also receives it.
        if (!creatingProfile.value) {
            // The row is 16dp taller than a card to leave room for the 6dp vertical content
            // padding on each side. In compact mode it is 168 + 16 = 184dp tall.
            LazyRow(
                modifier = Modifier.fillMaxWidth().height((cardHeight + 16).dp),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterHorizontally)
            ) {
                profileCards(profiles, avatarSize, cardHeight, nameWidth, viewModel, onProfileChosen, creatingProfile)
            }
        } else {
            // The form is capped at 480dp wide, so it does not stretch across wide screens.
            Column(
                modifier = Modifier
                    .widthIn(max = 480.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xF20A1322))
                    .border(1.dp, Color(0xFF202F46), RoundedCornerShape(16.dp))
                    .padding(18.dp)
            ) {
                Text("Novo perfil", color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(ThemeStore.panel2)
                        .border(1.dp, Color(0xFF233248), RoundedCornerShape(10.dp))
                        .padding(horizontal = 14.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The text field writes every edit straight into newProfileName, which Criar
                    // perfil later reads.
                    BasicTextField(
                        value = newProfileName.value,
                        onValueChange = { newProfileName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            if (newProfileName.value.isEmpty()) {
                                Text("Nome do perfil", color = ThemeStore.mutedColor, fontSize = 14.sp)
                            }
                            innerTextField()
                        }
                    )
                }
                Spacer(Modifier.height(12.dp))
                Text("Escolha um avatar", color = ThemeStore.mutedColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(8.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // avatarChoices receives selectedAvatar, and its int value is passed to
                    // createProfile.
                    avatarChoices(selectedAvatar)
                }
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    TvButton(
                        {
                            // Passes the current name, avatar and color values, then calls
                            // onProfileChosen right away in the same click.
                            viewModel.createProfile(newProfileName.value, selectedAvatar.intValue, selectedColor.intValue)
                            onProfileChosen()
                        },
                        Modifier.weight(1f).height(44.dp),
                        22.dp
                    ) {
                        Text("Criar perfil")
                    }
                    // Cancelar only leaves form mode. It does not clear the typed name or the
                    // chosen avatar, so both remain if the form is reopened.
                    TvButton(
                        { creatingProfile.value = false },
                        Modifier.weight(0.85f).height(44.dp),
                        22.dp
                    ) {
                        Text("Cancelar")
                    }
                }
            }
        }
    }
}
