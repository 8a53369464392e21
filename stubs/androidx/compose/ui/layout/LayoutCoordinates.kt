// Stand-in for Compose UI's LayoutCoordinates: nothing is laid out, so a node's coordinates carry
// no position; the type is what layout callbacks hand over and store.
package androidx.compose.ui.layout

interface LayoutCoordinates
