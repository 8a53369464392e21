// Optimiser name of Compose UI's PointerInputScope (stand-in), as compiled pointer handlers take
// it; it is also the layout coordinates they measure positions against.
package j2

interface c0_2 : androidx.compose.ui.input.pointer.PointerInputScope, app.coordinates.Coordinates
