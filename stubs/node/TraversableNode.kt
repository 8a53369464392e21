// Hand-renamed name of Compose UI's TraversableNode, the node a traversal visits, referenced only
// from the f_2 lambda hub's kind 6: a type to compile against, not run.
package node

interface TraversableNode
