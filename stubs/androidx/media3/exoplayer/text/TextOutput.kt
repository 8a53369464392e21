// Stand-in for media3's text output (not served here): only passed through
// RenderersFactory.createRenderers.
package androidx.media3.exoplayer.text

interface TextOutput
