// Optimiser name of a Material menu host (stand-in): b shows the menu, with the action that
// dismisses it, in lowered form.
package m0

interface c_2 {
    fun b(onDismiss: () -> Unit, composer: Any?, changed: Int)
}
