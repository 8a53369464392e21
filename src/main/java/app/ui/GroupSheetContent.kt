/*
 * Draws a full-screen overlay where one media item can be added to or removed from favorites and
 * custom groups, and where groups can be created, renamed, reordered or deleted. The caller owns
 * all page state: mode, selectedGroup, both text fields and refreshCounter. This function only
 * reads and assigns them, so moving between pages is a plain write to mode.value. Each change goes
 * through the view model or repo.preferences and then increments refreshCounter, which restarts
 * the focus effect. Every page attaches the shared focusRequester to exactly one control, so
 * requestFocus always has a target.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyratra.tv.data.CustomGroup
import com.cyratra.tv.data.MediaItemData
import app.catalog.CatalogViewModel
import app.ui.UiComponents
import app.ui.UiComponents.InfoCard
import app.ui.UiComponents.LabeledButton
import app.ui.UiComponents.TextButton

/**
 * groups is passed in rather than read from repo, so groups created, renamed or deleted here
 * appear in the list only once the caller supplies a new list.
 */
@Composable
fun GroupSheetContent(viewModel: CatalogViewModel, item: MediaItemData, onDismiss: () -> Unit,
                      mode: MutableState<SheetMode>, selectedGroup: MutableState<CustomGroup?>,
                      newGroupName: MutableState<String>, editedName: MutableState<String>,
                      refreshCounter: MutableIntState, groups: List<CustomGroup>,
                      focusRequester: FocusRequester) {
    // Every composable inside this block reads sharedState as true.
    CompositionLocalProvider(sharedState provides true) {
        val repo = viewModel.repository
        // Back leaves a sub-page first, then closes the sheet
        BackHandler {
            if (mode.value == SheetMode.FAVORITES) {
                onDismiss()
            } else {
                mode.value = SheetMode.FAVORITES
            }
        }
        // Move focus to the first control whenever the page or the data changes
        LaunchedEffect(mode.value, refreshCounter.intValue) {
            focusRequester.requestFocus()
        }
        Box(
            modifier = Modifier.fillMaxSize().focusGroup().background(Color(0xA8000000), RectangleShape).padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color(0xF2081322), RectangleShape)
                    .border(1.dp, Color(0x664A5870), RoundedCornerShape(18.dp))
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(item.name, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis, maxLines = 1)
                // Read once per composition and shared by the title and the GROUP page, so both
                // show the same group.
                val g = selectedGroup.value
                val title = when (mode.value) {
                    SheetMode.FAVORITES -> "Favoritos e grupos"
                    SheetMode.CREATE -> "Criar novo grupo"
                    SheetMode.MANAGE -> "Editar grupos"
                    // If GROUP is reached with no selected group, a generic title is shown instead
                    // of failing.
                    SheetMode.GROUP -> g?.name ?: "Grupo"
                }
                Text(title, color = app.theme3.ThemeStore.mutedColor, fontSize = 11.sp)
                Spacer(Modifier.height(2.dp))

                when (mode.value) {
                    SheetMode.FAVORITES -> {
                        val inFav = viewModel.isFavorite(item)
                        // The heart symbol and wording come from the favorite state read during
                        // this composition. After the toggle, the counter increment is what brings
                        // in the new label.
                        LabeledButton(if (inFav) "\u2665 Remover dos favoritos" else "\u2661 Adicionar aos favoritos", onClick = {
                            viewModel.toggleFavorite(item); refreshCounter.intValue++
                        }, modifier = Modifier.focusRequester(focusRequester))
                        // Clears any earlier text so the create page always opens empty.
                        LabeledButton("\uFF0B Criar grupo", onClick = {
                            newGroupName.value = ""
                            mode.value = SheetMode.CREATE
                        })
                        if (groups.isNotEmpty()) {
                            Text("ADICIONAR / REMOVER DO GRUPO", color = Color(0xFFC9A6FF), fontSize = 9.sp,
                                fontWeight = FontWeight.Bold)
                            // Only the first eight groups get quick toggle rows. With ten groups,
                            // the last two are reachable only through the edit page, which lists
                            // them all.
                            groups.take(8).forEach { gg ->
                                val inG = repo.preferences.isInGroup(gg.id, item.id)
                                LabeledButton("${if (inG) "\u2713 " else "+ "}${gg.name}", onClick = {
                                    repo.preferences.toggleInGroup(gg.id, item.id)
                                    refreshCounter.intValue++
                                })
                            }
                            // The edit entry appears only when at least one group exists.
                            LabeledButton("\u2699 Editar / organizar grupos", onClick = { mode.value = SheetMode.MANAGE })
                        }
                        LabeledButton("Fechar", onClick = { onDismiss() })
                    }
                    SheetMode.CREATE -> {
                        InfoCard(newGroupName.value, { newGroupName.value = it }, Modifier.focusRequester(focusRequester))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            TextButton("Criar e adicionar") {
                                // Surrounding spaces are removed first. Input such as three spaces
                                // becomes empty, nothing is created, and the user stays on the
                                // create page.
                                val name = newGroupName.value.trim()
                                if (name.isNotEmpty()) {
                                    viewModel.createGroupWithItem(name, item)
                                    newGroupName.value = ""
                                    refreshCounter.intValue++
                                    mode.value = SheetMode.FAVORITES
                                }
                            }
                            TextButton("Cancelar") { mode.value = SheetMode.FAVORITES }
                        }
                    }
                    SheetMode.MANAGE -> {
                        // With no groups, the single button both carries focus and leads back to
                        // the favorites page.
                        if (groups.isEmpty()) LabeledButton("Nenhum grupo criado", onClick = { mode.value = SheetMode.FAVORITES },
                            modifier = Modifier.focusRequester(focusRequester))
                        else groups.forEachIndexed { index, gg ->
                            LabeledButton("\u2699 ${gg.name}", onClick = {
                                selectedGroup.value = gg
                                editedName.value = gg.name
                                mode.value = SheetMode.GROUP
                            }, modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                        }
                        LabeledButton("\u2190 Voltar", onClick = { mode.value = SheetMode.FAVORITES })
                    }
                    SheetMode.GROUP -> {
                        // A missing selection shows only a way back, so the page never operates on
                        // a null group.
                        if (g == null) {
                            LabeledButton("\u2190 Voltar", onClick = { mode.value = SheetMode.MANAGE },
                                modifier = Modifier.focusRequester(focusRequester))
                        } else {
                            // Decides the add/remove label and whether the move buttons appear.
                            val inG = repo.preferences.isInGroup(g.id, item.id)
                            InfoCard(editedName.value, { editedName.value = it }, Modifier.focusRequester(focusRequester))
                            LabeledButton("Salvar nome do grupo", onClick = {
                                if (repo.preferences.renameGroup(g.id, editedName.value)) {
                                    // The local copy is updated with the trimmed name because the
                                    // title reads selectedGroup, and the groups list here is not
                                    // refreshed by this call.
                                    selectedGroup.value = g.copy(name = editedName.value.trim())
                                    refreshCounter.intValue++
                                }
                            })
                            LabeledButton(if (inG) "Remover este item do grupo" else "Adicionar este item ao grupo", onClick = {
                                repo.preferences.toggleInGroup(g.id, item.id); refreshCounter.intValue++
                            })
                            // Reordering is offered only while the item is in the group.
                            if (inG) {
                                // A step of -1 moves the item one place up and 1 moves it one
                                // place down.
                                LabeledButton("\u2191 Mover este item para cima", onClick = {
                                    repo.preferences.moveItemInGroup(g.id, item.id, -1); refreshCounter.intValue++
                                })
                                LabeledButton("\u2193 Mover este item para baixo", onClick = {
                                    repo.preferences.moveItemInGroup(g.id, item.id, 1); refreshCounter.intValue++
                                })
                            }
                            // The selection is cleared before returning to the list, so the GROUP
                            // page cannot later show the deleted group.
                            LabeledButton("Excluir grupo", onClick = {
                                repo.preferences.deleteGroup(g.id)
                                selectedGroup.value = null
                                refreshCounter.intValue++
                                mode.value = SheetMode.MANAGE
                            })
                            // Returns to the group list rather than the favorites page, one level
                            // up.
                            LabeledButton("\u2190 Voltar", onClick = { mode.value = SheetMode.MANAGE })
                        }
                    }
                }
            }
        }
    }
}
