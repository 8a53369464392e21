/*
 * Performs one settings or app action picked by an integer id, returning what that action yields:
 * a built Coil cache, Unit after opening a web page, or an AstraEnginePrefs setter's result. Many
 * ids flip a boolean preference by writing its negation back, so repeated calls alternate it.
 * Delay ids move the stored audio/video delay in 100 ms steps, and any unlisted id switches sports
 * live on.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.PlayerSyncEngine

/**
 * Runs one of the settings and app actions, selected by [actionId],
 * using the captured [context].
 */
internal class SettingsActionHandler(
    private val context: Context,
    private val actionId: Int
) : () -> Any? {

    override fun invoke(): Any? = when (actionId) {
        // The memory cache is capped at 10% of the memory Coil measures as available to the app.
        0 -> MemoryCache.Builder().maxSizePercent(context, 0.10).build()

        // 128 * 1024 * 1024 = 134,217,728 bytes, i.e. 128 MiB of disk for cached images.
        1 -> DiskCache.Builder().directory(context.cacheDir.resolve("astra_image_cache")).maxSizeBytes(128L * 1024 * 1024).build()

        2 -> {
            // runCatching swallows a failed launch, such as no installed app being able to view
            // the link, and the branch yields Unit either way.
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://tvapp.example"))) }
            Unit
        }

        3 -> {
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://donate.example/creator"))) }
            Unit
        }

        4 -> {
            // Cycle through the audio level modes.
            val next = (AstraEnginePrefs.audioLevelMode + 1) % AstraEnginePrefs.AUDIO_LEVEL_NAMES.size
            AstraEnginePrefs.setAudioLevelMode(context, next)
        }

        // Starts from the delay PlayerSyncEngine currently holds, so 250 ms becomes 150 ms; no
        // lower bound is applied here.
        5 -> AstraEnginePrefs.setAvDelayMs(context, (PlayerSyncEngine.avDelayMs - 100))

        6 -> AstraEnginePrefs.setAvDelayMs(context, (PlayerSyncEngine.avDelayMs + 100))

        7 -> AstraEnginePrefs.setAvDelayMs(context, 0)

        8 -> {
            // Alternates between modes 0 and 1: mode 1 gives (1 + 1) % 2 = 0.
            val newSplit = (AstraEnginePrefs.dualSplitMode + 1) % 2
            AstraEnginePrefs.setDualPrefs(context, mode = newSplit)
        }

        9 -> {
            val newAudio = !AstraEnginePrefs.dualAudioOnSecond
            AstraEnginePrefs.setDualPrefs(context, audioSecond = newAudio)
        }

        10 -> AstraEnginePrefs.setShowStreamInfo(context, !AstraEnginePrefs.showStreamInfo)

        11 -> AstraEnginePrefs.setShowEndTime(context, !AstraEnginePrefs.showEndTime)

        12 -> AstraEnginePrefs.setUpIsNextChannel(context, !AstraEnginePrefs.upIsNextChannel)

        13 -> AstraEnginePrefs.setRememberTracksPerTitle(context, !AstraEnginePrefs.rememberTracksPerTitle)

        // These step from the stored preference value rather than from PlayerSyncEngine.
        14 -> AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs - 100)

        15 -> AstraEnginePrefs.setAvDelayMs(context, 0)

        16 -> AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs + 100)

        17 -> AstraEnginePrefs.setTimeshiftEnabled(context, !AstraEnginePrefs.timeshiftEnabled)

        18 -> AstraEnginePrefs.setSportsLiveEnabled(context, !AstraEnginePrefs.sportsLiveEnabled)

        19 -> AstraEnginePrefs.setSportsMiniScore(context, !AstraEnginePrefs.sportsMiniScoreOn)

        20 -> AstraEnginePrefs.setAutoNextEpisode(context, !AstraEnginePrefs.autoNextEpisode)

        21 -> AstraEnginePrefs.setAutoSourceFallback(context, !AstraEnginePrefs.autoSourceFallback)

        22 -> AstraEnginePrefs.setHideDeadLinks(context, !AstraEnginePrefs.hideDeadLinks)

        23 -> DeadLinksStore.clear(context)

        24 -> AstraEnginePrefs.setAutoFps(context, !AstraEnginePrefs.autoFps)

        25 -> AstraEnginePrefs.setTunneledPlayback(context, !AstraEnginePrefs.tunneledPlayback)

        26 -> {
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://donate.example/creator")))
            }
            Unit
        }

        27 -> AstraEnginePrefs.setSportsMiniScore(context, !AstraEnginePrefs.sportsMiniScoreOn)

        else -> AstraEnginePrefs.setSportsLiveEnabled(context, true)
    }
}
