// Stand-in for Compose UI's zIndex modifier: a named element (nothing is placed).
package androidx.compose.ui

fun Modifier.zIndex(zIndex: Float): Modifier = named("zIndex", zIndex)
