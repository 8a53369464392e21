package com.cyratra.tv.radio

/** A station of the radio directory, as RadioBrowserClient reads it. */
data class RadioStation(
    val uuid: String,
    val name: String,
    val streamUrl: String,
    val homepage: String,
    val favicon: String,
    val tags: List<String>,
    val countryCode: String,
    val state: String,
    val language: String,
    val codec: String,
    val bitrate: Int,
    val votes: Int,
    val clickCount: Int,
    val hls: Boolean,
)

/** Which stations a search covers: Brazil's, or the whole directory's. */
enum class RadioScope { BRAZIL, WORLD }

/** A genre filter; a null [apiTag] filters nothing. */
class RadioGenre(val apiTag: String?)
