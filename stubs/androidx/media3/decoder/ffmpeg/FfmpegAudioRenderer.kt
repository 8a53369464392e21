// Stand-in for media3's FFmpeg audio renderer (not served here). The extension and its native
// library are not part of this build, so the class has no usable constructor and the project's
// probe finds the extension unavailable.
package androidx.media3.decoder.ffmpeg

class FfmpegAudioRenderer private constructor()
