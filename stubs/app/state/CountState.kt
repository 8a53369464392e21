// Hand-renamed name of Compose runtime's IntState (stand-in): count is the value; the state that
// mutableIntStateOf makes is one.
package app.state

interface CountState {
    val count: Int
}
