// Stand-in for media3's subtitle cue types (not served here). No subtitles are decoded here, so
// cue groups stay empty.
package androidx.media3.common.text

class Cue(val text: CharSequence?)

class CueGroup(val cues: List<Cue>)
