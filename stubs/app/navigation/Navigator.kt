// Hand-renamed name of Compose UI's FocusRequester (stand-in): request is requestFocus; the real
// FocusRequester is one.
package app.navigation

interface Navigator {
    fun request()
}
