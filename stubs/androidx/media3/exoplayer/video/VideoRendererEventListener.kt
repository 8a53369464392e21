// Stand-in for media3's video renderer listener (not served here): only passed through
// RenderersFactory.createRenderers.
package androidx.media3.exoplayer.video

interface VideoRendererEventListener
