/*
 * Holds every argument of PlayerScreensKt.PlayerScreen plus three int flag values. On each invoke
 * it calls PlayerScreen with those values and the composer it is handed. The stored changed value
 * gets its lowest bit set and goes through y0.q_2.H, changedInstance goes through H as stored, and
 * mask is passed as is. Nothing is checked or cached here, so every invoke makes the full call.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;

public final class PlayerScreenContent implements o6.e_2 {
    public final String title;
    public final String metadata;
    public final LunaPlayerController player;
    public final o6.a_2 onBack;
    public final boolean isPlaying;
    public final boolean isLoading;
    public final List tracks;
    public final MediaItemData mediaItem;
    public final String selectedTrackId;
    public final o6.c_2 onTrackSelected;
    public final boolean showOverlay;
    public final String label;
    public final o6.a_2 onRetry;
    public final o6.a_2 onPlayPause;
    public final o6.g_2 trackContent;
    public final String imageUrl;
    public final o6.a_2 onNextChannel;
    public final o6.a_2 onPreviousChannel;
    public final o6.a_2 onPlayInfo;
    public final o6.e_2 content;
    public final int changed;
    public final int changedInstance;
    public final int mask;

    public PlayerScreenContent(String title, String metadata, LunaPlayerController player, o6.a_2 onBack, boolean isPlaying,
            boolean isLoading, List tracks, MediaItemData mediaItem, String selectedTrackId, o6.c_2 onTrackSelected,
            boolean showOverlay, String label, o6.a_2 onRetry, o6.a_2 onPlayPause, o6.g_2 trackContent, String imageUrl,
            o6.a_2 onNextChannel, o6.a_2 onPreviousChannel, o6.a_2 onPlayInfo, o6.e_2 content, int changed,
            int changedInstance, int mask) {
        this.title = title;
        this.metadata = metadata;
        this.player = player;
        this.onBack = onBack;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.tracks = tracks;
        this.mediaItem = mediaItem;
        this.selectedTrackId = selectedTrackId;
        this.onTrackSelected = onTrackSelected;
        this.showOverlay = showOverlay;
        this.label = label;
        this.onRetry = onRetry;
        this.onPlayPause = onPlayPause;
        this.trackContent = trackContent;
        this.imageUrl = imageUrl;
        this.onNextChannel = onNextChannel;
        this.onPreviousChannel = onPreviousChannel;
        this.onPlayInfo = onPlayInfo;
        this.content = content;
        this.changed = changed;
        this.changedInstance = changedInstance;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.k_2 composer = (y0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flag argument is only type-checked on the line above and then ignored; the
        // stored flags are used instead. changed | 1 sets the lowest bit, so 6 becomes 7 before H.
        int updatedFlags = y0.q_2.H(changed | 1);
        int updatedFlags1 = y0.q_2.H(changedInstance);
        // The argument order follows the constructor, with composer and the three flag values
        // last. Several callbacks share the type o6.a_2, so swapping two of them still compiles
        // but wires the wrong action.
        PlayerScreensKt.PlayerScreen(title, metadata, player, onBack, isPlaying, this.isLoading, tracks, mediaItem,
                selectedTrackId, onTrackSelected, showOverlay, this.label, onRetry, onPlayPause, trackContent, imageUrl,
                onNextChannel, onPreviousChannel, onPlayInfo, content, composer, updatedFlags, updatedFlags1, mask);
        return kotlin.Unit.INSTANCE;
    }
}
