// Hand-renamed name of Compose runtime's ComposableLambdaImpl: the same class as j1.g_2.
package app.composable

typealias ComposableLambda = j1.g_2
