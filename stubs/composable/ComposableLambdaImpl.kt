// Hand-renamed name of Compose runtime's ComposableLambdaImpl: the same class as j1.g_2, so one
// object passes under both names.
package composable

typealias ComposableLambdaImpl = j1.g_2
