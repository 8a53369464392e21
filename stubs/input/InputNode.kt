// Hand-renamed name of Compose UI's key and rotary input modifier node, referenced only from the
// c_2 lambda hub: a type to compile against, not run.
package input

abstract class InputNode {
    abstract fun handleKeyInput(event: keyinput.KeyInput): Boolean
    abstract fun handleRotaryInput(event: rotary.RotaryInput): Boolean
}
