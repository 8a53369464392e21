/*
 * Fills a lazy list with two items: a header keyed "sub-header" and a body whose key carries the
 * current value of the shared count state. The header content comes from coil3.compose.e_2, built
 * from the focus requester, the count state and the tile definition. The body is a
 * SettingsScreenAction holding the settings, view model, update manager, coroutine scope and all
 * the mutable states it reads and writes. Both contents are built each time the list block runs
 * and are invoked directly inside their items with the current composer.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import app.catalog.CatalogViewModel
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope

class SectionListContent(
    private val appScope: FocusRequester,
    private val itemCountState: MutableIntState,
    private val headerModel: SettingsTileDef,
    private val hideRestricted: Boolean,
    private val preferences: LunaPreferences,
    private val context: Context,
    private val viewModel: CatalogViewModel,
    private val sourceConfig: SourceConfig?,
    private val sources: List<SourceConfig>,
    private val updateManager: AppUpdateManager,
    private val scope: CoroutineScope,
    private val currentSource: MutableState<SourceConfig?>,
    private val searchQuery: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val selectedItem: MutableState<MediaItemData?>,
    private val focusedItem: MutableState<MediaItemData?>,
    private val showDialog: MutableState<Boolean>,
    private val updateState: MutableState<AppUpdateState>,
    private val progress: MutableState<Float?>,
    private val downloadState: MutableState<PlaybackDownloadState?>,
    private val playbackState: MutableState<PlaybackResolutionState?>,
    private val watchHistory: MutableState<WatchProgressEntry?>,
    private val lastPlayed: MutableState<MediaItemData?>,
    private val episodeList: MutableState<EpisodeData?>,
    private val seasonIndex: MutableState<Int?>,
    private val scrollPosition: MutableState<Float?>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        val section = itemCountState
        val header = coil3.compose.e_2(appScope, section, headerModel, 2)
        p1.item(key = "sub-header") {
            header.invoke(this, currentComposer, 0)
        }
        // The body key follows the count so the body item is recreated when it changes
        val bodyKey = "sub-body-" + section.intValue
        // The same count state given to the header is passed here, so both items share it.
        val body = SettingsScreenAction(hideRestricted, preferences, context, viewModel, sourceConfig, sources, updateManager, scope, section, currentSource, searchQuery, isLoading, errorMessage, selectedItem, focusedItem, showDialog, updateState, progress, downloadState, playbackState, watchHistory, lastPlayed, episodeList, seasonIndex, scrollPosition)
        // For a count of 3 the key is "sub-body-3". It never equals the header key, and keys
        // within one lazy list must be unique.
        p1.item(key = bodyKey) {
            body.invoke(this, currentComposer, 0)
        }
    }
}
