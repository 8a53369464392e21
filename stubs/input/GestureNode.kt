// Hand-renamed name of a Compose UI traversable modifier node that carries a [target], referenced
// only from the f_2 lambda hub's kind 6 (the visitor hands the target on): a type to compile
// against, not run.
package input

abstract class GestureNode : node.TraversableNode {
    abstract val target: Any?
}
