// Hand-renamed name of Compose UI's ContentDrawScope as a draw modifier node receives it,
// referenced only from the c_2 lambda hub: a type to compile against, not run.
package node

abstract class NodeDrawScope {
    abstract fun drawContent()
}
