// Stand-in for coil3-compose's AsyncImagePainter as far as the g_2 lambda hub names it: its State,
// which the hub's painter-state kinds (that nothing starts) take; a type to compile against.
package coil3.compose

abstract class AsyncImagePainter {
    abstract class State
}
