// Stand-in for media3's UnstableApi marker (not served here). Like the real one it is checked by
// lint only, not by the Kotlin compiler.
package androidx.media3.common.util

@Retention(AnnotationRetention.BINARY)
annotation class UnstableApi
