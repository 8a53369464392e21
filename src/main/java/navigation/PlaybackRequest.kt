package navigation

/** A movie or episode to play: VodPlayerRoute, under the name DispatchTask kind 11 builds. */
typealias PlaybackRequest = app.catalog.VodPlayerRoute
