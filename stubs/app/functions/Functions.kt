// Hand-renamed names of Kotlin's function types (served for real), as the sports overlay hub names
// them: any Kotlin function passes.
package app.functions

typealias ActionCallback = () -> Any?

typealias Action1 = (Any?) -> Any?

typealias ComposeBiFunction = (Any?, Any?) -> Any?
