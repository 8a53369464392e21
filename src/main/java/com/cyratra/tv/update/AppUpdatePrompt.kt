/*
 * Shows a modal update dialog for the update the manager currently holds, and shows nothing when
 * there is none. Each composition reads the manager's update, downloading, progress and message,
 * so the manager's state decides the text, the progress bar and which buttons appear. The main
 * button launches manager.downloadAndInstall in this composable's coroutine scope. While
 * downloading is true, back press, outside taps and the later button are all unavailable;
 * otherwise each of these paths calls dismissOptional.
 */
package com.cyratra.tv.update

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme3.ThemeStore
import app.ui.UiComponents.OutlinedActionButton as AppButton
import kotlinx.coroutines.launch

@Composable
fun AppUpdatePrompt(manager: AppUpdateManager) {
    // Returning before any remember call means nothing composes without an update, and the lambdas
    // below are created only once one exists.
    val update = manager.update ?: return
    val scope = rememberCoroutineScope()
    // Keyed on manager, so the same lambda instance survives recompositions and is rebuilt only if
    // a different manager is passed in.
    val dismiss = remember(manager) { { manager.dismissOptional() } }
    // Checks downloading again at call time, on top of the DialogProperties flags below.
    val dismissOnOutside = remember(manager) { { if (!manager.downloading) manager.dismissOptional() } }

    // dismiss itself has no downloading check, so this enabled flag is what blocks back press
    // during a download.
    BackHandler(enabled = !manager.downloading, onBack = dismiss)
    // usePlatformDefaultWidth is false, so the width comes from the Column's fillMaxWidth inside
    // 16dp of padding rather than the platform dialog width.
    Dialog(
        onDismissRequest = dismissOnOutside,
        properties = DialogProperties(
            dismissOnBackPress = !manager.downloading,
            dismissOnClickOutside = !manager.downloading,
            usePlatformDefaultWidth = false
        )
    ) {
        val shape = RoundedCornerShape(20.dp)

        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(shape)
                .background(
                    Brush.verticalGradient(listOf(Color(0xFF11182A), Color(0xFF080D18)))
                )
                .border(
                    1.dp,
                    Color(0xFF39425B),
                    shape
                )
                .padding(26.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The mandatory flag changes only the headline and subtitle text here; this
            // composable's dismiss paths depend on downloading alone.
            Text(
                if (update.mandatory) "ATUALIZAÇÃO NECESSÁRIA" else "NOVA ATUALIZAÇÃO",
                color = Color(0xFFC9A6FF),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(7.dp))
            Text(
                "NimbusTV ${update.versionName}",
                color = ThemeStore.textColor,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(7.dp))
            Text(
                if (update.mandatory) {
                    "Atualize para continuar usando o NimbusTV."
                } else {
                    "Uma nova versão está disponível para este dispositivo."
                },
                color = ThemeStore.mutedColor,
                fontSize = 11.sp
            )

            // The notes panel is left out when the notes are empty or whitespace only.
            if (update.releaseNotes.isNotBlank()) {
                Spacer(Modifier.height(18.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(ThemeStore.panel2)
                        .padding(15.dp)
                ) {
                    Text(
                        "O que mudou",
                        color = ThemeStore.textColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        update.releaseNotes,
                        color = Color(0xFFB798D1),
                        fontSize = 9.5.sp,
                        lineHeight = 14.sp
                    )
                }
            }

            // progress is read as a 0 to 1 fraction; 0.427 shows as 42% because toInt truncates.
            if (manager.downloading) {
                Spacer(Modifier.height(18.dp))
                Text(
                    "Baixando… ${(manager.progress * 100).toInt()}%",
                    color = ThemeStore.textColor,
                    fontSize = 10.sp
                )
                Spacer(Modifier.height(7.dp))
                // Progress track with a gradient fill sized to the download progress
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(Color(0xFF202B3E))
                ) {
                    // The fill fraction is clamped, so a value below 0 or above 1 draws an empty
                    // or full bar, while the percentage text above is not clamped.
                    Box(
                        Modifier
                            .fillMaxWidth(manager.progress.coerceIn(0f, 1f))
                            .height(6.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFF8B5CF6), Color(0xFFD946EF)))
                            )
                    )
                }
            }

            // The message line appears only when the manager holds a non-null message.
            manager.message?.let {
                Spacer(Modifier.height(12.dp))
                Text(it, color = Color(0xFFFFC1CC), fontSize = 9.5.sp)
            }

            Spacer(Modifier.height(20.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Hiding this button during a download leaves the download button as the only
                // control in the row.
                if (!manager.downloading) {
                    val onLater = remember(manager) { { manager.dismissOptional() } }
                    AppButton(
                        "Depois",
                        onLater,
                        modifier = Modifier.width(120.dp)
                    )
                }
                // Keyed on update as well, so a new update gets a lambda that captures it; clicks
                // made after downloading becomes true do nothing.
                val onDownload = remember(manager, scope, update) {
                    { if (!manager.downloading) scope.launch { manager.downloadAndInstall(update) } }
                }
                // The label switches while downloading, but the click stays wired to onDownload,
                // which then returns without launching.
                AppButton(
                    if (manager.downloading) "Baixando…" else "Atualizar agora",
                    onDownload,
                    true,
                    Modifier.width(170.dp)
                )
            }
        }
    }
}
