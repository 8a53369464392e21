// Compose foundation's gesture Orientation under the project package the c_2 lambda hub imports
// it from.
package ui.coroutines

enum class Orientation { Vertical, Horizontal }
