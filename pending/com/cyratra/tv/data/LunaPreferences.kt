// Placeholder until the data layer lands: LunaPreferences and SourceConfig are written on the
// data branch, and this folder (with its source root in pom.xml) is deleted when that branch is
// joined. It declares only what AstraEnginePrefs' settings backup calls, so that AstraEnginePrefs
// compiles meanwhile; nothing here can be created or holds behaviour.
package com.cyratra.tv.data

abstract class SourceConfig {
    abstract val server: String
}

abstract class LunaPreferences {
    abstract fun sourceConfig(): SourceConfig
    abstract fun autoPlay(): Boolean
    abstract fun autoResumeLastPlayed(): Boolean
    abstract fun livePreviewAutoPlay(): Boolean
    abstract fun autoSubtitles(): Boolean
    abstract fun hideAdultContent(): Boolean
    abstract fun keepCatalogClock(): Boolean
    abstract fun uiFontScale(): Float
    abstract fun uiFontId(): String
    abstract fun themeId(): String
    abstract fun selectionColorId(): String
    abstract fun setAutoPlay(value: Boolean)
    abstract fun setAutoResumeLastPlayed(value: Boolean)
    abstract fun setLivePreviewAutoPlay(value: Boolean)
    abstract fun setAutoSubtitles(value: Boolean)
    abstract fun setHideAdultContent(value: Boolean)
    abstract fun setKeepCatalogClock(value: Boolean)
    abstract fun setUiFontScale(value: Float)
    abstract fun setUiFontId(value: String)
    abstract fun setThemeId(value: String)
    abstract fun setSelectionColorId(value: String)
}
