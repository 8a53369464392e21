// Stand-in for media3's metadata output (not served here): only passed through
// RenderersFactory.createRenderers.
package androidx.media3.exoplayer.metadata

interface MetadataOutput
