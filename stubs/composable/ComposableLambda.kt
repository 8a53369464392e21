// Hand-renamed name of Compose runtime's ComposableLambdaImpl, as the g_2 lambda hub names it: the
// same class as j1.g_2.
package composable

typealias ComposableLambda = j1.g_2
