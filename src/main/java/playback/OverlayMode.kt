package playback

/** The player overlay's focus zone: ControlsVisibility, under the name DispatchTask kind 8 sets. */
typealias OverlayMode = app.ui2.ControlsVisibility
