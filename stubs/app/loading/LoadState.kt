// Hand-renamed name of an image painter's load state (Coil's) that only a lambda hub references.
package app.loading

sealed class LoadState {
    object Empty : LoadState()
}
