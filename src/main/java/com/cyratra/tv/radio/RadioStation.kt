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
) {
    /** The line under the name on a station's card: its region, when the directory gives one. */
    val subtitle: String get() = state
}

/** Which stations a search covers: Brazil's, or the whole directory's; [title] is its chip's label. */
enum class RadioScope(val title: String) { BRAZIL("Brasil"), WORLD("Mundo") }

/** A genre filter shown as a chip labelled [title]; a null [apiTag] filters nothing. */
class RadioGenre(val title: String, val apiTag: String?)

// One list for the screen's lifetime, so a selected genre stays equal to its chip.
private val astraRadioGenres = listOf(
    RadioGenre("Todos", null),
    RadioGenre("Pop", "pop"),
    RadioGenre("Rock", "rock"),
    RadioGenre("Sertanejo", "sertanejo"),
    RadioGenre("MPB", "mpb"),
    RadioGenre("Gospel", "gospel"),
    RadioGenre("Notícias", "news"),
    RadioGenre("Esportes", "sports"),
    RadioGenre("Eletrônica", "electronic"),
    RadioGenre("Jazz", "jazz"),
    RadioGenre("Clássica", "classical"),
)

/** The genre filter row of the radio screen, "Todos" (no tag filter) first. */
fun getAstraRadioGenres(): List<RadioGenre> = astraRadioGenres
